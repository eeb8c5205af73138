/*
 * Collects the quote form's fields in init, which also builds one HttpProxyStrategy and one
 * confirmation dialog that later calls reuse. onClick sends back, area code and submit down
 * separate paths. The area code picker answers through onActivityResult. A valid submit only opens
 * the dialog, and its right button starts a request tagged 1. The reply comes back through
 * onSucess, which parses it as BeanResponseBase.
 */
package com.zenvizo.homefix.mainpage;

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
import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.homefix.AreaCodeActivity;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.DialogShowMessage;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.utils.Constants;
import com.zenvizo.utils.IntentHelp;
import com.google.gson.Gson;

/**
 * The free decoration quote form: name, phone with area code, house area, budget and demand.
 * Name and phone are required; after a confirmation the form is sent, and a success closes it.
 */
public class RepairCheckActivity extends BaseActivity implements View.OnClickListener, HttpResponseListener, DialogShowMessage.RightBtnClickListener {

    private EditText name;
    private EditText tel;
    private TextView areacode;
    private EditText housearea;
    private EditText budget;
    private EditText demand;
    /**
     * Created in init with this activity as its listener, so replies come back to onSucess and
     * onFailure.
     */
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * Built once in init and shown again on every valid submit. Its right button calls
     * RightBtnClickEnent.
     */
    private DialogShowMessage dialogShowMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_check);
        init();
    }

    private void init() {
        ((TextView) findViewById(R.id.title)).setText(R.string.repaircase_check);
        name = findViewById(R.id.name);
        tel = findViewById(R.id.tel);
        areacode = findViewById(R.id.areacode);
        housearea = findViewById(R.id.housearea);
        budget = findViewById(R.id.budget);
        demand = findViewById(R.id.need);
        findViewById(R.id.back).setOnClickListener(this);
        areacode.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        httpProxyStrategy = new HttpProxyStrategy(this, this);
        dialogShowMessage = new DialogShowMessage(this);
        dialogShowMessage.setContent(getString(R.string.confirmSubmit));
        dialogShowMessage.setRightBtnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.areacode:
                // Opened for a result under REQUEST_AREA_CODE, and onActivityResult checks that
                // code before it reads the reply.
                IntentHelp.getInstance().getIntentBuild().toOtherPage(this, AreaCodeActivity.class, Constants.RequestCode.REQUEST_AREA_CODE);
                break;
            case R.id.btn_submit:
                // A failed check leaves the dialog closed. Even a passed check sends nothing until
                // the dialog's right button is pressed.
                if (check()) {
                    dialogShowMessage.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or a picker closed without RESULT_OK, leave the area
        // code text unchanged.
        if (resultCode == RESULT_OK && requestCode == Constants.RequestCode.REQUEST_AREA_CODE) {
            // Adds a leading plus for display, and the submit step strips it again. A reply of 44
            // shows "+44" and is sent as "44".
            areacode.setText("+" + data.getStringExtra("AreaCode"));
        }
    }

    private boolean check() {
        // Name is tested before phone, so when both are empty only the name hint appears. A name
        // made only of spaces is not empty and passes.
        if (TextUtils.isEmpty(name.getText())) {
            ToastUtils.getInstance().makeText(getString(R.string.repaircheck_namehint)).show();
            return false;
        }
        if (TextUtils.isEmpty(tel.getText())) {
            ToastUtils.getInstance().makeText(getString(R.string.repaircheck_telhint)).show();
            return false;
        }
        return true;
    }

    @Override
    public void RightBtnClickEnent(View view) {
        // Tag 1 is the value onSucess matches. Fields are passed by position: phone, name, house
        // area, budget, demand, then the area code with every plus sign removed.
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(1)
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.repairCheck)
                .setMap(HttpParamsHelp.getInstance().paramsRepairCheck(
                        tel.getText().toString(),
                        name.getText().toString(),
                        housearea.getText().toString(),
                        budget.getText().toString(),
                        demand.getText().toString(),
                        areacode.getText().toString().replace("+", ""))));
    }

    @Override
    public void onSucess(BeanConnectHelp bean) {
        // Replies with any other tag are ignored.
        if (bean.getWhat() == 1) {
            // The server's message is shown whether or not it reports success. Only a success
            // closes the form, so after a rejected submit the entered values stay.
            BeanResponseBase beanResponseBase = new Gson().fromJson(bean.getResult(), BeanResponseBase.class);
            ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
            if (beanResponseBase.isSuccess()) {
                finish();
            }
        }
    }

    /**
     * A failed call does nothing here, and the form stays open as it was.
     */
    @Override
    public void onFailure(BeanConnectHelp bean) {
    }
}
