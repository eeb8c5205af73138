/*
 * Lets a user reset a forgotten password by phone number. Tapping the get-code view checks the
 * phone number and posts a send-code request tagged 3. A successful reply starts a 60-second
 * countdown on that view. Tapping submit checks every field, passes both password entries through
 * MD5Help.Decode32, and posts a reset request tagged 2. HttpProxyStrategy delivers both replies to
 * onSucess, which routes them by tag. A successful reset hands the phone number, password and area
 * code back to the caller through setResult; the area code itself comes back from AreaCodeActivity
 * through onActivityResult.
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.data.bean.mine.BeanResponseSendCode;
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

public class ForgetPssdActivity extends BaseActivity implements HttpResponseListener {
	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.tel)
	EditText tel;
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
	@BindView(R.id.storemodify)
	Button storemodify;
	@BindView(R.id.areacode)
	TextView areacode;
	/**
	 * Built in init with this activity as both context and listener, so every reply comes back to
	 * onSucess or onFailure here.
	 */
	private HttpProxyStrategy httpProxyStrategy;
	/**
	 * Null until the first successful code send; onDestroy disposes it.
	 */
	private Disposable countdown;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_pssd);
		ButterKnife.bind(this);
		init();
	}

	private void init() {
		title.setText(
				getResources().getString(R.string.forgetpssd_title));
		httpProxyStrategy = new HttpProxyStrategy(this, this);
	}


	@OnClick({R.id.back, R.id.getverifycode, R.id.storemodify, R.id.areacode})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
				case R.id.getverifycode:
				sendToGetVerifyCode();
				break;
				case R.id.storemodify:
				startResetPssd();
				break;
			case R.id.areacode:
				// The request code lets onActivityResult tell this result apart from any other.
				IntentHelp.getInstance().getIntentBuild().toOtherPage(this,AreaCodeActivity.class,Constants.RequestCode.REQUEST_AREA_CODE);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick returns early and keeps the shown area code, and data is only read when
		// the result is RESULT_OK.
		if (resultCode!= RESULT_OK)return;
		switch (requestCode){
			case Constants.RequestCode.REQUEST_AREA_CODE:
				// The code is stored with a leading "+" for display, and each request strips it
				// with replace, so "+86" is sent as "86".
				areacode.setText("+" + data.getStringExtra("AreaCode"));
				break;
		}
	}

	private void sendToGetVerifyCode() {
		if (!PhoneCheck())return;
		// Tag 3 makes onSucess pass the reply to ResponseSendCode.
		httpProxyStrategy.createNewCall(new BeanConnectHelp()
		.setShowLodingDialog(true)
		.setUrl(HttpUrl.forgetPssdSendCode)
		.setWhat(3)
		.setMap(HttpParamsHelp.getInstance().paramsSendCode(tel.getText().toString(),
				areacode.getText().toString().replace("+",""))));
	}

	private void startResetPssd() {
		if (!storeCheck()) return;
		// The hashes of both entries are what get sent, not the typed text.
		String Pssd = MD5Help.Decode32(pssd.getText().toString());
		String resetP = MD5Help.Decode32(resetpssd.getText().toString());
		httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(2)
		.setShowLodingDialog(true)
		.setUrl(HttpUrl.resetPssd)
		.setMap(HttpParamsHelp.getInstance().paramsResetPssd(tel.getText().toString(),
				verifycode.getText().toString(),
				Pssd,resetP,
				areacode.getText().toString().replace("+",""))));
	}

	/**
	 * Fields are checked in order: phone, code, new password, confirmation. The first empty one
	 * shows its own toast and stops the check, so only one message appears at a time.
	 */
	private boolean storeCheck() {
		if (!PhoneCheck()) return false;
		if (TextUtils.isEmpty(verifycode.getText())) {
			ToastUtils.getInstance().makeText(getString(R.string.logintoast_noverifycode)).show();
			return false;
		}
		if (TextUtils.isEmpty(pssd.getText())) {
			ToastUtils.getInstance().makeText(getString(R.string.plsFillNewPssd)).show();
			return false;
		}
		if (TextUtils.isEmpty(resetpssd.getText())) {
			ToastUtils.getInstance().makeText(getString(R.string.plsFillConfirmPssd)).show();
			return false;
		}
		return true;
	}

	private boolean PhoneCheck() {
		if (TextUtils.isEmpty(tel.getText())) {
			ToastUtils.getInstance().makeText(getString(R.string.logintoast_telinput)).show();
			return false;
		}
		// Only the character count is tested: "12345" is rejected, "123456" passes, and the
		// characters are not checked to be digits.
		if (tel.getText().toString().length() < 6) {
			ToastUtils.getInstance().makeText(getString(R.string.logintoast_telwrong)).show();
			return false;
		}
		return true;
	}

	/**
	 * intervalRange(0, 60, 0, 1s) emits 0 at once and then 1 through 59, one per second, so the
	 * label counts from 60s down to 1s while the view is disabled. Completion comes after the 59th
	 * emission, which restores the label and enables the view again. The work is moved to the main
	 * thread because it updates a view.
	 */
	public void timeCalculate(final TextView view, final Context context) {

		countdown = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS).
				observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
					@Override
					public void accept(Long aLong) throws Throwable {
						view.setText(context.getString(R.string.getAgain)+"("+(60 - aLong)+"s)");
						view.setEnabled(false);
					}
				}).doOnComplete(new Action() {
					@Override
					public void run() throws Throwable {
						view.setText(context.getString(R.string.login_getverifycode));
						view.setEnabled(true);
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

    @Override
    public void onFailure(BeanConnectHelp help) {
    }

    @Override
    public void onSucess(BeanConnectHelp help) {
			// This activity never sends tag 1, so such a reply is ignored.
			if (help.getWhat()==1) return;
			if (help.getWhat()==2){
				BeanResponseBase bean = new Gson().fromJson(help.getResult(),BeanResponseBase.class);
				ToastUtils.getInstance().makeText(bean.getMsg()).show();
				if (bean.isSuccess()) {
					Intent intent = new Intent();
					intent.setPackage(getPackageName());
					// The password extra is the typed text, not the hash sent to the server, and
					// the area code still has its "+".
					intent.putExtra("tel",tel.getText().toString());
					intent.putExtra("pssd",pssd.getText().toString());
					intent.putExtra("AreaCode",areacode.getText().toString());
					setResult(RESULT_OK,intent);
					finish();
				}
			} else if (help.getWhat()==3) {
				ResponseSendCode(help.getResult());
			}
    }

	private void ResponseSendCode(String result) {
		BeanResponseSendCode bean = new Gson().fromJson(result,BeanResponseSendCode.class);
		ToastUtils.getInstance().makeText(bean.getMsg()).show();
		// Only a successful send starts the countdown, so after a failure the get-code view stays
		// enabled for another try.
		if (bean.isSuccess()){
			timeCalculate(getverifycode,this);
		}
	}
}
