/*
 * Drives a phone-number login screen with two modes, password and SMS verification code, toggled
 * by changeShowMode while isVerifyCodeMode records which one is showing. Clicks route through
 * onViewClicked to the checks in PhoneCheck and loginCheck, and then to requests issued on
 * httpProxyStrategy, each tagged with a what code. The shared onSucess callback dispatches on that
 * code: a successful code send starts a 60-second countdown on the button, and a successful login
 * saves the returned fields to preferences and leaves the page. init must run before any click,
 * because it creates httpProxyStrategy. It skips the screen entirely when preferences already hold
 * a non-empty name and a token other than "0".
 */
package com.zenvizo.homefix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zenvizo.data.bean.common.BeanResponseLogin;
import com.zenvizo.data.bean.mine.BeanResponseSendCode;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.push.DemoPushService;
import com.zenvizo.utils.Constants;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.LogUtils;
import com.zenvizo.utils.MD5Help;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.igexin.sdk.PushManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity implements HttpResponseListener {

    /**
     * Starts true, but init calls changeShowMode once, so the screen actually opens in password
     * mode with this false; true means the code input and its send button are visible.
     */
    private boolean isVerifyCodeMode=true;

    private static final int SELECT_TEL=1;
    private static final int SELECT_VERIFYCODE=2;
    private static final int SELECT_PSSD=3;


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.tel)
    EditText tel;
    @BindView(R.id.verifycode)
    EditText verifycode;
    @BindView(R.id.getverifycode)
    TextView getverifycode;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.usepssdlogin)
    TextView usepssdlogin;
    @BindView(R.id.verifycodelay)
    LinearLayout verifycodelay;
    @BindView(R.id.pssd)
    EditText pssd;
    @BindView(R.id.forgetpssd)
    TextView forgetpssd;
    /**
     * Passed as request codes when opening the register and forgot-password pages, and matched
     * again in onActivityResult.
     */
    private static final int PAGE_REGIST_REQUESTCODE=1;
    private static final int PAGE_FORGETPSSD_REQUESTCODE=2;
    /**
     * Created only in init's logged-out branch; every request in this class goes through it, and
     * it reports back to onSucess and onFailure on this activity.
     */
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * Subscription of the running resend countdown, kept so onDestroy can dispose it; each
     * successful send replaces it.
     */
    private Disposable countdown;
    /**
     * 区号
     */
    @BindView(R.id.areacode)
    TextView areacode;

    /**
     * False when the launching intent carries tag "otherPage"; a successful login then returns
     * RESULT_OK to the caller instead of opening MainActivity.
     */
    private boolean isNormalIntent=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
        init();
    }

    private void init() {
        // The push SDK is initialised here so login can later read a client id from it; that id
        // may still be empty, which login handles.
        PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);

        if(getIntent().hasExtra("tag")&&getIntent().getStringExtra("tag").equals("otherPage")){
            isNormalIntent=false;
        }

        // An empty stored name or a token of "0" counts as logged out, so the page switches to
        // password mode and the network helper is created; otherwise the user goes straight to
        // MainActivity and this page closes.
        if(SpfHelp.getInstnce().getName().equals("")||SpfHelp.getInstnce().getToken().equals("0")){
            changeShowMode();
            httpProxyStrategy=new HttpProxyStrategy(this,this);
        }else{
            IntentHelp.getInstance().getIntentBuild().toOtherPage(this,MainActivity.class);
            finish();
        }
    }

    @Override
    public void onFailure(BeanConnectHelp beanConnectHelp) {
        LogUtils.d("-----------------onFailure----------------------");
    }

    @Override
    public void onSucess(BeanConnectHelp beanConnectHelp) {
        LogUtils.d("-----------------onSucess----------------------");
       // These what codes match setWhat in the request builders: 2 is the call from login(), 3 the
       // call from getVerifyCode(), and 1 is ignored.
       switch (beanConnectHelp.getWhat()){
           case 1:
               break;
           case 2:
               String result=beanConnectHelp.getResult();
               Gson gson=new Gson();
               BeanResponseLogin beanResponseLogin=gson.fromJson(result,BeanResponseLogin.class);
               // The server message is toasted whether or not the login succeeded.
               ToastUtils.getInstance().makeText(beanResponseLogin.getMsg()).show();
               if(beanResponseLogin.isSuccess()){
                   Map<String,String> map;

                   // The data object is written back to JSON and re-read as a flat string map, so
                   // each field is stored under its own key in SpfHelp; any null value is stored
                   // as the empty string.
                   String data=gson.toJson(beanResponseLogin.getData());
                   LogUtils.d(data);
                   Type type=new TypeToken<HashMap<String,String>>(){}.getType();
                   map=gson.fromJson(data, type);
                   for (Map.Entry<String, String> entry : map.entrySet()) {
                       SpfHelp.getInstnce().insertValues(entry.getKey().toString(),entry.getValue()==null?"":""+entry.getValue().toString());
                   }

                   if (isNormalIntent) {
                       IntentHelp.getInstance().getIntentBuild().toOtherPage(this, MainActivity.class);
                   }else {
                       setResult(RESULT_OK);
                   }
                   finish();
               }
               break;
           case 3:
               ResponseSendCode(beanConnectHelp.getResult());
               break;
       }
    }

    /**
     * The resend countdown starts only when the server reports success, so a failed send leaves
     * the button enabled for another try.
     */
    private void ResponseSendCode(String result) {
        Gson gson=new Gson();
        BeanResponseSendCode beanResponseSendCode=gson.fromJson(result,BeanResponseSendCode.class);
        ToastUtils.getInstance().makeText(beanResponseSendCode.getMsg()).show();
        if(beanResponseSendCode.isSuccess()){
            timeCalculate(getverifycode,this);
        }
    }

    @OnClick({R.id.areacode, R.id.back, R.id.register, R.id.getverifycode, R.id.login, R.id.usepssdlogin, R.id.forgetpssd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.areacode:
                IntentHelp.getInstance().getIntentBuild().toOtherPage(this, AreaCodeActivity.class, Constants.RequestCode.REQUEST_AREA_CODE);
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.register:
                IntentHelp.getInstance().getIntentBuild().toOtherPage(this,RegisterActivity.class, PAGE_REGIST_REQUESTCODE);
                break;
            case R.id.getverifycode:
                getVerifyCode();
                break;
            case R.id.login:
                login();
                break;
            case R.id.usepssdlogin:
                changeShowMode();
                break;
            case R.id.forgetpssd:
                IntentHelp.getInstance().getIntentBuild().toOtherPage(this,ForgetPssdActivity.class,PAGE_FORGETPSSD_REQUESTCODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled page leaves the fields unchanged.
        if(resultCode==RESULT_OK){
            if(requestCode==PAGE_FORGETPSSD_REQUESTCODE){
                // Forgot-password returns the phone, password and area code to prefill, and the
                // area code is shown exactly as returned, without the '+' added for the picker
                // result.
                tel.setText(data.getStringExtra("tel"));
                pssd.setText(data.getStringExtra("pssd"));
                areacode.setText(data.getStringExtra("AreaCode"));
            }else if(requestCode==PAGE_REGIST_REQUESTCODE){
                tel.setText(data.getStringExtra("tel"));
                pssd.setText(data.getStringExtra("pssd"));

                //注册后直接进入主页面
                IntentHelp.getInstance().getIntentBuild().toOtherPage(this,MainActivity.class);
                finish();
            } else if (requestCode == Constants.RequestCode.REQUEST_AREA_CODE) {
                // The picker returns the bare code, so '+' is prepended for display and stripped
                // again in login and getVerifyCode; for example "44" shows as "+44" and is sent as
                // "44".
                areacode.setText("+" + data.getStringExtra("AreaCode"));
            }

        }
    }

    /**
     * Validates the input for the current mode, then sends one login request with what=2; only the
     * field for the active mode is filled, and the other is sent as an empty string.
     */
    private void login() {
        if(!loginCheck()){
            return;
        }
        String tel_str=tel.getText().toString();
        String logintype="";
        String verifycodeStr="";
        String pssdStr="";
        if(isVerifyCodeMode){
            logintype="2";//1:密码登录；2：验证码登录；
            verifycodeStr = verifycode.getText().toString();
            pssdStr="";
        }else{
            logintype="1";
            // In password mode the typed text goes through MD5Help.Decode32, and only that result
            // is sent.
            pssdStr= MD5Help.Decode32(pssd.getText().toString());
            verifycodeStr="";
        }
        String clientid = PushManager.getInstance().getClientid(this);
        // A null or empty push client id becomes "", so the parameter builder always receives a
        // non-null string.
        if(clientid==null||clientid.equals("")){
            clientid="";
        }
        String clientid_str=clientid;

        httpProxyStrategy.createNewCall(
                new BeanConnectHelp()
                        .setMap(HttpParamsHelp.getInstance().paramsLogin(tel_str,logintype,verifycodeStr,pssdStr,clientid_str,areacode.getText().toString().replace("+","")))
                        .setShowLodingDialog(true)
                        .setUrl(HttpUrl.login)
                        .setWhat(2));
    }

    /**
     * The phone is checked first; after that, only the input belonging to the current mode must be
     * non-empty, and each failure toasts its own message and stops the request.
     */
    private boolean loginCheck() {
        if(!PhoneCheck()){
            return false;
        }
        if(isVerifyCodeMode){
            if(TextUtils.isEmpty(verifycode.getText())){
                ToastUtils.getInstance().makeText(getString(R.string.logintoast_noverifycode)).show();
                return false;
            }
        }else{
            if(TextUtils.isEmpty(pssd.getText())){
                ToastUtils.getInstance().makeText(getString(R.string.logintoast_pssdinput)).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Sends the code request with what=3 after the phone check, removing the area code's '+' as
     * login does.
     */
    private void getVerifyCode() {
        if(!PhoneCheck()){
            return;
        }
        httpProxyStrategy.createNewCall(
                new BeanConnectHelp()
                        .setShowLodingDialog(true)
                        .setUrl(HttpUrl.loginSendCode)
                        .setWhat(3)
                        .setMap(HttpParamsHelp.getInstance().paramsSendCode(tel.getText().toString(),areacode.getText().toString().replace("+",""))));
    }

    /**
     * Rejects an empty number or one shorter than 6 characters, such as "12345"; no other format
     * check is made.
     */
    private boolean PhoneCheck() {
        if(TextUtils.isEmpty(tel.getText())){
            ToastUtils.getInstance().makeText(getString(R.string.logintoast_telinput)).show();
            return false;
        }else{
            if(tel.getText().toString().length()<6){
                ToastUtils.getInstance().makeText(getString(R.string.logintoast_telwrong)).show();
                return false;
            }
        }
        return true;
    }
    /**
     * intervalRange emits 0 to 59 one second apart, starting at once; each tick shows 60 minus the
     * value, so the label counts from 60s down to 1s with the button disabled, and completion
     * restores the original text and re-enables it. Observing on the main thread lets the
     * callbacks touch the view.
     */
    public void timeCalculate(TextView textView,Context context) {
             countdown = Flowable.intervalRange(0,60, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            textView.setText(context.getString(R.string.getAgain)+"("+(60-aLong)+"s)");
                            textView.setEnabled(false);
                        }
                    }).doOnComplete(new Action() {
                 @Override
                 public void run() throws Throwable {
                     textView.setText(context.getString(R.string.login_getverifycode));
                     textView.setEnabled(true);
                 }
             }).
                     subscribe();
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
     * Swaps which inputs are visible and the toggle label, then flips isVerifyCodeMode, so
     * afterwards the flag names the mode now on screen.
     */
    private void changeShowMode() {
        if(isVerifyCodeMode){
            verifycode.setVisibility(View.GONE);
            getverifycode.setVisibility(View.GONE);
            pssd.setVisibility(View.VISIBLE);
            forgetpssd.setVisibility(View.VISIBLE);
            usepssdlogin.setText(getString(R.string.login_useverifycodelogin));
        }else{
            verifycode.setVisibility(View.VISIBLE);
            getverifycode.setVisibility(View.VISIBLE);
            pssd.setVisibility(View.GONE);
            forgetpssd.setVisibility(View.GONE);
            usepssdlogin.setText(getString(R.string.login_usepssdlogin));
        }
        isVerifyCodeMode=!isVerifyCodeMode;
    }

    /**
     * Back in code mode returns to password mode instead of leaving, and back in password mode
     * closes the page; for example, toggle to code mode, then back shows password mode, and back
     * again finishes.
     */
    @Override
    public void onBackPressed() {
        if(!isVerifyCodeMode){
            finish();
        }else{
            changeShowMode();
        }
    }

}
