/*
 * Lets the user enter or edit a delivery address and send it to the server. init prepares the city
 * dialog, the confirmation dialog, the HTTP helper and the two checkbox icons; in edit mode it
 * also fills the form from an address passed in the intent. Values picked elsewhere come back into
 * fields: the area code from AreaCodeActivity through onActivityResult, and the province and city
 * ids from the city dialog. Saving runs checkInput and then shows the confirmation dialog; its
 * right button sends the request, and a successful reply closes the screen with RESULT_OK.
 */
package com.zenvizo.homefix.shopping;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.zenvizo.data.bean.common.BeanResponseCitySelect;
import com.zenvizo.data.bean.mine.BeanResponseAddressManager;
import com.zenvizo.homefix.AreaCodeActivity;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.DialogCitySelect;
import com.zenvizo.homefix.customerview.DialogShowMessage;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.utils.Constants;
import com.zenvizo.utils.IntentHelp;
import com.google.gson.Gson;

/**
 * 添加地址界面
 */
public class AddAddressActivity extends BaseActivity implements DialogCitySelect.CitySelectOverListener
        , HttpResponseListener, DialogShowMessage.RightBtnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.tel)
    EditText tel;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.addressdetail)
    EditText addressdetail;
    @BindView(R.id.setdefault)
    TextView setdefault;//默认地址
    @BindView(R.id.store)
    Button store;
    @BindView(R.id.areacode)
    TextView areacode;
    /**
     * The address being edited; set only in edit mode.
     */
    private BeanResponseAddressManager.DataBean bean;

    private DialogCitySelect dialogCitySelect;
    private DialogShowMessage dialogShowMessage;
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * Icons for the default-address toggle, sized once in init so setCompoundDrawables can draw
     * them.
     */
    private Drawable noselect, selected;
    /**
     * Sent with the request as the default flag; init and changeDefaultAddr keep it in step with
     * the icon on setdefault.
     */
    private boolean isDefault = false;//默认不勾选

    private final int MODE_NORMAL = 0, MODE_EDIT = 1;
    private int currMode = MODE_NORMAL;
    /**
     * Both stay empty strings until the city dialog or an edited address sets them, and they are
     * sent as they are.
     */
    private String cityId = "", provinceId = "";
    /**
     * Empty in add mode; in edit mode it holds the edited address id, which goes into the save
     * request.
     */
    private String userAddressId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        title.setText(getString(R.string.addaddr_title));

        dialogCitySelect = new DialogCitySelect(this);
        dialogCitySelect.setCitySelectOverListener(this);

        dialogShowMessage = new DialogShowMessage(this);
        dialogShowMessage.setContent(getString(R.string.confirmStore));
        dialogShowMessage.setRightBtnClickListener(this);

        // The activity is passed as the listener, so request results arrive in onSucess and
        // onFailure.
        httpProxyStrategy = new HttpProxyStrategy(this, this);

        //筛选框-没选中
        noselect = getResources().getDrawable(R.mipmap.cart_img04);
        // Bounds are required here: setCompoundDrawables draws nothing for a drawable without
        // bounds, unlike the variant that uses intrinsic bounds.
        noselect.setBounds(0, 0, noselect.getMinimumWidth(), noselect.getMinimumHeight());
        //筛选框-选中
        selected = getResources().getDrawable(R.mipmap.cart_img05);
        selected.setBounds(0, 0, selected.getMinimumWidth(), selected.getMinimumHeight());

        currMode = MODE_NORMAL;
        // Edit mode applies only when the extra "tag" equals "edit"; any other value, or no extra,
        // leaves the screen in add mode with an empty form.
        if (getIntent().hasExtra("tag") && getIntent().getStringExtra("tag").equals("edit")) {
            title.setText(getString(R.string.editaddr_title));
            currMode = MODE_EDIT;
            bean = (BeanResponseAddressManager.DataBean) getIntent().getSerializableExtra("addrInfo");
            name.setText(bean.getConsignee());
            tel.setText(bean.getTel());
            // The zone is shown with a leading plus, which RightBtnClickEnent strips again before
            // sending.
            areacode.setText("+" + bean.getZone());
            area.setText(bean.getProvince_name() + bean.getCity_name());
            addressdetail.setText(bean.getAddress_info());
            userAddressId = bean.getId();
            // Concatenating with an empty string turns the ids into strings, the same form
            // CitySelectOver stores.
            cityId = "" + bean.getCity();
            provinceId = "" + bean.getProvince();
            if (bean.isDefaultAddr()) { //默认-地址
                isDefault = true;
                setdefault.setCompoundDrawables(selected, null, null, null);//默认勾选
            } else {
                isDefault = false;
                setdefault.setCompoundDrawables(noselect, null, null, null);
            }
        }
    }

    @OnClick({R.id.back, R.id.area, R.id.setdefault, R.id.store, R.id.areacode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.setdefault:
                changeDefaultAddr();
                break;
            case R.id.areacode://选择国际区号
                IntentHelp.getInstance().getIntentBuild().toOtherPage(this, AreaCodeActivity.class, Constants.RequestCode.REQUEST_AREA_CODE);
                break;
            case R.id.area://选择省市区
                dialogCitySelect.show();
                break;
            case R.id.store://保存
                // checkInput shows a toast and stops here on invalid input, so the dialog appears
                // only for a complete form.
                if (!checkInput())
                    break;
                dialogShowMessage.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current area code unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case Constants.RequestCode.REQUEST_AREA_CODE:
                // Shown with a leading plus, in the same form init uses for an edited address.
                String code = data.getStringExtra("AreaCode");
                areacode.setText("+" + code);
                break;
        }
    }

    //默认地址
    private void changeDefaultAddr() {
        // Swaps the icon first, then flips the flag. Example: starting from false, one tap shows
        // the selected icon and sets isDefault to true.
        if (isDefault) {
            setdefault.setCompoundDrawables(noselect, null, null, null);
        } else {
            setdefault.setCompoundDrawables(selected, null, null, null);
        }
        isDefault = !isDefault;
    }

    @Override
    public void CitySelectOver(BeanResponseCitySelect.DataBean provinceBean, BeanResponseCitySelect.DataBean.WithCityBean cityBean) {
        // The ids are kept for the request; the area text is only for display and for the empty
        // check in checkInput.
        provinceId = "" + provinceBean.getId();
        cityId = "" + cityBean.getId();
        area.setText(provinceBean.getName() + cityBean.getName());
    }

    @Override
    public void onSucess(BeanConnectHelp connectHelp) {
        int what = connectHelp.getWhat();
        switch (what) {
            // what 1 is the save request created in RightBtnClickEnent.
            case 1:
                String json = connectHelp.getResult();
                BeanResponseBase bean = new Gson().fromJson(json, BeanResponseBase.class);
                // The server message is shown whether or not the save succeeded.
                ToastUtils.getInstance().makeText(bean.getMsg()).show();
                if (!bean.isSuccess())
                    return;
                // Reached only on success; after a failed save the screen stays open with the
                // entered data.
                setResult(Activity.RESULT_OK);//返回
                finish();

                break;
        }
    }

    @Override
    public void onFailure(BeanConnectHelp connectHelp) {

    }

    @Override
    public void RightBtnClickEnent(View btn) {
        // The same addAddress url is used in both modes; userAddressId is empty when adding and
        // holds the edited id when editing.
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(1)
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.addAddress)
                .setMap(HttpParamsHelp.getInstance().paramsAddAddress(name.getText().toString(),
                        tel.getText().toString(), provinceId, cityId, addressdetail.getText().toString(), isDefault, userAddressId,
                        areacode.getText().toString().replace("+", ""))));
    }

    /**
     * Checks the fields in form order and reports only the first empty one. Example: with name
     * filled and tel empty, it shows the phone prompt and returns false. Text of only spaces
     * counts as filled, because TextUtils.isEmpty checks only for null or zero length.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(name.getText())) {
            ToastUtils.getInstance().makeText("請輸入收貨人").show();
            return false;
        }
        if (TextUtils.isEmpty(tel.getText())) {
            ToastUtils.getInstance().makeText("請輸入聯繫電話").show();
            return false;
        }
        // area is a TextView filled only by the city dialog or by edit mode, so this catches a
        // missing province and city pick.
        if (TextUtils.isEmpty(area.getText())) {
            ToastUtils.getInstance().makeText("請選擇地區").show();
            return false;
        }
        if (TextUtils.isEmpty(addressdetail.getText())) {
            ToastUtils.getInstance().makeText("請輸入詳細地址").show();
            return false;
        }
        return true;
    }
}
