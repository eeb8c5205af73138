/*
 * Takes a phone number, area code, SMS code and two password fields, checks them locally and sends
 * them through HttpProxyStrategy. Each call is tagged with a what number: 3 for the SMS code and 2
 * for registering. Both answers come back to onSucess, which branches on that number. A successful
 * SMS request starts a 60 second countdown on the code button, kept in countdown so onDestroy can
 * stop it. The area code comes back from AreaCodeActivity through onActivityResult, and getZone
 * reads it for both calls.
 */
package com.zenvizo.homefix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.SpfHelp;
import com.zenvizo.data.bean.common.BeanResponseLogin;
import com.zenvizo.data.bean.mine.BeanResponseSendCode;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.utils.Constants;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.MD5Help;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Registers a phone number with an SMS code and a password. The answer is a login: it is saved as
 * LoginActivity saves one, and the screen returns RESULT_OK with "tel" and "pssd" (plain text).
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, HttpResponseListener {

    private TextView areacode;
    private EditText tel;
    private EditText verifycode;
    private TextView getverifycode;
    private EditText pssd;
    private EditText confirmpssd;
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * Holds the running countdown, if any. It stays null until the first code is sent.
     */
    private Disposable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        init();
    }

    /**
     * Binds views and clicks and creates the HTTP helper, which reports back to this activity's
     * onSucess and onFailure.
     */
    private void init() {
        ((TextView) findViewById(R.id.title)).setText(R.string.login_register);
        areacode = findViewById(R.id.areacode);
        tel = findViewById(R.id.tel);
        verifycode = findViewById(R.id.verifycode);
        getverifycode = findViewById(R.id.getverifycode);
        pssd = findViewById(R.id.pssd);
        confirmpssd = findViewById(R.id.confirmpssd);
        findViewById(R.id.back).setOnClickListener(this);
        areacode.setOnClickListener(this);
        getverifycode.setOnClickListener(this);
        findViewById(R.id.register).setOnClickListener(this);
        httpProxyStrategy = new HttpProxyStrategy(this, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.areacode:
                // Opened for a result with REQUEST_AREA_CODE. The chosen code is read back in
                // onActivityResult.
                IntentHelp.getInstance().getIntentBuild().toOtherPage(this, AreaCodeActivity.class, Constants.RequestCode.REQUEST_AREA_CODE);
                break;
            case R.id.getverifycode:
                // Only the number is checked before asking for a code. The what value 3 sends the
                // answer to the SMS branch of onSucess.
                if (PhoneCheck()) {
                    httpProxyStrategy.createNewCall(new BeanConnectHelp()
                            .setShowLodingDialog(true)
                            .setUrl(HttpUrl.registerSendCode)
                            .setWhat(3)
                            .setMap(HttpParamsHelp.getInstance().paramsSendCode(tel.getText().toString(), getZone())));
                }
                break;
            case R.id.register:
                regist();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, or a cancelled pick, leaves the shown area code as it was.
        if (resultCode == RESULT_OK && requestCode == Constants.RequestCode.REQUEST_AREA_CODE) {
            areacode.setText("+" + data.getStringExtra("AreaCode"));
        }
    }

    /**
     * Strips the plus sign added in onActivityResult, e.g. "+44" gives "44". Note that replace
     * drops every plus in the text, not just the first.
     */
    private String getZone() {
        return areacode.getText().toString().replace("+", "");
    }

    /**
     * Checks run in order: phone, code, password, confirmation. The first that fails shows its
     * toast and stops, and only when all pass is the register call, tagged what 2, sent.
     */
    private void regist() {
        if (!PhoneCheck()) {
            return;
        }
        if (TextUtils.isEmpty(verifycode.getText())) {
            ToastUtils.getInstance().makeText(getString(R.string.logintoast_noverifycode)).show();
            return;
        }
        if (TextUtils.isEmpty(pssd.getText())) {
            ToastUtils.getInstance().makeText(getString(R.string.logintoast_pssdinput)).show();
            return;
        }
        if (TextUtils.isEmpty(confirmpssd.getText())) {
            ToastUtils.getInstance().makeText(getString(R.string.plsFillConfirmPssd)).show();
            return;
        }
        // A missing push client id is sent as an empty String rather than null.
        String clientid = PushManager.getInstance().getClientid(this);
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.regist)
                .setWhat(2)
                .setMap(HttpParamsHelp.getInstance().paramsRegist(tel.getText().toString(),
                        verifycode.getText().toString(),
                        MD5Help.Decode32(pssd.getText().toString()),
                        MD5Help.Decode32(confirmpssd.getText().toString()),
                        clientid == null ? "" : clientid,
                        getZone())));
    }

    /**
     * Rejects an empty number, then one shorter than six characters, e.g. "12345" fails and
     * "123456" passes. Nothing else about the digits is checked.
     */
    private boolean PhoneCheck() {
        if (TextUtils.isEmpty(tel.getText())) {
            ToastUtils.getInstance().makeText(getString(R.string.logintoast_telinput)).show();
            return false;
        }
        if (tel.getText().toString().length() < 6) {
            ToastUtils.getInstance().makeText(getString(R.string.logintoast_telwrong)).show();
            return false;
        }
        return true;
    }

    /**
     * intervalRange emits 0 to 59, one a second, starting at once. The button reads 60s on the
     * first tick and 1s on the last and stays disabled throughout. On completion it gets its label
     * back and is enabled.
     */
    public void timeCalculate(final TextView textView, final Context context) {
        countdown = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        textView.setText(context.getString(R.string.getAgain) + "(" + (60 - aLong) + "s)");
                        textView.setEnabled(false);
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Throwable {
                        textView.setText(context.getString(R.string.login_getverifycode));
                        textView.setEnabled(true);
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

    /**
     * A failed call does nothing on this screen.
     */
    @Override
    public void onFailure(BeanConnectHelp bean) {
    }

    @Override
    public void onSucess(BeanConnectHelp bean) {
        Gson gson = new Gson();
        if (bean.getWhat() == 3) {
            BeanResponseSendCode beanResponseSendCode = gson.fromJson(bean.getResult(), BeanResponseSendCode.class);
            // The response message is toasted whether or not the code was sent. The countdown
            // starts only on success.
            ToastUtils.getInstance().makeText(beanResponseSendCode.getMsg()).show();
            if (beanResponseSendCode.isSuccess()) {
                timeCalculate(getverifycode, this);
            }
        } else if (bean.getWhat() == 2) {
            BeanResponseLogin beanResponseLogin = gson.fromJson(bean.getResult(), BeanResponseLogin.class);
            ToastUtils.getInstance().makeText(beanResponseLogin.getMsg()).show();
            if (beanResponseLogin.isSuccess()) {
                // Saved the way LoginActivity saves a login: every field of data as a String.
                Map<String, String> map = gson.fromJson(gson.toJson(beanResponseLogin.getData()),
                        new TypeToken<HashMap<String, String>>() {}.getType());
                // A null value is saved as an empty String, so every key the data holds is
                // written.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    SpfHelp.getInstnce().insertValues(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
                // The password goes back as typed, not hashed, for the caller to use.
                Intent intent = new Intent();
                intent.putExtra("tel", tel.getText().toString());
                intent.putExtra("pssd", pssd.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
