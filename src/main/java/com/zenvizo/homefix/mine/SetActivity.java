/*
 * Wires the settings page's three clickable views in onCreate. Logout is sent as a single call
 * tagged 1 with the common parameters. The reply arrives in onSucess and is parsed as
 * BeanResponseBase. Only a successful reply shows its message and hands off to
 * ExitLoginOpeartion.ToLoginPage; an unsuccessful reply or a failed call leaves the page as it is.
 */
package com.zenvizo.homefix.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.utils.ExitLoginOpeartion;
import com.zenvizo.utils.IntentHelp;
import com.google.gson.Gson;

/**
 * Settings: the way to changing the password, and logging out. A logout the server accepts clears
 * the user data and leaves for the login page.
 */
public class SetActivity extends BaseActivity implements View.OnClickListener, HttpResponseListener {

    /**
     * Built in onCreate with this activity as the listener for both outcomes.
     */
    private HttpProxyStrategy httpProxyStrategy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ((TextView) findViewById(R.id.title)).setText(R.string.mine_set);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.modifypssd).setOnClickListener(this);
        findViewById(R.id.exitlogin).setOnClickListener(this);
        httpProxyStrategy = new HttpProxyStrategy(this, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.modifypssd:
                // Opened without a request code, so no result comes back to this page.
                IntentHelp.getInstance().getIntentBuild().toOtherPage(this, ModifyPssdActivity.class);
                break;
            case R.id.exitlogin:
                // The only call this page makes, which is why onSucess does not check the tag.
                httpProxyStrategy.createNewCall(new BeanConnectHelp()
                        .setWhat(1)
                        .setShowLodingDialog(true)
                        .setUrl(HttpUrl.exitLogin)
                        .setMap(HttpParamsHelp.getInstance().paramsCommon()));
                break;
        }
    }

    @Override
    public void onFailure(BeanConnectHelp help) {
    }

    @Override
    public void onSucess(BeanConnectHelp help) {
        BeanResponseBase bean = new Gson().fromJson(help.getResult(), BeanResponseBase.class);
        // A reply the server marks unsuccessful is dropped without a toast or navigation.
        if (bean.isSuccess()) {
            ToastUtils.getInstance().makeText(bean.getMsg()).show();
            // Runs after the toast is queued, and then the page is left.
            ExitLoginOpeartion.ToLoginPage(this);
        }
    }
}
