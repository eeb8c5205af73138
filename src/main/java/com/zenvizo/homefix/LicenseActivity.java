/*
 * Shows either the terms or the privacy policy in an X5WebView. An "isTerms" intent extra picks
 * which one, and without the extra it shows the terms. A refresh, started automatically when the
 * page opens, sends a request tagged 1 to the matching endpoint. A successful reply carries a page
 * URL that the web view loads. The refresh indicator is stopped whether the request succeeds or
 * fails.
 */
package com.zenvizo.homefix;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.bean.common.BeanResponseLisense;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.customerview.X5WebView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

public class LicenseActivity extends BaseActivity implements OnRefreshListener, HttpResponseListener {
	@BindView(R.id.close)
	ImageView close;

	@BindView(R.id.webview)
	X5WebView webview;
	@BindView(R.id.smartrefresh)
	SmartRefreshLayout smartrefresh;
	private HttpProxyStrategy httpProxyStrategy;
	/**
	 * true means the license URL; false means the privacy policy URL.
	 */
	private boolean isTerms = true;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		setContentView(R.layout.activity_license);
		ButterKnife.bind(this);
		ImmersionBar.with(this)
				.autoDarkModeEnable(true)
				.fitsSystemWindows(false)
				.statusBarColor(R.color.transparency)
				.init();
		init();
	}

	private void init() {
		if (getIntent().hasExtra("isTerms"))
			isTerms = getIntent().getBooleanExtra("isTerms",true);
		httpProxyStrategy = new HttpProxyStrategy(this,this);
		smartrefresh.setOnRefreshListener(this);
		// autoRefresh calls onRefresh, so the first load takes the same path as a manual
		// pull-to-refresh.
		smartrefresh.autoRefresh();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@OnClick(R.id.close)
	public void onViewClicked() {
		finish();
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(1)
		.setShowLodingDialog(false)
		.setUrl(isTerms?HttpUrl.license:HttpUrl.provicyPolicy)
		.setMap(new HashMap<>()));
	}

	@Override
	public void onFailure(BeanConnectHelp help) {
		// Stopping the refresh indicator on failure too keeps it from spinning with no way to
		// stop.
		if (help.getWhat()==1)
			smartrefresh.finishRefresh();
	}

	@Override
	public void onSucess(BeanConnectHelp help) {
		if (help.getWhat()==1){
			smartrefresh.finishRefresh();
			BeanResponseLisense bean = new Gson().fromJson(help.getResult(),BeanResponseLisense.class);
			if (bean.isSuccess()){
				String url = bean.getData();
				// A successful reply with an empty URL leaves the page as it is and shows no
				// message.
				if (TextUtils.isEmpty(url)) return;
				webview.loadUrl(url);
			} else ToastUtils.getInstance().makeText(bean.getMsg()).show();
		}
	}
}
