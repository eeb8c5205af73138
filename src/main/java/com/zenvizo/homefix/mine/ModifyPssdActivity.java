/*
 * Lets a signed-in user change their password by requesting a verification code and then
 * submitting the code with a new password and its confirmation. The phone number and area code are
 * shown from SpfHelp, and tapping the area code opens AreaCodeActivity, whose result replaces the
 * displayed prefix. Both requests go through one HttpProxyStrategy; each is tagged with a "what"
 * number (1 for the code, 2 for the change), and onSucess uses that number to pick the handler. A
 * successful code request starts a 60-step countdown that disables the resend button, and a
 * successful change closes the page.
 */
package com.zenvizo.homefix.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.SpfHelp;
import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.data.bean.mine.BeanResponseSendCode;
import com.zenvizo.homefix.AreaCodeActivity;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.utils.Constants;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.MD5Help;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ModifyPssdActivity extends BaseActivity implements HttpResponseListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.righticon)
    ImageView righticon;
    @BindView(R.id.righttext)
    TextView righttext;
    @BindView(R.id.toppoint)
    ImageView toppoint;
    @BindView(R.id.topbarlay)
    RelativeLayout topbarlay;
    @BindView(R.id.areacode)
    TextView areacode;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.verifycode)
    EditText verifycode;
    @BindView(R.id.getverifycode)
    TextView getverifycode;
    @BindView(R.id.verifycodelay)
    LinearLayout verifycodelay;
    @BindView(R.id.pssd)
    EditText pssd;
    @BindView(R.id.resetpssd)
    EditText resetpssd;
    @BindView(R.id.store)
    Button store;

    /**
     * Created with this activity as both context and listener, so every response of either request
     * comes back to onSucess or onFailure.
     */
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * Holds the running resend countdown so onDestroy can stop it.
     */
    private Disposable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pssd);
        // Must run after setContentView, because binding looks the ids up in the content view that
        // call installs.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        title.setText(getString(R.string.modifyPssd));
        httpProxyStrategy = new HttpProxyStrategy(this, this);
        // Stored area codes are kept without the plus sign, so it is added for display here and
        // again when a new code is picked.
        areacode.setText("+" + SpfHelp.getInstnce().getAreacode());
        tel.setText(SpfHelp.getInstnce().getTel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker returns early, leaving the displayed area code unchanged.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case Constants.RequestCode.REQUEST_AREA_CODE:
                // AreaCodeActivity hands back the chosen code in the "AreaCode" extra.
                areacode.setText("+" + data.getStringExtra("AreaCode"));
                break;
        }
    }

    @OnClick({R.id.areacode, R.id.getverifycode, R.id.back, R.id.store})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.areacode:
                // Opened with REQUEST_AREA_CODE so onActivityResult can recognise the answer.
                IntentHelp.getInstance().getIntentBuild().toOtherPage(this, AreaCodeActivity.class, Constants.RequestCode.REQUEST_AREA_CODE);
                break;
            case R.id.getverifycode:
                // Tagged with what 1 so onSucess sends the reply to ResponseSendSuccess; the
                // request parameters come from HttpParamsHelp and take nothing from this page.
                if (checkPhone())
                    httpProxyStrategy.createNewCall(new BeanConnectHelp().setShowLodingDialog(true).setUrl(HttpUrl.modifyPssdSendCode).setWhat(1).setMap(HttpParamsHelp.getInstance().paramsSendCodeModifyPssd()));
                break;
            case R.id.store:
                if (checkAll()) {
                    // Both entered passwords go through MD5Help.Decode32 before sending, so the
                    // request carries those results rather than the raw text.
                    String pssdmd5 = MD5Help.Decode32(pssd.getText().toString());
                    String respssdmd5 = MD5Help.Decode32(resetpssd.getText().toString());
                    // Tagged with what 2 so onSucess routes the reply to ResponseModifyPssd.
                    httpProxyStrategy.createNewCall(new BeanConnectHelp().setShowLodingDialog(true).setUrl(HttpUrl.modifyPssd).setWhat(2).setMap(HttpParamsHelp.getInstance().paramsModifyPssd(verifycode.getText().toString(), pssdmd5, respssdmd5)));
                }
                break;
        }
    }


    /**
     * Checks in a fixed order, phone, code, password, confirmation, and stops at the first empty
     * one, so only one toast shows per tap; it tests emptiness only, and a whitespace-only entry
     * passes.
     */
    private boolean checkAll() {
        if (!checkPhone())
            return false;
        if (TextUtils.isEmpty(verifycode.getText())) {
            ToastUtils.getInstance().makeText(getString(R.string.logintoast_noverifycode)).show();
            return false;
        }
        if (TextUtils.isEmpty(pssd.getText())) {
            ToastUtils.getInstance().makeText(getString(R.string.logintoast_pssdinput)).show();
            return false;
        }
        if (TextUtils.isEmpty(resetpssd.getText())) {
            ToastUtils.getInstance().makeText(getString(R.string.plsFillConfirmPssd)).show();
            return false;
        }

        return true;
    }

    /**
     * tel is filled from SpfHelp in initViews, so this fails only when no number is stored.
     */
    private boolean checkPhone() {
        if (TextUtils.isEmpty(tel.getText())) {
            ToastUtils.getInstance().makeText(getString(R.string.pleaseFillTel)).show();
            return false;
        }
        return true;
    }

    @Override
    public void onSucess(BeanConnectHelp beanConnectHelp) {
        // Dispatches on the what tag set when the call was made; a reply with any other tag is
        // ignored.
        if (beanConnectHelp.getWhat() == 1) {
            ResponseSendSuccess(beanConnectHelp.getResult());
        } else if (beanConnectHelp.getWhat() == 2) {
            ResponseModifyPssd(beanConnectHelp.getResult());
        }
    }

    @Override
    public void onFailure(BeanConnectHelp beanConnectHelp) {

    }

    /**
     * The server message is shown whether or not the change worked, and the page closes only on
     * success, so a failed attempt keeps the typed values for another try.
     */
    private void ResponseModifyPssd(String result) {
        BeanResponseBase responseBase = new Gson().fromJson(result, BeanResponseBase.class);
        ToastUtils.getInstance().makeText(responseBase.getMsg()).show();
        if (responseBase.isSuccess()) finish();
    }

    private void ResponseSendSuccess(String result) {
        BeanResponseSendCode bean = new Gson().fromJson(result, BeanResponseSendCode.class);
        ToastUtils.getInstance().makeText(bean.getMsg()).show();
        // The countdown starts only after the server reports the code as sent, not when the button
        // is tapped.
        if (bean.isSuccess()) {
            timeCalculate(getverifycode, this);
        }
    }

    /**
     * intervalRange emits 0 to 59, the first at once and then one per second, and completes right
     * after the last; the label shows 60 minus the value, so "(60s)" at the start down to "(1s)"
     * at about 59 seconds, then the completion handler restores the button.
     */
    public void timeCalculate(TextView bt, Context context) {
        countdown = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Throwable {
                // Disabling on every tick keeps the button from starting a second code request
                // while the count runs.
                bt.setText(context.getString(R.string.getAgain) + "(" + (60 - aLong) + "s)");
                bt.setEnabled(false);
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Throwable {
                bt.setText(context.getString(R.string.login_getverifycode));
                bt.setEnabled(true);
            }
        }).subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would go on updating this closed page.
        if (countdown != null) {
            countdown.dispose();
        }
    }
}
