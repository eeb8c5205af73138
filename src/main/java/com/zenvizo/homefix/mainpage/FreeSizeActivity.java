package com.zenvizo.homefix.mainpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.data.bean.mainpage.BeanResponseDropinTime;
import com.zenvizo.data.bean.service.BeanResponseServiceOrderIncome;
import com.zenvizo.homefix.AreaCodeActivity;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.DialogCalendarView;
import com.zenvizo.homefix.customerview.DialogRemind;
import com.zenvizo.homefix.customerview.DialogShowMessage;
import com.zenvizo.homefix.customerview.DialogTimeSelect;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.utils.Constants;
import com.zenvizo.utils.IntentHelp;
import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FreeSizeActivity extends BaseActivity implements DialogRemind.BtnClickListener, DialogCalendarView.SelectChangeListener, DialogTimeSelect.confirmClickListener, HttpResponseListener, DialogShowMessage.RightBtnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.tel)
    EditText tel;
    @BindView(R.id.dropindate)
    TextView dropindate;
    @BindView(R.id.dropintime)
    TextView dropintime;
    @BindView(R.id.need)
    EditText need;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.areacode)
    TextView areacode;
    private DialogRemind dialogRemind;
    private HttpProxyStrategy httpProxyStrategy;
    private DialogCalendarView dialogCalendarView;
    private DialogTimeSelect dialogTimeSelect;
    private List<BeanResponseServiceOrderIncome.DataBean.ServicePeriodTimeBean> list = new ArrayList<>();
    private int timeSelectPosition = -1;
    private DialogShowMessage dialogShowMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_size);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        title.setText(R.string.repaircase_freesize);
        dialogRemind = new DialogRemind(this);
        dialogRemind.setContentText(getString(R.string.dialog_freesizeremind));
        dialogRemind.setBtnClickListener(this);
        httpProxyStrategy = new HttpProxyStrategy(this, this);
        dialogCalendarView = new DialogCalendarView(this);
        dialogCalendarView.setSelectChangeListener(this);
        dialogShowMessage = new DialogShowMessage(this);
        dialogShowMessage.setContent(getString(R.string.confirmSubmit));
        dialogShowMessage.setRightBtnClickListener(this);
        dialogTimeSelect = new DialogTimeSelect(this);
        dialogTimeSelect.setConfirmClickListener(this);
    }

    @OnClick({R.id.back, R.id.dropindate, R.id.dropintime, R.id.btn_submit,R.id.areacode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.dropindate:
                dialogCalendarView.show();
                break;
            case R.id.dropintime:
                if (dialogTimeSelect.isResetTime()) {
                    dialogTimeSelect.show();
                } else {
                    getDropinTime();
                }
                break;
            case R.id.btn_submit:
                if (check()) {
                    dialogShowMessage.show();
                }
                break;
            case R.id.areacode:
                IntentHelp.getInstance().getIntentBuild().toOtherPage(this, AreaCodeActivity.class, Constants.RequestCode.REQUEST_AREA_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == Constants.RequestCode.REQUEST_AREA_CODE) {
            areacode.setText("+"+data.getStringExtra("AreaCode"));
        }
    }

    private void getDropinTime() {
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(2)
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.dropinTime)
                .setMap(new HashMap<String, String>()));
    }

    private void startCommit() {
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(1)
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.freeSizeCheck)
                .setMap(HttpParamsHelp.getInstance().paramsFreeSizeCheck(
                        name.getText().toString(),
                        tel.getText().toString(),
                        "" + list.get(timeSelectPosition).getId(),
                        dropindate.getText().toString(),
                        need.getText().toString(),
                        areacode.getText().toString().replace("+","")
                )));
    }

    private boolean check() {
        if (TextUtils.isEmpty(name.getText())) {
            ToastUtils.getInstance().makeText(getString(R.string.repaircheck_namehint)).show();
            return false;
        }
        if (TextUtils.isEmpty(tel.getText())) {
            ToastUtils.getInstance().makeText(getString(R.string.repaircheck_telhint)).show();
            return false;
        }
        if (TextUtils.isEmpty(dropindate.getText())) {
            ToastUtils.getInstance().makeText(getString(R.string.repaircheck_dropindate_hint)).show();
            return false;
        }
        if (timeSelectPosition == -1) {
            ToastUtils.getInstance().makeText(getString(R.string.repaircheck_dropintime_hint)).show();
            return false;
        }
        return true;
    }

    @Override
    public void onKnownClick(View view) {
        finish();
    }

    @Override
    public void selectChange(MaterialCalendarView widget, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String datastr = simpleDateFormat.format(date);
        dropindate.setText(datastr);
    }

    @Override
    public void timeSelected(int timeSelectPosition, String timeText) {
        this.timeSelectPosition = timeSelectPosition;
        dropintime.setText(timeText);
    }

    @Override
    public void onSucess(BeanConnectHelp beanConnectHelp) {
        if (beanConnectHelp.getWhat() == 1) {
            BeanResponseBase beanResponseBase = new Gson().fromJson(beanConnectHelp.getResult(), BeanResponseBase.class);
            if (beanResponseBase.isSuccess()) {
                dialogRemind.show();
            } else {
                ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
            }
        } else if (beanConnectHelp.getWhat() == 2) {
            BeanResponseDropinTime beanResponseDropinTime = new Gson().fromJson(beanConnectHelp.getResult(), BeanResponseDropinTime.class);
            if (beanResponseDropinTime.isSuccess()) {
                if (beanResponseDropinTime.getData() != null) {
                    list.addAll(beanResponseDropinTime.getData());
                    dialogTimeSelect.setTimeList(list);
                    dialogTimeSelect.show();
                } else {
                    ToastUtils.getInstance().makeText("未獲取到時間").show();
                }
            } else {
                ToastUtils.getInstance().makeText(beanResponseDropinTime.getMsg()).show();
            }
        }
    }

    @Override
    public void onFailure(BeanConnectHelp beanConnectHelp) {

    }

    @Override
    public void RightBtnClickEnent(View view) {
        startCommit();
    }
}
