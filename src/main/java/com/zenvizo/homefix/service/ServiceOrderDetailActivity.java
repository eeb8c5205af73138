/*
 * Shows one service order fetched from the server and lets the user act on it according to its
 * status: cancel, delete, ask for reallocation, dispute or confirm the fee, pay online, comment or
 * open the bill PDF. Every request goes through one HttpProxyStrategy tagged with a numeric "what"
 * code, and onSucess and onFailure dispatch on that code to one handler each. Actions that need
 * confirmation first store a code in selectEvent and show the shared DialogShowMessage, whose
 * right-button callback reads selectEvent to pick the request. Successful changes broadcast an
 * app-scoped intent carrying the order id, then close the screen or reload it.
 */
package com.zenvizo.homefix.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zenvizo.data.bean.service.BeanResponseServiceOrderDetail;
import com.zenvizo.data.bean.service.BeanResponseWX;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.StripePayActivity;
import com.zenvizo.homefix.customerview.DialogPayTypeService;
import com.zenvizo.homefix.customerview.DialogShowMessage;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.customerview.decoration.DecorationGrid;
import com.zenvizo.homefix.mine.ReadPdfActivity;
import com.zenvizo.homefix.service.adapter.AdapterServiceOrderDetailImg;
import com.zenvizo.homefix.shopping.PaySuccessActivity;
import com.zenvizo.homefix.wxapi.WeChatPayActivity;
import com.zenvizo.utils.BigDecimalHelp;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.RxBus;
import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ServiceOrderDetailActivity extends BaseActivity implements DialogShowMessage.RightBtnClickListener, HttpResponseListener, OnRefreshListener, DialogPayTypeService.SelectConfirmListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.orderstate)
    TextView orderstate;
    @BindView(R.id.ordernum)
    TextView ordernum;
    @BindView(R.id.servicetype)
    TextView servicetype;
    @BindView(R.id.repairman)
    TextView repairman;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.dropintime)
    TextView dropintime;
    @BindView(R.id.dropinaddr)
    TextView dropinaddr;
    @BindView(R.id.troubledescription)
    TextView troubledescription;
    @BindView(R.id.needpart)
    TextView needpart;
    @BindView(R.id.recycleview_trouble)
    RecyclerView recycleviewTrouble;
    @BindView(R.id.repairmanname)
    TextView repairmanname;
    @BindView(R.id.repairmantel)
    TextView repairmantel;
    @BindView(R.id.totalfee)
    TextView totalfee;
    @BindView(R.id.recycleview_overimg)
    RecyclerView recycleviewOverimg;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.deleteorder)
    Button deleteorder;
    @BindView(R.id.commentrightnow)
    Button commentrightnow;
    @BindView(R.id.checkcomment)
    Button checkcomment;
    @BindView(R.id.cancelorder)
    Button cancelorder;
    @BindView(R.id.confirmmoney)
    Button confirmmoney;
    @BindView(R.id.feenottrue)
    Button feenottrue;
    @BindView(R.id.telicon)
    ImageView telicon;
    @BindView(R.id.buttonlay)
    LinearLayout buttonlay;
    @BindView(R.id.reallocation)
    Button reallocation;
    @BindView(R.id.viewBill)
    Button viewBill;
    @BindView(R.id.overimglay)
    LinearLayout overimglay;
    @BindView(R.id.repairmaninfolay)
    LinearLayout repairmaninfolay;
    @BindView(R.id.feedetaillay)
    LinearLayout feedetaillay;
    /**
     * Set from the detail response's pdf field on every successful load; when it is null or empty,
     * ViewBill shows a toast instead of opening the reader.
     */
    private String billPdfUrl;
    /**
     * Stays -1 until init reads the "id" extra; it is sent as a string ("-1", "42", ...) in every
     * order request below.
     */
    private int service_order_id = -1;
    /**
     * Built in init with this activity as both context and listener, so every result comes back to
     * onSucess or onFailure with the "what" code it was sent with.
     */
    private HttpProxyStrategy httpProxyStrategy;
    private DialogShowMessage dialogShowMessage;
    private DialogPayTypeService dialogPayTypeService;
    /**
     * Broadcast actions, each sent with setPackage(getPackageName()) so only this app receives
     * them, with the order id in the "id" extra.
     */
    private static final String DELETE_ORDER_FILTER = "repair.serviceorder.deleteorder";
    private static final String CANCEL_ORDER_FILTER = "repair.serviceorder.cancelorder";
    private static final String CONFIRM_FEE_FILTER = "repair.serviceorder.confirmfee";
    private static final String FEE_NOTRIGHT_FILTER = "repair.serviceorder.feenotright";
    private static final String REALLOCATION_ORDER_FILTER = "repair.serviceorder.reallocation";
    /**
     * Codes for selectEvent; RightBtnClickEnent switches on them, so each must stay distinct
     * (EVENT_PAYONLINE, 5, is declared below).
     */
    private static final int EVENT_CANCELORDER = 1;
    private static final int EVENT_DELETEORDER = 2;
    private static final int EVENT_CONFIRMMONEY = 3;
    private static final int EVENT_DENIEDMONEY = 4;
    private static final int EVENT_REALLOCATION = 6;
    /**
     * Holds the action the shared confirm dialog stands for; it must be set before
     * dialogShowMessage.show(), because the dialog itself carries no action.
     */
    private int selectEvent;
    /**
     * The two grid adapters hold these exact list instances, so the lists are cleared and refilled
     * in place and never replaced; a new list would leave the adapters showing stale data.
     */
    private List<String> listImgs = new ArrayList<>();
    private List<String> listImgsOver = new ArrayList<>();
    /**
     * Optional "order_message_id" extra, left at -1 when absent and passed unchanged to the detail
     * request.
     */
    private int order_message_id = -1;
    /**
     * Passed to the comment page as "img"; filled with getMaster_image() + "", so a null value
     * becomes the text "null" rather than null.
     */
    private String master_image = "";
    private static final int EVENT_PAYONLINE = 5;
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_order_detail);
        // Views must be bound before init, which uses title, the recyclers and smartrefresh.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Reads the order id, builds the dialogs and the two photo grids, then starts a refresh; all
     * displayed data comes from that first onRefresh request (what 1).
     */
    private void init() {
        if (getIntent().hasExtra("id")) {
            service_order_id = getIntent().getIntExtra("id", -1);
            if (getIntent().hasExtra("order_message_id")) {
                order_message_id = getIntent().getIntExtra("order_message_id", -1);
            }
        } else {
            // The return is needed: without it init would keep going and send a detail request for
            // id -1 on a closing screen.
            finish();
            return;
        }
        title.setText(getString(R.string.serviceorderdetail_title));
        httpProxyStrategy = new HttpProxyStrategy(this, this);
        dialogShowMessage = new DialogShowMessage(this);
        dialogShowMessage.setRightBtnClickListener(this);
        dialogPayTypeService = new DialogPayTypeService(this);
        dialogPayTypeService.setSelectConfirmListener(this);
        // Three photos per row; both grids share the spacing from dp_10, which getDimension
        // returns in pixels and the cast truncates (for example 27.5 becomes 27).
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        recycleviewTrouble.setLayoutManager(linearLayoutManager);
        AdapterServiceOrderDetailImg adapterServiceOrderDetailImg = new AdapterServiceOrderDetailImg(listImgs, this);
        int space = (int) getResources().getDimension(R.dimen.dp_10);
        recycleviewTrouble.addItemDecoration(new DecorationGrid(0, 0, 0, space));
        recycleviewTrouble.setAdapter(adapterServiceOrderDetailImg);

        GridLayoutManager linearLayoutManager1 = new GridLayoutManager(this, 3);
        recycleviewOverimg.setLayoutManager(linearLayoutManager1);
        AdapterServiceOrderDetailImg adapterServiceOrderDetailImg1 = new AdapterServiceOrderDetailImg(listImgsOver, this);
        recycleviewOverimg.addItemDecoration(new DecorationGrid(0, 0, 0, space));
        recycleviewOverimg.setAdapter(adapterServiceOrderDetailImg1);
        smartrefresh.setOnRefreshListener(this);
        // autoRefresh shows the pull indicator and calls onRefresh, which sends the detail
        // request.
        smartrefresh.autoRefresh();

    }

    /**
     * Opens ReadPdfActivity with the bill URL and isPdfRead true; any exception while building the
     * intent is only printed, so the user sees nothing.
     */
    private void ViewBill() {
        try {
            String url = billPdfUrl;
            if (!TextUtils.isEmpty(url)) {
                IntentHelp.IntentBuild builder = IntentHelp.getInstance().getIntentBuild();
                builder.getIntent().putExtra("url", url).putExtra("isPdfRead", true);
                builder.toOtherPage(this, ReadPdfActivity.class);
            } else {
                ToastUtils.getInstance().makeText(getString(R.string.noBill)).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * State-changing buttons only set selectEvent and open the confirm dialog; nothing is sent
     * until RightBtnClickEnent runs, while comment, check comment, bill and back act at once.
     */
    @OnClick({R.id.back, R.id.cancelorder, R.id.deleteorder, R.id.checkcomment, R.id.commentrightnow, R.id.reallocation, R.id.confirmmoney, R.id.feenottrue, R.id.viewBill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancelorder:
                selectEvent = EVENT_CANCELORDER;
                dialogShowMessage.setContent(getString(R.string.dialog_confirmcancel));
                dialogShowMessage.show();
                break;
            case R.id.deleteorder:
                selectEvent = EVENT_DELETEORDER;
                dialogShowMessage.setContent(getString(R.string.confirmDelete));
                dialogShowMessage.show();
                break;
            case R.id.commentrightnow:
                toCommentPage();
                break;
            case R.id.reallocation:
                selectEvent = EVENT_REALLOCATION;
                dialogShowMessage.setContent(getString(R.string.dialog_reallocation_content));
                dialogShowMessage.show();
                break;
            case R.id.checkcomment:
                toCheckCommentPage();
                break;
            case R.id.confirmmoney:
                selectEvent = EVENT_CONFIRMMONEY;
                // Pay types load lazily: the first tap requests them (what 6) and
                // DealWithServicePayType shows the dialog; later taps reuse the stored list, and
                // an empty server answer leaves the list empty, so the next tap fetches again.
                if (dialogPayTypeService.getList().size() == 0) {
                    getServicePayType();
                } else {
                    dialogPayTypeService.show();
                }
                break;
            case R.id.feenottrue:
                selectEvent = EVENT_DENIEDMONEY;
                dialogShowMessage.setContent(getString(R.string.feeNotRight));
                dialogShowMessage.show();
                break;
            case R.id.viewBill:
                ViewBill();
                break;
        }
    }

    /**
     * Posts the order id and a nonce to serviceOrderPay as what 8; DealwithPayResult handles the
     * reply.
     */
    private void uploadNonce(String nonce) {
        httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(8).setShowLodingDialog(true).setUrl(HttpUrl.serviceOrderPay).setMap(HttpParamsHelp.getInstance().paramsServiceOrderPay(service_order_id + "", nonce)));
    }

    /**
     * Loads the pay types as what 8's sibling what 6, with a loading dialog while waiting.
     */
    private void getServicePayType() {
        httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(6).setShowLodingDialog(true).setUrl(HttpUrl.payTypeService_v2).setMap(HttpParamsHelp.getInstance().paramsCommon()));

    }

    private void toCheckCommentPage() {
        IntentHelp.IntentBuild builder = IntentHelp.getInstance().getIntentBuild();
        builder.getIntent().putExtra("id", service_order_id);
        builder.toOtherPage(this, ServiceCommentCheckActivity.class);
    }

    /**
     * Starts the comment page with request code 200; onActivityResult reloads the order when that
     * page returns RESULT_OK, so its buttons match the new status.
     */
    private void toCommentPage() {
        IntentHelp.IntentBuild builder = IntentHelp.getInstance().getIntentBuild();
        builder.getIntent().putExtra("id", service_order_id).putExtra("img", master_image);
        builder.toOtherPage(this, ServiceCommentActivity.class, 200);
    }

    /**
     * Only RESULT_OK is handled: code 200 reloads the order, code 10001 (the WeChat page) counts
     * as paid only when "errorCode" is present and equals 0; a missing value reads as -1 and is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                smartrefresh.autoRefresh();
            } else if (requestCode == 10001) {
                if (data.hasExtra("errorCode")) {
                    if (data.getIntExtra("errorCode", -1) == 0) {
                        PaySuccessOnline();
                    }
                }
            }
        }
    }

    /**
     * Runs when the user accepts the confirm dialog and sends the request matching selectEvent;
     * for example, cancel sets selectEvent to 1, and accepting sends what 3 with state "6", which
     * DealwithCancelOrder handles.
     */
    @Override
    public void RightBtnClickEnent(View view) {
        switch (selectEvent) {
            case EVENT_CANCELORDER:
                httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(3).setShowLodingDialog(true).setUrl(HttpUrl.changeServiceOrderStateAndComment).setMap(HttpParamsHelp.getInstance().paramsChangeServiceOrderState(service_order_id + "", "6")));
                break;
            case EVENT_CONFIRMMONEY:
                // Reached when pay type id 4 was chosen; it changes the state to "2" directly,
                // with no online payment.
                httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(4).setShowLodingDialog(true).setUrl(HttpUrl.changeServiceOrderStateAndComment).setMap(HttpParamsHelp.getInstance().paramsChangeServiceOrderState(service_order_id + "", "2")));
                break;
            case EVENT_DENIEDMONEY:
                httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(5).setShowLodingDialog(true).setUrl(HttpUrl.changeServiceOrderStateAndComment).setMap(HttpParamsHelp.getInstance().paramsChangeServiceOrderState(service_order_id + "", "3")));
                break;
            case EVENT_DELETEORDER:
                httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(2).setShowLodingDialog(true).setUrl(HttpUrl.deleteServiceOrder).setMap(HttpParamsHelp.getInstance().paramsDeleteServiceOrder(service_order_id + "")));
                break;
            // Set by SelectConfirmEvent for any pay type id other than 4, after paymentId was
            // stored.
            case EVENT_PAYONLINE:
                getPaymentInfo();
                break;
            case EVENT_REALLOCATION:
                httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(16).setShowLodingDialog(true).setUrl(HttpUrl.changeServiceOrderStateAndComment).setMap(HttpParamsHelp.getInstance().paramsChangeServiceOrderState(service_order_id + "", "1")));
                break;
        }
    }

    /**
     * Sends the paymentId chosen in the pay-type dialog along with the order id, as what 7.
     */
    private void getPaymentInfo() {
        httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(7).setShowLodingDialog(true).setUrl(HttpUrl.serviceOrderPayment).setMap(HttpParamsHelp.getInstance().paramsServiceOrderPayment(paymentId, service_order_id + "")));
    }

    /**
     * Only the detail load (what 1) needs the refresh indicator stopped here; other failures
     * change nothing on this screen.
     */
    @Override
    public void onFailure(BeanConnectHelp beanConnectHelp) {
        if (beanConnectHelp.getWhat() == 1) {
            smartrefresh.finishRefresh();
        }
    }

    /**
     * Routes each reply by the "what" code it was created with: 1 detail, 2 delete, 3 cancel, 4
     * confirm fee, 5 fee wrong, 6 pay types, 7 payment info, 8 pay result, 16 reallocation; any
     * other code is ignored.
     */
    @Override
    public void onSucess(BeanConnectHelp beanConnectHelp) {
        if (beanConnectHelp.getWhat() == 1) {
            dealwithOrderDetail(beanConnectHelp);
        } else if (beanConnectHelp.getWhat() == 2) {
            DealwithDeleteOrder(beanConnectHelp);
        } else if (beanConnectHelp.getWhat() == 3) {
            DealwithCancelOrder(beanConnectHelp);
        } else if (beanConnectHelp.getWhat() == 4) {
            DealwithConfirmFee(beanConnectHelp);
        } else if (beanConnectHelp.getWhat() == 5) {
            DealwithFeeNotRight(beanConnectHelp);
        } else if (beanConnectHelp.getWhat() == 6) {
            DealWithServicePayType(beanConnectHelp);
        } else if (beanConnectHelp.getWhat() == 7) {
            DealwithPaymentInfo(beanConnectHelp);
        } else if (beanConnectHelp.getWhat() == 8) {
            DealwithPayResult(beanConnectHelp);
        } else if (beanConnectHelp.getWhat() == 16) {
            DealwithReallocation(beanConnectHelp);
        }

    }

    /**
     * Shows the server message whether or not it succeeded; on success it broadcasts the
     * reallocation action with the order id and closes the screen.
     */
    private void DealwithReallocation(BeanConnectHelp beanConnectHelp) {
        Gson gson = new Gson();
        BeanResponseBase beanResponseBase = gson.fromJson(beanConnectHelp.getResult(), BeanResponseBase.class);
        ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
        if (beanResponseBase.isSuccess()) {
            Intent intent = new Intent();
            intent.setPackage(getPackageName());
            intent.putExtra("id", service_order_id);
            intent.setAction(REALLOCATION_ORDER_FILTER);
            sendBroadcast(intent);
            finish();
        }
    }

    /**
     * On success it goes through the same path as a WeChat success; otherwise it only shows the
     * server message.
     */
    private void DealwithPayResult(BeanConnectHelp beanConnectHelp) {
        Gson gson = new Gson();
        BeanResponseBase beanResponsePaymentInfo = gson.fromJson(beanConnectHelp.getResult(), BeanResponseBase.class);
        if (beanResponsePaymentInfo.isSuccess()) {
            PaySuccessOnline();
        } else {
            ToastUtils.getInstance().makeText(beanResponsePaymentInfo.getMsg()).show();
        }
    }

    /**
     * Runs on the main thread whenever "TAG_PAY_GOODS_SUCCESS" is posted to RxBus while this
     * instance is subscribed; DealwithConfirmFee posts it, so confirming the fee ends on
     * PaySuccessActivity with tag "service".
     */
    @Subscribe(
            tags = {@Tag("TAG_PAY_GOODS_SUCCESS")},
            thread = EventThread.MAIN_THREAD
    )
    public void paySuccess(String payType) {
        IntentHelp.IntentBuild intent = IntentHelp.getInstance().getIntentBuild();
        intent.getIntent().putExtra("tag", "service");
        intent.toOtherPage(this, PaySuccessActivity.class);
        finish();
    }

    /**
     * Reached from a WeChat result with errorCode 0 or from a successful what 8 reply; it
     * broadcasts the confirm-fee action with the order id, opens PaySuccessActivity with tag
     * "service" and closes this screen.
     */
    private void PaySuccessOnline() {
        ToastUtils.getInstance().makeText("支付成功").show();
        Intent intent = new Intent(CONFIRM_FEE_FILTER);
        intent.setPackage(getPackageName());
        intent.putExtra("id", service_order_id);
        sendBroadcast(intent);

        IntentHelp.IntentBuild intent2 = IntentHelp.getInstance().getIntentBuild();
        intent2.getIntent().putExtra("tag", "service");
        intent2.toOtherPage(this, PaySuccessActivity.class);
        finish();
    }

    /**
     * Maps the stored paymentId text to a type index ("2" to 1, "7" to 5, and so on); an id with
     * no case, such as "" or "4", leaves type at -1, and only types 1, 2, 5 and 6 open a payment
     * page.
     */
    private void DealwithPaymentInfo(BeanConnectHelp beanConnectHelp) {
        Gson gson = new Gson();
        BeanResponsePaymentInfo beanResponsePaymentInfo = gson.fromJson(beanConnectHelp.getResult(), BeanResponsePaymentInfo.class);
        if (beanResponsePaymentInfo.isSuccess()) {
            int type = -1;
            switch (paymentId) {
                case "1":
                    type = 0;
                    break;
                case "2":
                    type = 1;
                    break;
                case "3":
                    type = 2;
                    break;
                case "5":
                    type = 3;
                    break;
                case "6":
                    type = 4;
                    break;
                case "7":
                    type = 5;
                    break;
                case "8":
                    type = 6;
                    break;
            }
            // Payment ids 2 and 3 go through Stripe, 7 and 8 through WeChat Pay
            if (type == 1 || type == 2) {
                IntentHelp.IntentBuild builder = IntentHelp.getInstance().getIntentBuild();
                // The server's accessToken is passed on as the Stripe clientSecret, and the order
                // id goes as a string with isShoppingOrder false.
                builder.getIntent().putExtra("orderId", service_order_id + "").putExtra("clientSecret", beanResponsePaymentInfo.getData().getAccessToken()).putExtra("isShoppingOrder", false);
                builder.toOtherPage(this, StripePayActivity.class);
            } else if (type == 5 || type == 6) {
                // For WeChat the accessToken holds JSON, parsed into BeanResponseWX and passed as
                // "data"; request code 10001 matches the branch in onActivityResult.
                BeanResponseWX wx = gson.fromJson(beanResponsePaymentInfo.getData().getAccessToken(), BeanResponseWX.class);
                IntentHelp.IntentBuild b = IntentHelp.getInstance().getIntentBuild();
                b.getIntent().putExtra("data", wx);
                b.toOtherPage(this, WeChatPayActivity.class, 10001);
            }
        } else {
            ToastUtils.getInstance().makeText(beanResponsePaymentInfo.getMsg()).show();
        }
    }

    /**
     * A null or empty pay-type list returns without showing the dialog and keeps the old list;
     * otherwise the list is replaced and the dialog opens, and a failure only shows the server
     * message.
     */
    private void DealWithServicePayType(BeanConnectHelp beanConnectHelp) {
        Gson gson = new Gson();
        BeanResponsePayTypeService beanResponsePayTypeService = gson.fromJson(beanConnectHelp.getResult(), BeanResponsePayTypeService.class);
        if (beanResponsePayTypeService.isSuccess()) {
            if (beanResponsePayTypeService.getData() == null) {
                return;
            } else if (beanResponsePayTypeService.getData().equals("")) {
                return;
            } else if (beanResponsePayTypeService.getData().size() == 0) {
                return;
            } else {
                dialogPayTypeService.setList(beanResponsePayTypeService.getData());
            }
            dialogPayTypeService.show();
        } else {
            ToastUtils.getInstance().makeText(beanResponsePayTypeService.getMsg()).show();
        }
    }

    /**
     * On success it broadcasts the delete action with the order id, toasts and closes; on failure
     * it only shows the server message.
     */
    private void DealwithDeleteOrder(BeanConnectHelp beanConnectHelp) {
        Gson gson = new Gson();
        BeanResponseBase beanResponseBase = gson.fromJson(beanConnectHelp.getResult(), BeanResponseBase.class);
        if (beanResponseBase.isSuccess()) {
            Intent intent = new Intent();
            intent.setPackage(getPackageName());
            intent.putExtra("id", service_order_id);
            intent.setAction(DELETE_ORDER_FILTER);
            sendBroadcast(intent);
            ToastUtils.getInstance().makeText("已刪除").show();
            finish();
        } else {
            ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
        }
    }

    /**
     * Unlike cancel and delete, this stays open and reloads, so the screen picks up the new status
     * from the server.
     */
    private void DealwithFeeNotRight(BeanConnectHelp beanConnectHelp) {
        Gson gson = new Gson();
        BeanResponseBase beanResponseBase = gson.fromJson(beanConnectHelp.getResult(), BeanResponseBase.class);
        if (beanResponseBase.isSuccess()) {
            Intent intent = new Intent();
            intent.setPackage(getPackageName());
            intent.putExtra("id", service_order_id);
            intent.setAction(FEE_NOTRIGHT_FILTER);
            sendBroadcast(intent);
            ToastUtils.getInstance().makeText("操作成功").show();
            smartrefresh.autoRefresh();
        } else {
            ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
        }
    }

    /**
     * Posting the order id under "TAG_PAY_GOODS_SUCCESS" triggers paySuccess, which opens the
     * success page; finish here closes this screen either way.
     */
    private void DealwithConfirmFee(BeanConnectHelp beanConnectHelp) {
        Gson gson = new Gson();
        BeanResponseBase beanResponseBase = gson.fromJson(beanConnectHelp.getResult(), BeanResponseBase.class);
        if (beanResponseBase.isSuccess()) {
            RxBus.get().post("TAG_PAY_GOODS_SUCCESS", service_order_id + "");
            ToastUtils.getInstance().makeText("已確認").show();
            finish();
        } else {
            ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
        }
    }

    /**
     * On success it broadcasts the cancel action with the order id, toasts and closes; on failure
     * it only shows the server message.
     */
    private void DealwithCancelOrder(BeanConnectHelp beanConnectHelp) {
        Gson gson = new Gson();
        BeanResponseBase beanResponseBase = gson.fromJson(beanConnectHelp.getResult(), BeanResponseBase.class);
        if (beanResponseBase.isSuccess()) {
            Intent intent = new Intent();
            intent.setPackage(getPackageName());
            intent.putExtra("id", service_order_id);
            intent.setAction(CANCEL_ORDER_FILTER);
            sendBroadcast(intent);
            ToastUtils.getInstance().makeText(getString(R.string.canceled)).show();
            finish();
        } else {
            ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
        }
    }

    /**
     * The refresh indicator is stopped first, so it ends even when the server reports failure; on
     * success every field, both photo grids and the status-specific buttons are rebuilt from this
     * response.
     */
    private void dealwithOrderDetail(BeanConnectHelp beanConnectHelp) {
        smartrefresh.finishRefresh();
        Gson gson = new Gson();
        BeanResponseServiceOrderDetail beanResponseServiceOrderChecked = gson.fromJson(beanConnectHelp.getResult(), BeanResponseServiceOrderDetail.class);
        if (beanResponseServiceOrderChecked.isSuccess()) {
            // The + "" turns a null image into the text "null" instead of leaving a null value.
            master_image = beanResponseServiceOrderChecked.getData().getMaster_image() + "";
            ordernum.setText(getString(R.string.order_ordernumber) + beanResponseServiceOrderChecked.getData().getService_order_sn());
            servicetype.setText(getString(R.string.serviceorder_servicetype) + beanResponseServiceOrderChecked.getData().getCategory());
            repairman.setText(getString(R.string.serviceorder_repairman) + beanResponseServiceOrderChecked.getData().getConsignee());
            tel.setText(getString(R.string.serviceorderdetail_tel) + beanResponseServiceOrderChecked.getData().getTel());
            // Visit time and period are joined with no separator between them.
            dropintime.setText(getString(R.string.serviceorder_dropintime) + beanResponseServiceOrderChecked.getData().getVisit_time() + beanResponseServiceOrderChecked.getData().getPeriod_time());
            dropinaddr.setText(getString(R.string.serviceorder_dropinaddr) + beanResponseServiceOrderChecked.getData().getAddress());
            troubledescription.setText(beanResponseServiceOrderChecked.getData().getQuestion());
            needpart.setText(beanResponseServiceOrderChecked.getData().getOptions());
            billPdfUrl = beanResponseServiceOrderChecked.getData().getPdf();
            repairmanname.setText("姓名：" + beanResponseServiceOrderChecked.getData().getMaster_name());
            repairmantel.setText(getString(R.string.serviceorderdetail_tel) + beanResponseServiceOrderChecked.getData().getMaster_tel());
            totalfee.setText("總金額：HK$ " + BigDecimalHelp.decimalFormat(beanResponseServiceOrderChecked.getData().getService_order_price()));
            note.setText("備註：" + beanResponseServiceOrderChecked.getData().getAcceptance_remark());
            listImgs.clear();
            listImgsOver.clear();
            // Photo lists are added only when present; the lists were cleared just above, so a
            // reload never duplicates photos.
            if (!(beanResponseServiceOrderChecked.getData().getFiles() == null || beanResponseServiceOrderChecked.getData().getFiles().equals("")))
                listImgs.addAll(beanResponseServiceOrderChecked.getData().getFiles());
            // The acceptance photo section is shown only when that list is present; otherwise it
            // is hidden, so a stale section never survives a reload.
            if (!(beanResponseServiceOrderChecked.getData().getAcceptance_image() == null || beanResponseServiceOrderChecked.getData().getAcceptance_image().equals(""))) {
                listImgsOver.addAll(beanResponseServiceOrderChecked.getData().getAcceptance_image());
                overimglay.setVisibility(View.VISIBLE);
            } else
                overimglay.setVisibility(View.GONE);
            recycleviewTrouble.getAdapter().notifyDataSetChanged();
            recycleviewOverimg.getAdapter().notifyDataSetChanged();
            // The listener captures this response, so the dial screen always gets the most recent
            // master_tel; each reload replaces the listener.
            telicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + beanResponseServiceOrderChecked.getData().getMaster_tel()));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Every status-dependent view is hidden first, and the switch below shows only what
            // the current status needs; without this reset a reload after a status change would
            // leave old buttons visible, and a status outside 0 to 6 shows none.
            orderstate.setVisibility(View.GONE);
            repairmaninfolay.setVisibility(View.GONE);
            feedetaillay.setVisibility(View.GONE);
            deleteorder.setVisibility(View.GONE);
            checkcomment.setVisibility(View.GONE);
            cancelorder.setVisibility(View.GONE);
            feenottrue.setVisibility(View.GONE);
            confirmmoney.setVisibility(View.GONE);
            commentrightnow.setVisibility(View.GONE);
            reallocation.setVisibility(View.GONE);
            viewBill.setVisibility(View.GONE);
            // For example, status 2 shows the price line in orderstate, the fee and repairman
            // sections, and the dispute and confirm buttons.
            switch (beanResponseServiceOrderChecked.getData().getStatus()) {
                case 0:
                    orderstate.setText("");
                    cancelorder.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    orderstate.setText(getString(R.string.after_received_text));
                    cancelorder.setVisibility(View.VISIBLE);
                    // Reallocation and the status line appear only while is_contact is 0; any
                    // other value hides both.
                    if (beanResponseServiceOrderChecked.getData().getIs_contact() == 0) {
                        reallocation.setVisibility(View.VISIBLE);
                        orderstate.setVisibility(View.VISIBLE);
                    } else {
                        reallocation.setVisibility(View.GONE);
                        orderstate.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    orderstate.setVisibility(View.VISIBLE);
                    orderstate.setText(getString(R.string.masterGather) + getString(R.string.repaircheck_moneytag) + "："
                            + BigDecimalHelp.decimalFormat(beanResponseServiceOrderChecked.getData().getService_order_price()));
                    feedetaillay.setVisibility(View.VISIBLE);
                    repairmaninfolay.setVisibility(View.VISIBLE);
                    feenottrue.setVisibility(View.VISIBLE);
                    confirmmoney.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    feedetaillay.setVisibility(View.VISIBLE);
                    repairmaninfolay.setVisibility(View.VISIBLE);
                    orderstate.setText("");
                    commentrightnow.setVisibility(View.VISIBLE);
                    viewBill.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    feedetaillay.setVisibility(View.VISIBLE);
                    repairmaninfolay.setVisibility(View.VISIBLE);
                    orderstate.setText("");
                    viewBill.setVisibility(View.VISIBLE);
                    deleteorder.setVisibility(View.VISIBLE);
                    checkcomment.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    orderstate.setText("");
                    break;
                case 6:
                    orderstate.setText("等待師傅重新填寫收款信息");
                    orderstate.setVisibility(View.VISIBLE);
                    feedetaillay.setVisibility(View.VISIBLE);
                    repairmaninfolay.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            ToastUtils.getInstance().makeText(beanResponseServiceOrderChecked.getMsg()).show();
        }
    }

    /**
     * Detail request (what 1) without a loading dialog, since the pull indicator already shows
     * progress; order_message_id is sent as it was received, -1 when absent.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(1).setShowLodingDialog(false).setUrl(HttpUrl.serviceOrderDetail).setMap(HttpParamsHelp.getInstance().paramsServiceOrderDetail(service_order_id + "", order_message_id)));
    }

    /**
     * Stores the chosen id as text; id 4 sets EVENT_CONFIRMMONEY, so accepting sends a plain state
     * change, while any other id sets EVENT_PAYONLINE, so accepting fetches payment info; both
     * show the same confirm text.
     */
    @Override
    public void SelectConfirmEvent(BeanResponsePayTypeService.DataBean data) {
        paymentId = data.getId() + "";
        if (data.getId() != 4) {
            selectEvent = EVENT_PAYONLINE;
            dialogShowMessage.setContent("確認為當前金額？");
            dialogShowMessage.show();
        } else {
            selectEvent = EVENT_CONFIRMMONEY;
            dialogShowMessage.setContent("確認為當前金額？");
            dialogShowMessage.show();
        }
    }

    /**
     * Empty until a pay type is chosen; read by getPaymentInfo and DealwithPaymentInfo, where ""
     * matches no case.
     */
    private String paymentId = "";

}
