package com.zenvizo.homefix;

import android.os.Bundle;

import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.utils.Constants;
import com.zenvizo.utils.RxBus;

import billing.Billing;

/**
 * Hands a card payment (its client secret) to the billing stand-in and closes. Paid: RxBus
 * TAG_PAY_SUCCESS for a shop order or TAG_PAY_GOODS_SUCCESS for a service order, with the order
 * id, and RESULT_OK. Unpaid: a toast, TAG_PAY_FAILED with the order id for a shop order, and no
 * result.
 */
public class StripePayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orderId = getIntent().getStringExtra(Constants.IntentParams.orderId);
        boolean isShoppingOrder = getIntent().getBooleanExtra(Constants.IntentParams.isShoppingOrder, true);
        if (Billing.pay(getIntent().getStringExtra(Constants.IntentParams.clientSecret))) {
            RxBus.get().post(isShoppingOrder ? Constants.RxBusEvent.TAG_PAY_SUCCESS
                    : Constants.RxBusEvent.TAG_PAY_SERVICE_SUCCESS, orderId);
            setResult(RESULT_OK);
        } else {
            ToastUtils.getInstance().makeText(getString(R.string.payfailed)).show();
            if (isShoppingOrder) {
                RxBus.get().post(Constants.RxBusEvent.TAG_PAY_FAILED, orderId);
            }
        }
        finish();
    }
}
