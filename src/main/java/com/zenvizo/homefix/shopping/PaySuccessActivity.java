package com.zenvizo.homefix.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.utils.Constants;

/**
 * Tells the user that the payment went through. Shop payments (no "tag" extra) offer to shop on:
 * the button returns RESULT_OK, which the callers of request 106 hand on to the store tab. With
 * tag "service" the button only closes the page, which also returns RESULT_OK; its callers ask no
 * result. The back icon closes it with no result.
 */
public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ((TextView) findViewById(R.id.title)).setText(R.string.paysuccess_title);
        Button finishbtn = findViewById(R.id.finishbtn);
        finishbtn.setText(Constants.TAG_SERVICE.equals(getIntent().getStringExtra(Constants.TAG_NAME))
                ? R.string.paysuccess_finish : R.string.shoppingnow);
        finishbtn.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.finishbtn) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
