/*
 * Shows one shop order loaded by its id, and lets the user cancel it, pay for it or confirm
 * receipt. Outcomes reach the rest of the app through package-scoped broadcasts. init reads the
 * intent extras and calls autoRefresh, whose onRefresh callback sends the detail request. Every
 * server call goes through httpProxyStrategy tagged with a "what" code, and onSucess dispatches on
 * it: 1 detail, 2 cancel, 3 receive, 5 payment status, 6 pay types, 8 payment token. Paying chains
 * pay types, then a token, then a Stripe or WeChat screen whose result returns through
 * onActivityResult.
 */
package com.zenvizo.homefix.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.zenvizo.data.bean.service.BeanResponsePayTypeService;
import com.zenvizo.data.bean.service.BeanResponsePaymentInfo;
import com.zenvizo.data.bean.service.BeanResponseWX;
import com.zenvizo.data.bean.shopping.BeanResponseShoppingOrderDetail;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.StripePayActivity;
import com.zenvizo.homefix.category.GoodsDetail2Activity;
import com.zenvizo.homefix.customerview.DialogPayTypeService;
import com.zenvizo.homefix.customerview.DialogShowMessage;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.wxapi.WeChatPayActivity;
import com.zenvizo.utils.BigDecimalHelp;
import com.zenvizo.utils.ImgLoadHelp;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;

