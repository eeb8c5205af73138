/*
 * Builds a checkout screen for one product or for a cart's items passed in the launching intent,
 * shows their total, and lets the user pick an address, a coupon and a payment method before
 * creating an order. On start it fills the item list and shows the summed price, then
 * auto-refreshes, which requests the checkout data (request 1); that response fills the payment
 * and coupon dialogs and the default address and clears earlier choices. Confirming sends the
 * create-order request (request 3), whose response stores the order id and opens the Stripe or
 * WeChat payment page. Payment outcomes arrive through onActivityResult, a nonce upload response
 * (request 4) or bus events, and each ends by opening a success page or the order detail page,
 * setting RESULT_OK and finishing. The number passed to setWhat routes each response in onSucess
 * and onFailure.
 */
package com.zenvizo.homefix.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.bean.category.ResponseGoodsDetail2;
import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.data.bean.service.BeanResponseWX;
import com.zenvizo.data.bean.shopping.BeanResponseConfirmOrder;
import com.zenvizo.data.bean.shopping.BeanResponseConfirmPay;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.StripePayActivity;
import com.zenvizo.homefix.customerview.DialogDiscountCoupon;
import com.zenvizo.homefix.customerview.DialogPayType;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.mine.AddressManagerActivity;
import com.zenvizo.homefix.shopping.adapter.AdapterConfirmOrder;
import com.zenvizo.homefix.wxapi.WeChatPayActivity;
import com.zenvizo.utils.BigDecimalHelp;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**创建订单页面
 */
