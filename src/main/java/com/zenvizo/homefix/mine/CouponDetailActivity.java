/*
 * Shows the details of one user coupon. On creation it reads the user_coupon_id extra and sends a
 * single detail request tagged what=1, or closes at once if the extra is absent. The response
 * comes back through onSucess, which parses it with Gson and passes the data to updateUI to fill
 * the labels and the notice web view. The shop-now button returns RESULT_OK to the caller, while
 * back returns without setting a result.
 */
package com.zenvizo.homefix.mine;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.zenvizo.data.bean.mine.BeanResponseDiscountCouponDetail;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.customerview.X5WebView;
import com.zenvizo.utils.BigDecimalHelp;
import com.google.gson.Gson;

public class CouponDetailActivity extends BaseActivity implements HttpResponseListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.commoncoupon)
    TextView commoncoupon;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.uselimit)
    TextView uselimit;
    @BindView(R.id.btnshoppingnow)
    Button btnshoppingnow;
    @BindView(R.id.webview)
    X5WebView webview;

    @BindView(R.id.userknowntitle)
    TextView userknowntitle;

    /**
     * Only used to build the detail request's parameters. It stays empty when the screen finishes
     * for lack of the extra.
     */
    private String user_coupon_id = "";

    private HttpProxyStrategy httpProxyStrategy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the window surface is created with a translucent pixel
        // format.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_coupon_detail);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        title.setText(getString(R.string.coupondetail_title));
        // Without the extra there is nothing to load, so the screen finishes without sending any
        // request and httpProxyStrategy stays null.
        if (getIntent().hasExtra("user_coupon_id")){
            user_coupon_id = getIntent().getStringExtra("user_coupon_id");
            httpProxyStrategy = new HttpProxyStrategy(this,this);

            // The what value 1 tags this request so onSucess can recognise its response, and a
            // loading dialog is shown while it runs.
            httpProxyStrategy.createNewCall(new BeanConnectHelp()
                    .setWhat(1)
                    .setShowLodingDialog(true)
                    .setUrl(HttpUrl.discountCouponDetail)
                    .setMap(HttpParamsHelp.getInstance().paramsDiscountCouponDetail(user_coupon_id))
            );
        }else {
            finish();
        }

    }

    @Override
    public void onFailure(BeanConnectHelp help) {

    }

    @Override
    public void onSucess(BeanConnectHelp help) {

        // Only responses tagged 1 are handled. A success is drawn by updateUI, and a
        // server-reported failure shows the server's message in a toast instead.
        if (help.getWhat() == 1){
            Gson gson = new Gson();
            BeanResponseDiscountCouponDetail beanResponseDiscountCouponDetail = gson.fromJson(help.getResult(),BeanResponseDiscountCouponDetail.class);
            if (beanResponseDiscountCouponDetail.isSuccess()){
                updateUI(beanResponseDiscountCouponDetail.getData());
            }else {
                ToastUtils.getInstance().makeText(beanResponseDiscountCouponDetail.getMsg()).show();
            }
        }
    }

    /**
     * All values come from user_coupon_details. Both amounts go through
     * BigDecimalHelp.decimalFormat and get an HK$ prefix, and the minimum-spend threshold is
     * wrapped in fixed text before and after.
     */
    private void updateUI(BeanResponseDiscountCouponDetail.DataBean data) {
        name.setText(data.getUser_coupon_details().getName());

        time.setText("有效期至："+data.getUser_coupon_details().getEffective_date_format());

        commoncoupon.setText("全場通用券");
        price.setText("HK$"+ BigDecimalHelp.decimalFormat(data.getUser_coupon_details().getDiscounts_price()));

        uselimit.setText("滿HK$"+ BigDecimalHelp.decimalFormat(data.getUser_coupon_details().getMeet_price())+"可使用");

        // The notice value is loaded as a URL. A null or empty value leaves the web view
        // untouched.
        if (data.getCoupon_use_notice()!= null && !data.getCoupon_use_notice().equals("")){
            webview.loadUrl(data.getCoupon_use_notice());
        }
    }

    @OnClick({R.id.back, R.id.btnshoppingnow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnshoppingnow:

                // RESULT_OK tells the caller that shopping was chosen. DiscountCouponActivity
                // answers RESULT_OK under request code 100 by closing as well, whereas back
                // finishes without setting any result.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