public class ShoppingOrderDetailActivity extends BaseActivity implements HttpResponseListener,
        OnRefreshListener, DialogShowMessage.RightBtnClickListener, DialogPayTypeService.SelectConfirmListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.childitemlay)
    LinearLayout childitemlay;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.ordernumber)
    TextView ordernumber;
    @BindView(R.id.ordertime)
    TextView ordertime;
    @BindView(R.id.usecoupon)
    TextView usecoupon;
    @BindView(R.id.releasenote)
    TextView releasenote;
    @BindView(R.id.totalprice)
    TextView totalprice;
    @BindView(R.id.couponprice)
    TextView couponprice;
    @BindView(R.id.realpay)
    TextView realpay;
    @BindView(R.id.paytypeicon)
    ImageView paytypeicon;
    @BindView(R.id.paytypetext)
    TextView paytypetext;
    @BindView(R.id.totalpricebottom)
    TextView totalpricebottom;
    @BindView(R.id.cancelorder)
    Button cancelorder;
    @BindView(R.id.confirmtopay)
    Button confirmtopay;
    @BindView(R.id.confirmreceive)
    Button confirmreceive;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.paytypelay)
    LinearLayout paytypelay;
    @BindView(R.id.paytypeitemlay)
    RelativeLayout paytypeitemlay;
    @BindView(R.id.totaltext)
    TextView totaltext;

    /**
     * Created in init; every request from this screen goes through it and reports back to onSucess
     * or onFailure on this activity.
     */
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * Order id from the "id" extra, sent with every request. It is parsed to int for broadcasts
     * and product clicks, so it must be numeric text or parseInt throws.
     */
    private String store_order_id;
    private DialogShowMessage dialogShowMessage;
    /**
     * Stays -1 unless the launching intent carries "order_message_id"; it is sent unchanged with
     * the detail request.
     */
    private int order_message_id = -1;
    private static final int BUTTON_CANCLEORDER = 1;
    private static final int BUTTON_CONFIRMTOPAY = 2;
    private static final int BUTTON_CONFIRMRECEIVE = 3;
    /**
     * Holds which BUTTON_ constant opened dialogShowMessage; RightBtnClickEnent reads it to choose
     * the action.
     */
    private int currSelect;
    private DialogPayTypeService dialogPayTypeService;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Payment method id, first taken from the order detail and then replaced by the user's choice
     * in SelectConfirmEvent. While it is -1, no pay type is preselected.
     */
    private int paymentId = -1;
    /**
     * Broadcast actions sent after cancel, receipt and online payment; each carries the order id
     * as an int extra "id".
     */
    private static final String CANCEL_ORDER_FILTER="repair.shpiingorder.cancelorder";
    private static final String RECEIVER_ORDER_FILTER="repair.shopping.receiveorder";
    private static final String WAIT_FOR_PAY_FILTER="repair.shopping.waitforpay";



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a payment screen closed any other way leaves the
        // order as shown.
        if (resultCode == RESULT_OK) {
            // 10001 is the request code dealwithAccessToken uses for WeChatPayActivity. Only
            // errorCode 0 counts as paid; any other code, or no errorCode extra, does nothing.
            if (requestCode == 10001) {
                //微信
                if (data.hasExtra("errorCode")) {
                    if (data.getIntExtra("errorCode", -1) == 0) {//支付成功
                        PaySuccessOnline();
                        return;
                    }
                }
            } else if (requestCode == 1004) {
                //stripe
                IntentHelp.getInstance().getIntentBuild().toOtherPage(this,PaySuccessActivity.class,106);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_order_detail);
        // Binding must follow setContentView so the @BindView fields exist before init touches
        // title and smartrefresh.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Without an "id" extra there is no order to load, so the screen closes at once.
        if (getIntent().hasExtra("id")) {
            store_order_id = getIntent().getStringExtra("id");
            if (getIntent().hasExtra("order_message_id")) {
                order_message_id = getIntent().getIntExtra("order_message_id", -1);
            }
            title.setText(getString(R.string.shoppingorderdetail_title));
            httpProxyStrategy = new HttpProxyStrategy(this, this);
            dialogShowMessage = new DialogShowMessage(this);
            dialogShowMessage.setRightBtnClickListener(this);
            dialogPayTypeService = new DialogPayTypeService(this);
            dialogPayTypeService.setSelectConfirmListener(this);
            smartrefresh.setOnRefreshListener(this);
            // autoRefresh shows the spinner and calls onRefresh, which sends the first detail
            // request; the listener must be set before this call.
            smartrefresh.autoRefresh();
        } else {
            finish();
        }
    }

    @OnClick({R.id.back, R.id.cancelorder, R.id.confirmtopay,R.id.confirmreceive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancelorder:  //取消订单
                // Cancel and receive share one dialog; currSelect records which action its right
                // button should run.
                currSelect = BUTTON_CANCLEORDER;
                dialogShowMessage.setContent(getString(R.string.dialog_confirmcancel));
                dialogShowMessage.show();
                break;
            case R.id.confirmtopay: //去支付
                currSelect = BUTTON_CONFIRMTOPAY;
                // While the cached list is empty, request 6 is sent and its reply opens the
                // dialog. After a non-empty list is stored, later taps show the dialog directly.
                if (dialogPayTypeService.getList().size() < 1) {
                    getStorePayType();
                } else {
                    dialogPayTypeService.show();
                }
                break;
            case R.id.confirmreceive: //确认收货
                currSelect=BUTTON_CONFIRMRECEIVE;
                dialogShowMessage.setContent(getString(R.string.dialog_confirmreceive));
                dialogShowMessage.show();
                break;
        }

    }

    private void getStorePayType() {
        BeanConnectHelp connectHelp = new BeanConnectHelp();
        // what 6 routes the reply to dealwithPayTypeResult, with a loading dialog shown while the
        // request runs.
        connectHelp.setWhat(6).setShowLodingDialog(true).setUrl(HttpUrl.storePayType)
                .setMap(HttpParamsHelp.getInstance().paramsCommon());
        httpProxyStrategy.createNewCall(connectHelp);
    }

    @Override
    public void onFailure(BeanConnectHelp beanConnectHelp) {
        // Only the detail request uses the pull-to-refresh spinner, so only its failure needs to
        // stop it.
        if (beanConnectHelp.getWhat() == 1) {
            smartrefresh.finishRefresh();
        }
    }

    @Override
    public void onSucess(BeanConnectHelp beanConnectHelp) {
        if (beanConnectHelp.getWhat() == 1) {
            // The spinner is stopped before parsing, so it ends whether or not the server reports
            // success.
            smartrefresh.finishRefresh();
            BeanResponseShoppingOrderDetail response = new Gson().fromJson(beanConnectHelp.getResult(), BeanResponseShoppingOrderDetail.class);
            if (response.isSuccess()) {
                dealwithOrderDetailResult(response.getData());
            } else {
                ToastUtils.getInstance().makeText(response.getMsg()).show();
            }
        } else if (beanConnectHelp.getWhat() == 2) {//取消订单
            BeanResponseBase response = new Gson().fromJson(beanConnectHelp.getResult(), BeanResponseBase.class);
            if (response.isSuccess()) {
                ToastUtils.getInstance().makeText("訂單已取消").show();
                // The broadcast is limited to this app's package and carries the numeric order id
                // so receivers can update the matching order.
                Intent intent = new Intent(CANCEL_ORDER_FILTER);
                intent.setPackage(this.getPackageName());
                intent.putExtra("id",Integer.parseInt(store_order_id));
                sendBroadcast(intent);
                finish();
            } else {
                ToastUtils.getInstance().makeText(response.getMsg()).show();
            }
        } else if (beanConnectHelp.getWhat() == 3) {//确认收货
            // Same handling as cancel, but it broadcasts RECEIVER_ORDER_FILTER so listeners can
            // mark the order as received.
            BeanResponseBase response = new Gson().fromJson(beanConnectHelp.getResult(), BeanResponseBase.class);
            if (response.isSuccess()) {
                ToastUtils.getInstance().makeText("已接收").show();
                Intent intent1 = new Intent(RECEIVER_ORDER_FILTER);
                intent1.setPackage(this.getPackageName());
                intent1.putExtra("id",Integer.parseInt(store_order_id));
                sendBroadcast(intent1);
                finish();
            } else {
                ToastUtils.getInstance().makeText(response.getMsg()).show();
            }

        } else if (beanConnectHelp.getWhat() == 5) {//订单支付状态
            // Reply to uploadNonce; success is handled exactly like a WeChat success in
            // onActivityResult.
            BeanResponseBase response = new Gson().fromJson(beanConnectHelp.getResult(), BeanResponseBase.class);
            if (response.isSuccess()) {
                PaySuccessOnline();
            } else {
                ToastUtils.getInstance().makeText(response.getMsg()).show();
            }

        } else if (beanConnectHelp.getWhat() == 6) {
            dealwithPayTypeResult(beanConnectHelp);
        } else if (beanConnectHelp.getWhat() == 8) {
            dealwithAccessToken(beanConnectHelp);
        }
    }


    /***
     * 线上支付成功后维护
     */
    private void PaySuccessOnline() {
        // Opens the success page, tells WAIT_FOR_PAY_FILTER listeners which order was paid, then
        // closes this screen so the unpaid view is not returned to.
        ToastUtils.getInstance().makeText(getString(R.string.paysuccess_title)).show();
        IntentHelp.getInstance().getIntentBuild().toOtherPage(this,PaySuccessActivity.class,106);
        LogUtils.d("nonce  send success");
        Intent intent = new Intent();
        intent.setPackage(this.getPackageName());
        intent.setAction(WAIT_FOR_PAY_FILTER);
        intent.putExtra("id",Integer.parseInt(store_order_id));
        sendBroadcast(intent);
        finish();
    }

    private void dealwithAccessToken(BeanConnectHelp beanConnectHelp) {
        BeanResponsePaymentInfo response = new Gson().fromJson(beanConnectHelp.getResult(), BeanResponsePaymentInfo.class);
        if (response.isSuccess()) {
            // The int id is turned into text for the switch; for example 7 becomes "7" and takes
            // the WeChat branch. Ids 2 and 3 open StripePayActivity, and any other id does
            // nothing.
            switch (paymentId + "") {
                case "2":
                case "3":
                    IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                    // For Stripe, the server's access token is passed as clientSecret, together
                    // with the order id and a flag marking it as a shop order; the result returns
                    // under 1004.
                    intentBuild.getIntent().putExtra("orderId", store_order_id).putExtra("clientSecret", response.getData().getAccessToken()).putExtra("isShoppingOrder", true);
                    intentBuild.toOtherPage(this, StripePayActivity.class, 1004);
                    break;
                case "7":
                case "8":
                    // For WeChat, the access token field itself holds JSON. It is parsed into a
                    // BeanResponseWX and passed on, and the result returns under 10001.
                    BeanResponseWX responseWX = new Gson().fromJson(response.getData().getAccessToken(), BeanResponseWX.class);
                    IntentHelp.IntentBuild wxIntentBuild = IntentHelp.getInstance().getIntentBuild();
                    wxIntentBuild.getIntent().putExtra("data", responseWX);
                    wxIntentBuild.toOtherPage(this, WeChatPayActivity.class, 10001);
                    break;
            }
        } else {
            ToastUtils.getInstance().makeText(response.getMsg()).show();
        }
    }


    private void dealwithPayTypeResult(BeanConnectHelp beanConnectHelp) {
        BeanResponsePayTypeService response = new Gson().fromJson(beanConnectHelp.getResult(), BeanResponsePayTypeService.class);
        if (response.isSuccess()) {
            // A null or empty list shows no dialog and leaves the cached list empty, so the next
            // pay tap fetches again.
            if (response.getData() != null && !response.getData().equals("") && response.getData().size() > 0) {
                // Marks the entry matching paymentId as selected, stopping at the first match. For
                // example, an order saved with method 3 opens the dialog with the id 3 entry
                // checked.
                if (paymentId != -1) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        if (response.getData().get(i).getId() == paymentId) {
                            response.getData().get(i).setSelect(true);
                            break;
                        }
                    }
                }
                // Storing the list here is what lets onViewClicked skip the fetch on later taps.
                dialogPayTypeService.setList(response.getData());
                dialogPayTypeService.show();
            }
        } else {
            ToastUtils.getInstance().makeText(response.getMsg()).show();
        }
    }


    private void dealwithOrderDetailResult(BeanResponseShoppingOrderDetail.DataBean data) {
        name.setText(data.getUser_address().getConsignee());
        tel.setText(data.getUser_address().getTel());
        // Province, city and street text are joined with no separator.
        address.setText(data.getUser_address().getProvince() + data.getUser_address().getCity() + data.getUser_address().getAddress_info());
        ordernumber.setText(getString(R.string.order_ordernumber) + data.getStore_order_sn());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        // created_at is a string of seconds since the epoch; multiplying by 1000 gives the
        // milliseconds that format expects. parseLong throws if the string is not numeric.
        ordertime.setText(simpleDateFormat.format(Long.parseLong(data.getCreated_at()) * 1000L));
        addChildItem(childitemlay, data);
        // When the coupon name is absent or empty, the view keeps whatever text it already has.
        if (data.getCoupon_name() != null && !data.getCoupon_name().toString().equals("")) {
            usecoupon.setText(data.getCoupon_name().toString());
        }
        if(data.getLevel_message()!=null&&!data.getLevel_message().equals("")){
            releasenote.setText(data.getLevel_message());
        }else {
            releasenote.setText(getString(R.string.shoppingorderdetail_usecouponhint));
        }
        totalprice.setText("HK$ " + BigDecimalHelp.decimalFormat(data.getProduct_total()));
        couponprice.setText("HK$ " + BigDecimalHelp.decimalFormat(data.getCoupon_total()));
        realpay.setText("HK$ " + BigDecimalHelp.decimalFormat(data.getOrder_total()));
        String name = data.getPayment_name();
        paytypetext.setText(name + "支付");
        ImgLoadHelp.getInstance().loadNetImg(getApplicationContext(), paytypeicon, data.getPayment_image());
        // Saved so the pay type dialog can preselect the method already on the order.
        paymentId = data.getPayment_id();
        totalpricebottom.setText("HK$ " + BigDecimalHelp.decimalFormat(data.getOrder_total()));
        // Buttons are reset to hidden and the pay type row to visible before the status switch.
        // This way a refresh after a status change never leaves earlier buttons showing.
        cancelorder.setVisibility(View.GONE);
        confirmtopay.setVisibility(View.GONE);
        confirmreceive.setVisibility(View.GONE);
        paytypeitemlay.setVisibility(View.VISIBLE);
        // Status 0 offers cancel and pay and hides the pay type row. Status 1 hides the bottom
        // total and offers only confirm receipt. Any other status shows no action buttons.
        switch (data.getStatus()) {
            case 0:
                cancelorder.setVisibility(View.VISIBLE);
                confirmtopay.setVisibility(View.VISIBLE);
                paytypeitemlay.setVisibility(View.GONE);
                break;
            case 1:
                totaltext.setVisibility(View.GONE);
                totalpricebottom.setVisibility(View.GONE);
                confirmreceive.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void addChildItem(LinearLayout layout, BeanResponseShoppingOrderDetail.DataBean data) {
        // Cleared first so each refresh replaces the product rows instead of appending duplicates.
        layout.removeAllViews();
        for (int i = 0; i < data.getOrder_product().size(); i++) {
            // Inflated without a parent; the row is attached to layout by addView below.
            View view = LayoutInflater.from(this).inflate(R.layout.items_shoppingorder_child, null, false);
            ImageView icon = view.findViewById(R.id.icon);
            TextView name = view.findViewById(R.id.name);
            TextView servicetype = view.findViewById(R.id.servicetype);
            TextView price = view.findViewById(R.id.price);
            TextView num = view.findViewById(R.id.num);
            ImgLoadHelp.getInstance().loadNetImg(getApplicationContext(), icon, data.getOrder_product().get(i).getImage());
            name.setText(data.getOrder_product().get(i).getName());
            servicetype.setText(data.getOrder_product().get(i).getOptions_name().toString());
            price.setText("HK$ " + BigDecimalHelp.decimalFormat(data.getOrder_product().get(i).getOptions_price()));
            num.setText("X" + data.getOrder_product().get(i).getNumber());
            // Copied into a final local so each row's click opens its own product. It is parsed to
            // int only on click, so a non-numeric id throws at that moment.
            final String id = data.getOrder_product().get(i).getId();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                    intentBuild.getIntent().putExtra("id", Integer.parseInt(id));
                    intentBuild.toOtherPage(ShoppingOrderDetailActivity.this, GoodsDetail2Activity.class);
                }
            });
            layout.addView(view);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reached from autoRefresh in init, from a manual pull, and from paySuccess.
        getOrderDetail();
    }

    /***
     * 获取商城订单详情
     */
    private void getOrderDetail() {
        BeanConnectHelp connectHelp = new BeanConnectHelp();
        // No loading dialog here, since the refresh spinner already shows progress;
        // order_message_id is sent as -1 when none was passed.
        connectHelp.setWhat(1).setShowLodingDialog(false).setUrl(HttpUrl.shoppingOrderDetail)
                .setMap(HttpParamsHelp.getInstance().paramsShoppingOrderDetail(store_order_id, order_message_id));
        httpProxyStrategy.createNewCall(connectHelp);
    }

    @Override
    public void RightBtnClickEnent(View v) {
        // BUTTON_CONFIRMTOPAY has no case because payment is confirmed through
        // dialogPayTypeService, not this dialog.
        switch (currSelect) {
            case BUTTON_CANCLEORDER:
                cancelOrder();
                break;
            case BUTTON_CONFIRMRECEIVE:
                receiveOrder();
                break;
        }
    }

    @Override
    public void SelectConfirmEvent(BeanResponsePayTypeService.DataBean dataBean) {
        // Stored before the request so dealwithAccessToken knows which payment screen to open when
        // reply 8 arrives.
        paymentId = dataBean.getId();
        BeanConnectHelp beanConnectHelp = new BeanConnectHelp();
        beanConnectHelp.setWhat(8).setShowLodingDialog(true).setUrl(HttpUrl.storePayAccessToken)
                .setMap(HttpParamsHelp.getInstance().paramsStorePayAccessToken(dataBean.getId() + "", store_order_id));
        httpProxyStrategy.createNewCall(beanConnectHelp);
    }

    private void uploadNonce(String nonce) {
        BeanConnectHelp beanConnectHelp = new BeanConnectHelp();
        beanConnectHelp.setWhat(5).setShowLodingDialog(true).setUrl(HttpUrl.sendNonce)
                .setMap(HttpParamsHelp.getInstance().paramsSendNonce(nonce, store_order_id));
        httpProxyStrategy.createNewCall(beanConnectHelp);
    }

    private void receiveOrder(){
        BeanConnectHelp help=new BeanConnectHelp();
        help.setWhat(3).setShowLodingDialog(true)
                .setUrl(HttpUrl.changeShoppingOrderState).setMap(HttpParamsHelp.getInstance().paramsChangeShoppingOrderState(store_order_id,"2"));
        httpProxyStrategy.createNewCall(help);
    }


    private void cancelOrder() {
        BeanConnectHelp beanConnectHelp = new BeanConnectHelp();
        // Uses the same endpoint as receiveOrder but builds its parameters with
        // paramsCancleShoppingOrder; the reply arrives as what 2.
        beanConnectHelp.setWhat(2).setShowLodingDialog(true).setUrl(HttpUrl.changeShoppingOrderState)
                .setMap(HttpParamsHelp.getInstance().paramsCancleShoppingOrder(store_order_id));
        httpProxyStrategy.createNewCall(beanConnectHelp);
    }

    /**
     * Runs on the main thread when a TAG_PAY_SUCCESS event is delivered. The message text is
     * ignored, and the order is reloaded to show its new state.
     */
    @Subscribe(
            tags = {
                    @Tag("TAG_PAY_SUCCESS")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void paySuccess(String msg) {//支付成功
        smartrefresh.autoRefresh();
    }

}