public class ConfirmOrderActivity extends BaseActivity implements DialogDiscountCoupon.NoneuseCouponListner, DialogPayType.PayTypeSelectListener, HttpResponseListener, OnRefreshListener, DialogDiscountCoupon.CouponSelectListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.addaddr)
    TextView addaddr;
    @BindView(R.id.usecoupons)
    TextView usecoupons;
    @BindView(R.id.leftnotes)
    EditText leftnotes;
    @BindView(R.id.totalprice)
    TextView totalprice;
    @BindView(R.id.couponprice)
    TextView couponprice;
    @BindView(R.id.realpay)
    TextView realpay;
    @BindView(R.id.paytype)
    TextView paytype;
    @BindView(R.id.totalpricebottom)
    TextView totalpricebottom;
    @BindView(R.id.btnconfirmtopay)
    Button btnconfirmtopay;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    /**
     * Both dialogs are created in init only when the intent carries items, and they report back
     * through this activity's listener methods.
     */
    private DialogDiscountCoupon dialogDiscountCoupon;
    private DialogPayType dialogPayType;
    /**
     * Sends every network call with this activity as listener; the what number of each call (1
     * load, 3 create order, 4 nonce) selects the branch taken in onSucess.
     */
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * Latest checkout-data response; it stays null until the first load response arrives, so the
     * coupon button does nothing before then.
     */
    private BeanResponseConfirmOrder bean;
    /**
     * Payment method chosen in the pay-type dialog; null means none, which blocks confirming. Its
     * id also decides which payment page dealwithConfirmPay opens.
     */
    private BeanResponseConfirmOrder.DataBean.PaymentListBean paymentListBean;
    /**
     * Chosen coupon, or null for none; its id goes into the create-order request and its discount
     * into the shown totals.
     */
    private BeanResponseConfirmOrder.DataBean.UserCouponListBean userCouponListBean;

    /**
     * Items being ordered: one in single-product mode, the cart's items otherwise. Both the prices
     * and the product JSON are derived from it.
     */
    private List<ResponseGoodsDetail2.DataBean> list = new ArrayList<>();

    private static final int MODE_NORMAL = 1;
    private static final int MODE_FROMCART = 2;
    /**
     * Chosen in init from isFromCart; decides how the intent extra is read and is sent with the
     * order.
     */
    private int currType = MODE_NORMAL;
    /**
     * Empty means no address; filled by the default address in the load response or by the address
     * picker result.
     */
    private String addressId = "";
    /**
     * Store order id from a successful create-order response; empty before then, and used by the
     * nonce upload and by the order detail page.
     */
    private String order_id = "";

    private static final int SDK_PAY_FLAG = 0x0001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Without a data extra the screen finishes at once, leaving the dialogs and the HTTP helper
     * unset. Otherwise the shown totals come from getRealPrice with a zero coupon.
     */
    private void init() {
        title.setText(getString(R.string.confirmorder_title));
        String moneytag = getString(R.string.repaircheck_moneytag);
        if (getIntent().hasExtra("data")) {
            // A single product arrives as one serializable object, a cart as a serializable list.
            if (!getIntent().getBooleanExtra("isFromCart", false)) {
                currType = MODE_NORMAL;
                list.add((ResponseGoodsDetail2.DataBean) getIntent().getSerializableExtra("data"));
            } else {
                currType = MODE_FROMCART;
                list.addAll((List<ResponseGoodsDetail2.DataBean>) getIntent().getSerializableExtra("data"));
            }
            double price = getRealPrice().doubleValue();
            String pricetext = BigDecimalHelp.decimalFormat(price + "");
            totalprice.setText(moneytag + " " + pricetext);
            couponprice.setText(moneytag + " 0.00");
            realpay.setText(moneytag + " " + pricetext);
            totalpricebottom.setText(moneytag + " " + pricetext);

            httpProxyStrategy = new HttpProxyStrategy(this, this);
            dialogDiscountCoupon = new DialogDiscountCoupon(ConfirmOrderActivity.this);
            dialogDiscountCoupon.setNoneuseCouponListner(this);
            dialogDiscountCoupon.setCouponSelectListener(this);
            dialogPayType = new DialogPayType(ConfirmOrderActivity.this);
            dialogPayType.setPayTypeSelectListener(this);

            AdapterConfirmOrder adapterConfirmOrder = null;
            if (currType == MODE_NORMAL) {
                adapterConfirmOrder = new AdapterConfirmOrder(this, list);
            } else {
                adapterConfirmOrder = new AdapterConfirmOrder(this, list);
            }
            recycleview.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));
            recycleview.setNestedScrollingEnabled(false);
            recycleview.setHasFixedSize(true);
            recycleview.setAdapter(adapterConfirmOrder);
            smartrefresh.setOnRefreshListener(this);
            // Triggers onRefresh, which sends the load request; its response sets up the dialogs
            // and the default address.
            smartrefresh.autoRefresh();
        } else {
            finish();
        }
    }

    /**
     * Sums price times quantity for each item. The price is the selling price of the product_sku
     * entry whose id equals the item's cart store_options_id, else the product's own selling
     * price. Example: sku 5 priced "12.50" with number 2 gives 25.00, plus an item without skus at
     * "3.00" times 1, for 28.00. Each price must parse as a BigDecimal or the constructor throws.
     */
    private BigDecimal getRealPrice() {
        BigDecimal totalBigDecimal = new BigDecimal("0");
        totalBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        for (int i = 0; i < list.size(); i++) {
            int skuid = list.get(i).getCart_info().getStore_options_id();
            String currentPrice = list.get(i).getSelling_price();
            if (list.get(i).getProduct_sku() != null && list.get(i).getProduct_sku().size() > 0) {
                for (int j = 0; j < list.get(i).getProduct_sku().size(); j++) {
                    if (skuid == list.get(i).getProduct_sku().get(j).getId()) {
                        currentPrice = list.get(i).getProduct_sku().get(j).getSelling_price();
                        break;
                    }
                }
            }
            int count = list.get(i).getCart_info().getNumber();
            totalBigDecimal = totalBigDecimal.add(new BigDecimal(currentPrice).multiply(new BigDecimal(count)));
        }
        return totalBigDecimal;
    }

    private String getPrice(String price, String count) {
        return BigDecimalHelp.numberFormat(Double.parseDouble(price) * Double.parseDouble(count));
    }

    /**
     * Handles the create-order response (request 3). On failure only the server message is shown
     * and no order id is kept.
     */
    private void dealwithConfirmPay(String result) {
        BeanResponseConfirmPay bean = new Gson().fromJson(result, BeanResponseConfirmPay.class);
        if (bean.isSuccess()) {
            // Stored before any payment page opens, so later failure or nonce handling refers to
            // this order.
            order_id = bean.getData().getStore_order_id();

            // 2, 3: Stripe; 7, 8: WeChat; other payment ids start no payment page
            switch (paymentListBean.getId() + "") {
                case "2":
                case "3":
                    String stripePayInfo = bean.getData().getPayment_information();
                    payByStripe(order_id, stripePayInfo);
                    break;
                case "7":
                case "8":
                    // The payment information field holds a JSON string, which is parsed again
                    // into the WeChat pay request for the WeChat page; its result comes back with
                    // request code 10001.
                    BeanResponseWX beanResponseWX = new Gson().fromJson(bean.getData().getPayment_information(), BeanResponseWX.class);
                    IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                    intentBuild.getIntent().putExtra("data", beanResponseWX);
                    intentBuild.toOtherPage(ConfirmOrderActivity.this, WeChatPayActivity.class, 10001);
                    break;
                default:
                    break;
            }
        } else {
            ToastUtils.getInstance().makeText(bean.getMsg()).show();
        }
    }

    /**
     * Opens the Stripe page with the order id and the client secret from the create-order
     * response, marked as a shopping order, with request code 1004.
     */
    private void payByStripe(String id, String token) {
        IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
        intentBuild.getIntent().putExtra("orderId", id).putExtra("clientSecret", token).putExtra("isShoppingOrder", true);
        intentBuild.toOtherPage(ConfirmOrderActivity.this, StripePayActivity.class, 1004);
    }

    /**
     * Sends a payment nonce together with the stored order_id as request 4; a successful response
     * leads to PaySuccessOnline, a failed one only shows the message.
     */
    private void uploadNonce(String nonce) {
        httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(4).setShowLodingDialog(true).setUrl(HttpUrl.sendNonce).setMap(HttpParamsHelp.getInstance().paramsSendNonce(nonce, order_id)));
    }


    @OnClick({R.id.back, R.id.usecoupons, R.id.paytype, R.id.btnconfirmtopay, R.id.addaddr, R.id.leftnotes, R.id.edit})
    public void onViewClicked(View view) {
        // Coupon choice waits for the load response because the coupon dialog's list and total are
        // filled there.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.usecoupons:
                if (bean == null) {
                    return;
                }
                dialogDiscountCoupon.show();

                break;
            case R.id.paytype:
                dialogPayType.show();

                break;
            case R.id.btnconfirmtopay:

                // Both checks run before any request, so an order is created only once a payment
                // method and an address are set; each reload clears the payment method, so it must
                // be chosen again.
                if (paymentListBean == null) {
                    ToastUtils.getInstance().makeText("請選擇支付方式").show();
                    return;
                }
                if (addressId == null || addressId.equals("")) {
                    ToastUtils.getInstance().makeText("請選擇地址").show();
                    return;
                }
                commitOrder();
                break;
            case R.id.addaddr:
            case R.id.edit:
                // Opens the address list in select mode; the chosen id and address text return
                // through onActivityResult with request code 100.
                IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                intentBuild.getIntent().putExtra("tag", "select");
                intentBuild.toOtherPage(ConfirmOrderActivity.this, AddressManagerActivity.class, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                addressId = data.getStringExtra("id");
                addaddr.setText(data.getStringExtra("addr"));
            } else if (requestCode == 106) {
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == 10001) {
                if (data.hasExtra("errorCode")) {
                    int type = data.getIntExtra("errorCode", -1);
                    if (type == 0) {
                        PaySuccessOnline();
                    } else if (type == -2) {
                        PayFailedOperation();
                    } else if (type == -1) {
                        PayFailedOperation();
                    }
                }

            }
        }
    }

    /**
     * Sends the create-order request (request 3) with the address, the payment id, the coupon id
     * or an empty string, the note text, the product JSON and whether the items came from the
     * cart. Callers must have checked that paymentListBean is set.
     */
    private void commitOrder() {

        String coupon = getStoreProduct();
        String couponid = "";
        if (userCouponListBean != null) {
            couponid = userCouponListBean.getId() + "";
        }
        httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(3).setShowLodingDialog(true).setUrl(HttpUrl.createOrder)
                .setMap(HttpParamsHelp.getInstance().paramsCreateOrder(addressId, paymentListBean.getId() + "", couponid, leftnotes.getText().toString(), coupon, currType == MODE_FROMCART)));
    }

    /**
     * Builds the products JSON by hand, with every value quoted as a string. Single mode writes
     * only the first item; cart mode writes one object per item and drops the trailing comma.
     * Example: two cart items give [{"id":"a",...},{"id":"b",...}].
     */
    private String getStoreProduct() {
        StringBuffer stringBuffer = new StringBuffer();
        if (currType == MODE_NORMAL) {
            stringBuffer.append("[{");
            stringBuffer.append("\"id\":\"");
            stringBuffer.append(list.get(0).getId());
            stringBuffer.append("\",\"number\":\"");
            stringBuffer.append(list.get(0).getCart_info().getNumber());
            stringBuffer.append("\",\"options_id\":\"");
            stringBuffer.append(list.get(0).getCart_info().getStore_options_id());
            stringBuffer.append("\"}]");
        } else {
            stringBuffer.append("[");
            for (int i = 0; i < list.size(); i++) {
                stringBuffer.append("{\"id\":\"");
                stringBuffer.append(list.get(i).getId());
                stringBuffer.append("\",\"number\":\"");
                stringBuffer.append(list.get(i).getCart_info().getNumber());
                stringBuffer.append("\",\"options_id\":\"");
                stringBuffer.append(list.get(i).getCart_info().getStore_options_id());
                stringBuffer.append("\"}");
                stringBuffer.append(",");
            }
            // Length 1 means only the opening bracket was written, as with an empty list, so there
            // is no comma to remove and the result is [].
            if (stringBuffer.length() > 1)
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            stringBuffer.append("]");
        }
        return stringBuffer.toString();
    }

    @Override
    public void NoneuseCouponEnent() {
        usecoupons.setText(getString(R.string.doNotUseCoupon));
        userCouponListBean = null;
        couponprice.setText("HK$ 0.00");
        realpay.setText(totalprice.getText().toString());
        totalpricebottom.setText(totalprice.getText().toString());
    }

    @Override
    public void selectPayType(int position) {
        paymentListBean = dialogPayType.getList().get(position);
        paytype.setText(paymentListBean.getName());
    }

    @Override
    public void onFailure(BeanConnectHelp help) {
        if (help.getWhat() == 1) {
            smartrefresh.finishRefresh();
        }
    }

    @Override
    public void onSucess(BeanConnectHelp help) {
        if (help.getWhat() == 1) {
            smartrefresh.finishRefresh();
            bean = new Gson().fromJson(help.getResult(), BeanResponseConfirmOrder.class);
            if (bean.isSuccess()) {
                if (bean.getData().getPayment_list() != null) {
                    dialogPayType.setList(bean.getData().getPayment_list());
                }
                if (bean.getData().getUser_coupon_list() != null) {
                    dialogDiscountCoupon.setList(bean.getData().getUser_coupon_list());
                }
                // The coupon dialog gets the items' total. In cart mode it is rounded to two
                // places half-up, so 28.005 becomes 28.01.
                if (currType == MODE_NORMAL) {
                    double price = getRealPrice().doubleValue();
                    dialogDiscountCoupon.setTotalPrice(price);
                } else {
                    BigDecimal bigDecimal = getRealPrice();
                    double pricedouble = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    dialogDiscountCoupon.setTotalPrice(pricedouble);
                }
                // The first address in the list becomes the default; having no addresses clears
                // the choice, so confirming asks for one.
                if (bean.getData().getUser_address_list() != null && !bean.getData().getUser_address_list().equals("") && bean.getData().getUser_address_list().size() > 0) {
                    addaddr.setText(bean.getData().getUser_address_list().get(0).getProvince_name() + bean.getData().getUser_address_list().get(0).getCity_name() + bean.getData().getUser_address_list().get(0).getAddress_info());
                    addressId = bean.getData().getUser_address_list().get(0).getId() + "";
                } else {
                    addaddr.setText("");
                    addressId = "";
                }
                // Every reload clears the chosen payment method and coupon. The totals lose the
                // discount, as with no coupon, and both labels are blanked, so the screen never
                // shows a stale choice.
                paymentListBean = null;
                userCouponListBean = null;
                NoneuseCouponEnent();
                usecoupons.setText("");
                paytype.setText("");
            } else {
                ToastUtils.getInstance().makeText(bean.getMsg()).show();
            }
        } else if (help.getWhat() == 3) {
            dealwithConfirmPay(help.getResult());
        } else if (help.getWhat() == 4) {
            BeanResponseBase beanResponseBase = new Gson().fromJson(help.getResult(), BeanResponseBase.class);
            if (beanResponseBase.isSuccess()) {
                LogUtils.d("nonce  send success");
                PaySuccessOnline();
            } else {
                ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
            }
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(1).setShowLodingDialog(false).setUrl(HttpUrl.confirmOrder_v2).setMap(HttpParamsHelp.getInstance().paramsCommon()));
    }

    @Override
    public void CouponSelectEvent(BeanResponseConfirmOrder.DataBean.UserCouponListBean bean) {
        usecoupons.setText(bean.getName());
        userCouponListBean = bean;
        couponprice.setText("HK$ " + BigDecimalHelp.decimalFormat(bean.getDiscounts_price()));
        if (currType == MODE_NORMAL) {
            double price = getRealPrice().doubleValue();
            double couponpricedouble = Double.parseDouble(bean.getDiscounts_price());
            String realpriceString = BigDecimalHelp.decimalFormat(BigDecimalHelp.numberFormat(price - couponpricedouble));
            realpay.setText("HK$ " + realpriceString);
            totalpricebottom.setText("HK$ " + realpriceString);
        } else {
            BigDecimal bigDecimal = getRealPrice().subtract(new BigDecimal(bean.getDiscounts_price()));
            String realpriceString = BigDecimalHelp.decimalFormat(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
            realpay.setText("HK$ " + realpriceString);
            totalpricebottom.setText("HK$ " + realpriceString);
        }
    }

    /**
     * Opens the order detail page for order_id, then sets RESULT_OK and finishes, so the caller
     * gets a result even when payment failed.
     */
    private void PayFailedOperation() {
        IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
        intentBuild.getIntent().putExtra("id", order_id);
        intentBuild.toOtherPage(ConfirmOrderActivity.this, ShoppingOrderDetailActivity.class);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Bus handler for the payment-success tag, run on the main thread; it opens the success page
     * with request 106 and closes with RESULT_OK.
     */
    @Subscribe(tags = {@Tag("TAG_PAY_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void paySuccess(String message) {
        IntentHelp.getInstance().getIntentBuild().toOtherPage(this, PaySuccessActivity.class, 106);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Bus handler for the payment-failed tag; it takes the same path as a failed WeChat result.
     */
    @Subscribe(tags = {@Tag("TAG_PAY_FAILED")}, thread = EventThread.MAIN_THREAD)
    public void payFailed(String data) {
        PayFailedOperation();
    }

    /**
     * Same as paySuccess but first shows the success toast; used for WeChat success and for a
     * successful nonce upload.
     */
    private void PaySuccessOnline() {
        ToastUtils.getInstance().makeText(getString(R.string.paysuccess_title)).show();
        IntentHelp.getInstance().getIntentBuild().toOtherPage(this, PaySuccessActivity.class, 106);
        setResult(RESULT_OK);
        finish();
    }


}
