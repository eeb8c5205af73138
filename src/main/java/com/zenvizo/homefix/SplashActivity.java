package com.zenvizo.homefix;

import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.zenvizo.data.SpfHelp;
import com.zenvizo.homefix.customerview.DialogLicense;
import com.zenvizo.push.DemoPushService;
import com.zenvizo.push.GeTuiPushService;
import com.zenvizo.utils.IntentHelp;

/**
 * The launcher. Until the licence is agreed it shows DialogLicense (refusing closes the app); then
 * it sets push going and opens the guide until that has been seen, else the main page, and finishes.
 */
public class SplashActivity extends BaseActivity implements DialogLicense.AgreeBtnClickListener, DialogLicense.RefuseBtnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SpfHelp.getInstnce().isAgreeLicense()) {
            toNextPage();
        } else {
            DialogLicense dialogLicense = new DialogLicense(this);
            dialogLicense.setAgreeBtnClickListener(this);
            dialogLicense.setRefuseBtnClickListener(this);
            dialogLicense.show();
        }
    }

    @Override
    public void AgreeBtnClick() {
        SpfHelp.getInstnce().setAgreeLicense(true);
        toNextPage();
    }

    @Override
    public void RefuseBtnClick() {
        finish();
    }

    private void toNextPage() {
        PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiPushService.class);
        IntentHelp.getInstance().getIntentBuild().toOtherPage(this, SpfHelp.getInstnce().guideIsShow() ? MainActivity.class : GuideActivity.class);
        finish();
    }
}
