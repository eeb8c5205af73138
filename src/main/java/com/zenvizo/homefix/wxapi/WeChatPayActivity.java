package com.zenvizo.homefix.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.utils.Constants;
import com.google.gson.Gson;

import billing.Billing;

/**
 * Hands a WeChat pay request (the "data" extra) to the billing stand-in and closes. The outcome,
 * errorCode 0 for paid and -1 for unpaid, goes both to the caller's result (RESULT_OK with the
 * errorCode extra, read for request 10001) and to the com.zenvizo.wxpay.result broadcast in this
 * package, with the caller's "tag" ("shopping" or "service") when it gave one.
 */
public class WeChatPayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String request = new Gson().toJson(getIntent().getSerializableExtra(Constants.IntentParams.data));
        int errorCode = Billing.pay(request) ? Constants.PAY_SUCCESS : Constants.PAY_ERROR;
        if (errorCode != Constants.PAY_SUCCESS) {
            ToastUtils.getInstance().makeText(getString(R.string.payfailed)).show();
        }
        Intent result = new Intent(Constants.PAY_RESULT_BROADCAST_ACTION);
        result.setPackage(getPackageName());
        result.putExtra(Constants.ERROR_CODE_STR, errorCode);
        if (getIntent().hasExtra(Constants.TAG_NAME)) {
            result.putExtra(Constants.TAG_NAME, getIntent().getStringExtra(Constants.TAG_NAME));
        }
        sendBroadcast(result);
        setResult(RESULT_OK, result);
        finish();
    }
}
