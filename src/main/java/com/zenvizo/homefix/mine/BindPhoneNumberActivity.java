/*
 * Binds a phone number to the user's account through an SMS verification code. The user picks an
 * area code in AreaCodeActivity, requests a code (request tag 3), types the code and confirms in a
 * dialog. The dialog's right button then sends the bind request (tag 2) to the personal-info
 * endpoint. A successful code request starts a 60-second countdown that disables the get-code
 * view. A successful bind stores the number and area code locally and returns the number to the
 * caller. The shared toast is restyled in init and restored in onDestroy, where the countdown is
 * also disposed.
 */
package com.zenvizo.homefix.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zenvizo.homefix.customerview.DialogShowMessage;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.utils.Constants;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.LogUtils;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class BindPhoneNumberActivity extends BaseActivity implements HttpResponseListener, DialogShowMessage.RightBtnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phonenumber)
    EditText phonenumber;
    @BindView(R.id.verifycode)
    EditText verifycode;
    @BindView(R.id.getverifycode)
    TextView getverifycode;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.areacode)
    TextView areacode;

    private HttpProxyStrategy httpProxyStrategy;
    /**
     * Subscription of the resend countdown; set by timeCalculate and disposed in onDestroy.
     */
    private Disposable countdown;
    private DialogShowMessage dialogShowMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_number);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        title.setText(getString(R.string.bindtel_title));
        httpProxyStrategy = new HttpProxyStrategy(this, this);
        dialogShowMessage = new DialogShowMessage(this);
        dialogShowMessage.setContent(getString(R.string.sureBind));
        dialogShowMessage.setRightBtnClickListener(this);
        // The toast helper is a shared instance, so this centred, dark style stays until onDestroy
        // restores it with initNormal.
        ToastUtils.getInstance().setGravity(Gravity.CENTER);
        ToastUtils.getInstance().getTextView().setBackgroundResource(R.drawable.layout_scorner4_harfblack_noborder_shape);
    }

    @OnClick({R.id.back, R.id.getverifycode, R.id.confirm, R.id.areacode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.getverifycode:
                sendVerifyCode();
                break;
            case R.id.confirm:
                // CheckAll checks both fields before the confirm dialog opens; the request itself
                // is sent from RightBtnClickEnent.
                if (CheckAll()) {
                    dialogShowMessage.show();
                }
                break;
            case R.id.areacode:
                // The chosen code comes back in onActivityResult under the same request code.
                IntentHelp.getInstance().getIntentBuild().toOtherPage(this, AreaCodeActivity.class, Constants.RequestCode.REQUEST_AREA_CODE);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current area code unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case Constants.RequestCode.REQUEST_AREA_CODE:
                // Shown with a leading "+", which every sender strips again. For example, "852" is
                // displayed as "+852" and sent as "852".
                areacode.setText("+" + data.getStringExtra("AreaCode"));
                break;
        }
    }

    /**
     * Reuses the personal-info endpoint; the caller passes blank strings for the fields it does
     * not change.
     */
    private void updatePersonalInfo(int what, String username, String sex, String birthday, String phonenumber, String verifycode, File[] files,String areacode) {
        BeanConnectHelp help = new BeanConnectHelp();
        help.setWhat(what)
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.personalInfoSet)
                .setMap(HttpParamsHelp.getInstance().paramsPersonalInfoSet(username, sex, birthday, phonenumber, verifycode,areacode));
        // Files are attached only when given; this screen passes null, so nothing is uploaded.
        if (files != null)
            help.setFiles(files);
        httpProxyStrategy.createNewCall(help);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtils.getInstance().initNormal(getApplicationContext());
        // A countdown still running would go on updating this closed page.
        if (countdown != null) {
            countdown.dispose();
        }
    }

    private void sendVerifyCode() {

        // Invalid input stops here with a toast, and no request is sent.
        if (!PhoneNumberCheck()) return;
        String code = areacode.getText().toString().replace("+","");
        LogUtils.d("======code======" + code);
        // Tagged what=3 so onSucess routes the reply to ResponseSendVCode.
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.bindPhoneSendCode)
                .setWhat(3)
                .setMap(HttpParamsHelp.getInstance().paramsBindPhoneSendCode(phonenumber.getText().toString(),code)));
    }

    /**
     * Rejects an empty or blank number and any text shorter than 6 characters. For example,
     * "12345" fails and "123456" passes.
     */
    private boolean PhoneNumberCheck() {
        if (TextUtils.isEmpty(phonenumber.getText()) || phonenumber.getText().toString().trim().equals("")) {
            ToastUtils.getInstance().makeText("請輸入手機號").show();
            return false;
        } else if (phonenumber.getText().toString().length() < 6) {
            ToastUtils.getInstance().makeText("電話號碼輸入錯誤").show();
            return false;
        }
        return true;
    }

    @Override
    public void onFailure(BeanConnectHelp beanConnectHelp) {

    }

    @Override
    public void onSucess(BeanConnectHelp beanConnectHelp) {
        // Tag 1 is never sent from this screen, and its branch does nothing.
        if (beanConnectHelp.getWhat() == 1) {
        } else if (beanConnectHelp.getWhat() == 2) {
            BeanResponseBase responseBase = new Gson().fromJson(beanConnectHelp.getResult(), BeanResponseBase.class);
            if (responseBase.isSuccess()) {
                ToastUtils.getInstance().makeText("綁定成功").show();
                // The new number and its area code are stored locally; the number is returned as "tel".
                SpfHelp.getInstnce().setTel(phonenumber.getText().toString());
                SpfHelp.getInstnce().insertValues("areacode", areacode.getText().toString().replace("+",""));
                Intent intent = new Intent();
                intent.setPackage(getPackageName());
                intent.putExtra("tel",phonenumber.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtils.getInstance().makeText(responseBase.getMsg()).show();
            }
        } else if (beanConnectHelp.getWhat() == 3) {
            ResponseSendVCode(beanConnectHelp.getResult());
        }
    }

    private void ResponseSendVCode(String result) {
        BeanResponseSendCode base = new Gson().fromJson(result, BeanResponseSendCode.class);
        ToastUtils.getInstance().makeText(base.getMsg()).show();
        // The countdown starts only after the server accepts the code request; the server's
        // message is toasted in either case.
        if (base.isSuccess()) {
            timeCalculate(getverifycode, this);
        }
    }

    @SuppressLint("CheckResult")
    public void timeCalculate(TextView timeView,Context context) {
        // intervalRange emits 0 to 59, the first at once and then one per second, so the label
        // counts from 60s down to 1s. For example, value 0 shows "(60s)" and value 59 shows
        // "(1s)". After the last value, completion restores the label and enables the view again.
        countdown = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        timeView.setText(context.getString(R.string.getAgain) + "(" + (60 - aLong) + "s)");
                        // Keeping the view disabled blocks new code requests while the countdown
                        // runs.
                        timeView.setEnabled(false);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Throwable {
                        timeView.setText(context.getString(R.string.login_getverifycode));
                        timeView.setEnabled(true);
                    }
                }).subscribe();
    }

    private boolean CheckAll() {
        if (!PhoneNumberCheck()) return false;
        // Called only after the number passes its own check; a blank verification code is refused
        // here.
        if (TextUtils.isEmpty(verifycode.getText()) || verifycode.getText().toString().trim().equals("")) {
            ToastUtils.getInstance().makeText("請輸入驗證碼").show();
            return false;
        }
        return true;
    }

    @Override
    public void RightBtnClickEnent(View view) {
        // Only the number, code and area code are filled in; name, sex and birthday are blank and
        // no files are sent.
        updatePersonalInfo(2, "", "", "", phonenumber.getText().toString(), verifycode.getText().toString(), null,areacode.getText().toString().replace("+",""));
    }
}
