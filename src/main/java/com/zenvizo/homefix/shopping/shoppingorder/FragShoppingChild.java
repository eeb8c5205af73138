package com.zenvizo.homefix.shopping.shoppingorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.data.bean.service.BeanResponsePayTypeService;
import com.zenvizo.data.bean.service.BeanResponsePaymentInfo;
import com.zenvizo.data.bean.service.BeanResponseWX;
import com.zenvizo.data.bean.shopping.BeanResponseShopOrderList;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.StripePayActivity;
import com.zenvizo.homefix.customerview.DialogPayTypeService;
import com.zenvizo.homefix.customerview.DialogShowMessage;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.shopping.PaySuccessActivity;
import com.zenvizo.homefix.shopping.ShoppingCommentActivity;
import com.zenvizo.homefix.shopping.ShoppingCommentCheckActivity;
import com.zenvizo.homefix.shopping.adapter.AdapterShoppingOrder;
import com.zenvizo.homefix.wxapi.WeChatPayActivity;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.LogUtils;
import com.zenvizo.utils.RxBus;
import com.zenvizo.utils.ShoppingOrderEventInterface;
import com.zenvizo.utils.SizeConversion;
import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements five callback interfaces: refresh and load-more from SmartRefreshLayout, HTTP
 * results, per-row order events from the adapter, the confirm button of DialogShowMessage, and the
 * pay-type choice of DialogPayTypeService.
 */
public class FragShoppingChild extends Fragment implements OnRefreshLoadMoreListener, HttpResponseListener, ShoppingOrderEventInterface, DialogShowMessage.RightBtnClickListener, DialogPayTypeService.SelectConfirmListener {

    /**
     * The action strings are received with RECEIVER_NOT_EXPORTED and sent with setPackage, so they
     * only travel within this app. The same constant is used on both the sending and the receiving
     * side.
     */
    private static final String CANCEL_ORDER_FILTER = "repair.shpiingorder.cancelorder";//取消订单
    private static final String RECEIVER_ORDER_FILTER = "repair.shopping.receiveorder";//接收订单
    private static final String COMMENT_OVER_FILTER = "repair.shopping.commentover";//评价完成
    private static final String WAIT_FOR_PAY_FILTER = "repair.shopping.waitforpay";//待支付广播
    private static final String DELETE_ORDER_FILTER = "repair.shoppingorder.deleteorder";//删除订单
    /**
     * getData maps each public mode to the server status string it sends: ALL to "", WAITFORPAY to
     * "0", WAITFORRECEIVE to "1", WAITFORCOMMENT to "2" and OVER to "3".
     */
    public static final int MODE_ALL = 0;//所有订单
    public static final int MODE_WAITFORPAY = 1;//待支付
    public static final int MODE_WAITFORRECEIVE = 2;//待收货
    public static final int MODE_WAITFORCOMMENT = 3;//待评价
    public static final int MODE_OVER = 4;//已完成
    /**
     * These operation codes reuse the numbers of the MODE_ list constants but form a separate set
     * that is only compared with operationMode.
     */
    private static final int MODE_CANCLEORDER = 1;
    private static final int MODE_DELETEORDER = 2;
    private static final int MODE_PAYRIGHTNOW = 3;
    private static final int MODE_CONFIRMRECEIVE = 4;
    private static final int SDK_PAY_FLAG = 1;
    Unbinder unbinder;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.placeordernow)
    Button placeordernow;
    @BindView(R.id.noorderlay)
    LinearLayout noorderlay;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    private AdapterShoppingOrder adapterShoppingOrder;
    /**
     * The adapter is given this same list instance in init, so the list is changed in place and
     * then notifyDataSetChanged is called. Assigning a new list to this field would leave the
     * adapter showing the old one.
     */
    private List<BeanResponseShopOrderList.DataBean> listorder = new ArrayList<>();
    /**
     * Zero-based page index. Page 0 means a refresh, and a successful reply clears the list first.
     * Load-more raises the index before the request, and a failure lowers it again.
     */
    private int page = 0;
    private int currMode = MODE_ALL;
    /**
     * Each of these list positions is stored when a row event opens a dialog and read later, when
     * the dialog is confirmed or the server replies. -1 means no row has been chosen yet.
     */
    private int selectPosition = -1;
    private int cancelPosition = -1;
    private int positionPay = -1;
    private DialogShowMessage dialogShowMessage;//显示删除还是取消dialog
    /**
     * Written by the most recent row event and read by RightBtnClickEnent. MODE_PAYRIGHTNOW is
     * stored there but has no branch in that method, because payment uses its own dialog.
     */
    private int operationMode = MODE_DELETEORDER;//2为删除，1为取消，3为立即支付,4为确认收货
    private OrderEventBroadCast orderEventBroadCast;
    /**
     * Makes sure the automatic first refresh happens only once, the first time the fragment is
     * visible and its view exists.
     */
    private boolean isFirstSee = true;
    private DialogPayTypeService dialogPayTypeService;
    private PayResultBroadcast payResultBroadcast;
    /**
     * The chosen pay-type id as a string. SelectConfirmEvent sets it and ResponseAccessTokenResult
     * reads it.
     */
    private String paymentid = "";
    private int positionReceive = -1;
    private HttpProxyStrategy httpProxyStrategy;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_orderchild, null, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so a view made again registers again.
        RxBus.get().register(this);
        // init uses the views that ButterKnife binds, so it has to run after bind.
        init();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public int getCurrMode() {
        return currMode;
    }

    /**
     * Returns this so that creating the fragment and setting its mode can be chained. The mode
     * must be set before onCreateView, because init reads it to set the adapter's all-mode flag.
     */
    public FragShoppingChild setCurrMode(int currMode) {
        this.currMode = currMode;
        return this;
    }

    //初始化
    private void init() {

        // Both receivers are registered on the host activity here and unregistered in
        // onDestroyView. The pay-type dialog is created only while its field is null, so its
        // cached list of pay types lasts for as long as this fragment object does, even if the
        // view is rebuilt.
        payResultBroadcast = new PayResultBroadcast();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("com.zenvizo.wxpay.result");
        ContextCompat.registerReceiver(getActivity(), payResultBroadcast, filter1, ContextCompat.RECEIVER_NOT_EXPORTED);

        orderEventBroadCast = new OrderEventBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction(CANCEL_ORDER_FILTER);
        filter.addAction(DELETE_ORDER_FILTER);
        filter.addAction(COMMENT_OVER_FILTER);
        filter.addAction(RECEIVER_ORDER_FILTER);
        filter.addAction(WAIT_FOR_PAY_FILTER);
        ContextCompat.registerReceiver(getActivity(), orderEventBroadCast, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        httpProxyStrategy = new HttpProxyStrategy(getActivity(), this);
        dialogShowMessage = new DialogShowMessage(getActivity());
        dialogShowMessage.setRightBtnClickListener(this);
        if (dialogPayTypeService == null) {
            dialogPayTypeService = new DialogPayTypeService(getActivity());
            dialogPayTypeService.setSelectConfirmListener(this);
        }

        adapterShoppingOrder = new AdapterShoppingOrder(listorder, getActivity());
        //判断当前是不是MODE_ALL模式，设置adapter
        if (currMode == MODE_ALL) {
            adapterShoppingOrder.setModeAll(true);
        } else {
            adapterShoppingOrder.setModeAll(false);
        }
        adapterShoppingOrder.setEventInterface(this);//接口回调
        listview.setAdapter(adapterShoppingOrder);
        listview.setDivider(getResources().getDrawable(R.color.app_background_colog));
        listview.setDividerHeight(SizeConversion.dip2px(getActivity(), 10));
        smartrefresh.setOnRefreshLoadMoreListener(this);
        // Calls the visibility hint again with its current value. A fragment that is already
        // visible when its view is created then starts its first refresh, because an earlier call
        // found smartrefresh null and left isFirstSee true.
        setUserVisibleHint(getUserVisibleHint());
    }

    /**
     * 懒加载
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The refresh starts only when the fragment is visible, has not loaded yet and has its
        // view bound. autoRefresh triggers onRefresh, which loads page 0.
        if (isVisibleToUser && isFirstSee) {
            if (smartrefresh != null) {
                smartrefresh.autoRefresh();
                isFirstSee = false;
            }
        }
    }

    @OnClick(R.id.placeordernow)
    public void onViewClicked() {
        // The "place order now" button, shown in the empty state, returns RESULT_OK to the calling
        // activity and closes it.
        getActivity().setResult(FragmentActivity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Receives an order id as text. An empty string or "-1" is ignored, and "-1" is what the
     * WAIT_FOR_PAY receiver passes when the broadcast carried no id. A paid order leaves the
     * wait-for-pay list; in other modes its status becomes 1, the same number getData sends for
     * MODE_WAITFORRECEIVE.
     */
    @Subscribe(tags = @Tag("TAG_PAY_SUCCESS"), thread = EventThread.MAIN_THREAD)
    public void paySuccess(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        } else {
            int id = Integer.parseInt(str);
            if (id == -1) {
                return;
            }

            // Only the first row with a matching id is changed. If no row matches, the list stays
            // the same but the adapter is still notified and the empty-state layout is recomputed.
            for (int i = 0; i < listorder.size(); i++) {
                if (listorder.get(i).getId() == id) {
                    if (currMode == MODE_WAITFORPAY) {
                        listorder.remove(i);
                    } else {
                        listorder.get(i).setStatus(1);
                    }
                    break;
                }
            }
            adapterShoppingOrder.notifyDataSetChanged();
            if (listorder.size() > 0) {
                noorderlay.setVisibility(View.GONE);
            } else {
                noorderlay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 上传nonce
     *
     * @param nonce
     * @param amount
     */
    private void uploadNonce(String nonce, String amount) {
        // Sends the nonce and the amount with what 7 and a loading dialog. The reply goes to
        // dealwithPayResult.
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(7)
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.sendNonce)
                .setMap(HttpParamsHelp.getInstance().paramsSendNonce(nonce, amount)));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the RxBus subscription and both receivers that onCreateView and init
        // registered, and stops any refresh or load-more animation that is still running.
        RxBus.get().unregister(this);
        smartrefresh.finishRefresh();
        smartrefresh.finishLoadMore();
        getActivity().unregisterReceiver(orderEventBroadCast);
        getActivity().unregisterReceiver(payResultBroadcast);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request. If the request fails or the reply is not a
        // success, the page goes back, so the next load-more asks for the same page again.
        page = page + 1;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        getData();
    }

    /**
     * 获取订单列表
     */
    private void getData() {
        // Example: MODE_WAITFORCOMMENT (3) sends status "2", and MODE_ALL sends an empty status.
        // Any other value of currMode also sends an empty status.
        String mode = "";
        switch (currMode) {
            case MODE_ALL:
                mode = "";
                break;
            case MODE_WAITFORPAY:
                mode = "0";
                break;
            case MODE_WAITFORRECEIVE:
                mode = "1";
                break;
            case MODE_WAITFORCOMMENT:
                mode = "2";
                break;
            case MODE_OVER:
                mode = "3";
                break;
            default:
                break;
        }
        // Request number 1 is the order list. page is sent as a decimal string, so page 2 goes as
        // "2".
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(1)
                .setShowLodingDialog(false)
                .setUrl(HttpUrl.shopOrderList)
                .setMap(HttpParamsHelp.getInstance().paramsOrderList("1", mode, page + "")));
    }

    @Override
    public void onFailure(BeanConnectHelp help) {
        // Only list request failures are handled here. page 3 falls back to 2, so the next
        // load-more asks for 3 again, and page 0 stays 0.
        if (help.getWhat() == 1) {
            smartrefresh.finishRefresh();
            smartrefresh.finishLoadMore();
            if (page > 0) {
                page = page - 1;
            }
        }
    }

    @Override
    public void onSucess(BeanConnectHelp help) {
        // Route by request number: 1 list, 5 delete, 6 cancel, 7 nonce, 9 confirm receipt, 16 pay
        // types, 17 pay access token.
        if (help.getWhat() == 1) {
            smartrefresh.finishRefresh();
            smartrefresh.finishLoadMore();
            BeanResponseShopOrderList beanResponseShopOrderList = new Gson().fromJson(help.getResult(), BeanResponseShopOrderList.class);
            if (beanResponseShopOrderList.isSuccess()) {
                // A refresh replaces the rows and a load-more appends to them. An empty page turns
                // load-more off; the next page that returns rows turns it back on.
                if (page == 0) {
                    listorder.clear();
                }
                if (beanResponseShopOrderList.getData() != null && beanResponseShopOrderList.getData().size() > 0) {
                    listorder.addAll(beanResponseShopOrderList.getData());
                    smartrefresh.setEnableLoadMore(true);
                } else {
                    smartrefresh.setEnableLoadMore(false);
                }
                adapterShoppingOrder.notifyDataSetChanged();
            } else {
                if (page > 0) {
                    page = page - 1;
                }
                ToastUtils.getInstance().makeText(beanResponseShopOrderList.getMsg()).show();
            }

            // The empty-state layout is updated after both successful and failed list replies.
            if (listorder.size() > 0) {
                noorderlay.setVisibility(View.GONE);
            } else {
                noorderlay.setVisibility(View.VISIBLE);
            }
        } else if (help.getWhat() == 5) {//删除订单
            dealwithDeleteOrderResult(help);
        } else if (help.getWhat() == 6) {//取消订单
            // The row is not changed here. The cancel broadcast is also received by this
            // fragment's own OrderEventBroadCast, which updates or removes the row there.
            BeanResponseBase beanResponseBase = new Gson().fromJson(help.getResult(), BeanResponseBase.class);
            if (beanResponseBase.isSuccess()) {
                ToastUtils.getInstance().makeText("訂單已取消").show();
                Intent intent = new Intent();
                intent.setPackage(getActivity().getPackageName());
                intent.setAction(CANCEL_ORDER_FILTER);
                // cancelPosition still holds the row chosen when the dialog opened, and its id
                // goes into the broadcast.
                intent.putExtra("id", listorder.get(cancelPosition).getId());
                getActivity().sendBroadcast(intent);
            } else {
                ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
            }
        } else if (help.getWhat() == 7) {//上传nonce
            dealwithPayResult(help);
        } else if (help.getWhat() == 9) {//确认收货
            dealwithConfirmReceive(help);
        } else if (help.getWhat() == 16) {
            ResponsePayTypeResult(help);
        } else if (help.getWhat() == 17) {//获取密钥
            ResponseAccessTokenResult(help);
        }
    }

    /**
     * 获取到密钥后执行具体支付流程
     *
     * @param help
     */
    private void ResponseAccessTokenResult(BeanConnectHelp help) {
        // paymentid is first mapped to a local index: "1" to 0, "2" to 1, "3" to 2, "5" to 3, "6"
        // to 4, "7" to 5, "8" to 6, and anything else stays -1. Only indexes 1 and 2 (Stripe) and
        // 5 and 6 (WeChat) start a payment. For example, paymentid "3" gives index 2, which opens
        // StripePayActivity with request code 1004. Any other index does nothing after a
        // successful reply.
        BeanResponsePaymentInfo beanResponsePaymentInfo = new Gson().fromJson(help.getResult(), BeanResponsePaymentInfo.class);
        if (beanResponsePaymentInfo.isSuccess()) {
            int Mode = -1;
            switch (paymentid) {
                case "1":
                    Mode = 0;
                    break;
                case "2":
                    Mode = 1;
                    break;
                case "3":
                    Mode = 2;
                    break;
                case "5":
                    Mode = 3;
                    break;
                case "6":
                    Mode = 4;
                    break;
                case "7":
                    Mode = 5;
                    break;
                case "8":
                    Mode = 6;
                    break;
            }

            switch (Mode) {
                case 1:
                case 2:
                    IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                    // The order id and the flag isShoppingOrder go with the access token, which is
                    // passed as the clientSecret.
                    intentBuild.getIntent().putExtra("orderId", "" + listorder.get(positionPay).getId())
                            .putExtra("clientSecret", beanResponsePaymentInfo.getData().getAccessToken())
                            .putExtra("isShoppingOrder", true);
                    intentBuild.toOtherPage(getActivity(), StripePayActivity.class, 1004);
                    break;
                case 5:
                case 6:
                    // For WeChat the access token holds JSON. An empty token ends the method
                    // without a message.
                    if (TextUtils.isEmpty(beanResponsePaymentInfo.getData().getAccessToken())) {
                        return;
                    }
                    // The token string is parsed into BeanResponseWX. The "shopping" tag put on
                    // this intent is what PayResultBroadcast checks when the result comes back.
                    BeanResponseWX beanResponseWX = new Gson().fromJson(beanResponsePaymentInfo.getData().getAccessToken(), BeanResponseWX.class);
                    IntentHelp.IntentBuild intent = IntentHelp.getInstance().getIntentBuild();
                    intent.getIntent().putExtra("data", beanResponseWX).putExtra("tag", "shopping");
                    intent.toOtherPage(getActivity(), WeChatPayActivity.class);
                    break;
            }
        } else {
            ToastUtils.getInstance().makeText(beanResponsePaymentInfo.getMsg()).show();
        }
    }

    /**
     * 获取支付方式
     *
     * @param help
     */
    private void ResponsePayTypeResult(BeanConnectHelp help) {
        // Marks as selected the first pay type whose id equals the payment_id of the order at
        // positionPay, then stores the list in the dialog. Later pay taps find that list and show
        // the dialog without this request.
        BeanResponsePayTypeService beanResponsePayTypeService = new Gson().fromJson(help.getResult(), BeanResponsePayTypeService.class);
        if (beanResponsePayTypeService.isSuccess()) {
            // A null or empty list of pay types means the dialog is not opened.
            if (beanResponsePayTypeService.getData() == null || beanResponsePayTypeService.getData().equals("") || beanResponsePayTypeService.getData().size() == 0) {
                return;
            }
            for (int i = 0; i < beanResponsePayTypeService.getData().size(); i++) {
                if (beanResponsePayTypeService.getData().get(i).getId() == listorder.get(positionPay).getPayment_id()) {
                    beanResponsePayTypeService.getData().get(i).setSelect(true);
                    break;
                }
            }
            dialogPayTypeService.setList(beanResponsePayTypeService.getData());
            dialogPayTypeService.show();
        } else {
            ToastUtils.getInstance().makeText(beanResponsePayTypeService.getMsg()).show();
        }
    }

    @Override
    public void SelectConfirmEvent(BeanResponsePayTypeService.DataBean mSelect) {
        // The id is stored as a string for ResponseAccessTokenResult. The request sends that id
        // and the id of the order at positionPay.
        paymentid = "" + mSelect.getId();
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(17)
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.storePayAccessToken)
                .setMap(HttpParamsHelp.getInstance().paramsStorePayAccessToken(paymentid, "" + listorder.get(positionPay).getId())));
    }

    /**
     * 确认收货
     *
     * @param help
     */
    private void dealwithConfirmReceive(BeanConnectHelp help) {
        // On success the fragment broadcasts RECEIVER_ORDER_FILTER with the id of the order at
        // positionReceive. Receivers then remove that row from the wait-for-receive list or set
        // its status to 2 in other modes.
        BeanResponseBase beanResponseBase = new Gson().fromJson(help.getResult(), BeanResponseBase.class);
        if (beanResponseBase.isSuccess()) {
            ToastUtils.getInstance().makeText("已接收").show();
            Intent intent = new Intent(RECEIVER_ORDER_FILTER);
            intent.setPackage(getActivity().getPackageName());
            intent.putExtra("id", listorder.get(positionReceive).getId());
            getActivity().sendBroadcast(intent);
        } else {
            ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
        }
    }

    /**
     * 支付服务器验证结果
     *
     * @param help
     */
    private void dealwithPayResult(BeanConnectHelp help) {
        // A verified nonce takes the same success path as a WeChat payment that returns errorCode
        // 0.
        BeanResponseBase beanResponseBase = new Gson().fromJson(help.getResult(), BeanResponseBase.class);
        if (beanResponseBase.isSuccess()) {
            PaySuccessOnline();
        } else {
            ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
        }
    }

    /**
     * 删除订单服务器返回数据
     *
     * @param help
     */
    private void dealwithDeleteOrderResult(BeanConnectHelp help) {
        // On success the id of the order at selectPosition is broadcast, and every receiver
        // removes the row with that id.
        BeanResponseBase beanResponseBase = new Gson().fromJson(help.getResult(), BeanResponseBase.class);
        if (beanResponseBase.isSuccess()) {
            Intent intent = new Intent();
            intent.setPackage(getActivity().getPackageName());
            intent.setAction(DELETE_ORDER_FILTER);
            intent.putExtra("id", listorder.get(selectPosition).getId());
            getActivity().sendBroadcast(intent);
        } else {
            ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
        }
    }

    @Override
    public void EventCancleOrder(int position) {
        operationMode = MODE_CANCLEORDER;
        cancelPosition = position;
        dialogShowMessage.setContent(getString(R.string.dialog_confirmcancel));
        dialogShowMessage.show();

    }

    /**
     * 取消订单
     */
    private void CancelOrder(int position) {
        // Cancel uses the changeShoppingOrderState endpoint, the same one receiveOrder uses, and
        // is tagged 6.
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(6)
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.changeShoppingOrderState)
                .setMap(HttpParamsHelp.getInstance().paramsCancleShoppingOrder("" + listorder.get(position).getId())));
    }

    @Override
    public void EventPayRightNow(int position) {
        // If the dialog has no pay types yet, they are fetched with request 16 and the reply opens
        // the dialog. Otherwise the cached dialog is shown at once.
        positionPay = position;
        operationMode = MODE_PAYRIGHTNOW;
        if (dialogPayTypeService.getList().size() < 1) {
            getPayType();
        } else {
            dialogPayTypeService.show();
        }
    }

    /**
     * 获取支付类型
     */
    private void getPayType() {
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(16)
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.storePayType)
                .setMap(HttpParamsHelp.getInstance().paramsCommon()));
    }

    @Override
    public void EventConfirmReceive(int position) {
        positionReceive = position;
        operationMode = MODE_CONFIRMRECEIVE;
        dialogShowMessage.setContent(getString(R.string.dialog_confirmreceive));
        dialogShowMessage.show();
    }

    @Override
    public void EventCommentRightNow(int position) {
        // The order id is passed as a string together with the image of the first product. The
        // order must have at least one product, or get(0) throws.
        IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
        intentBuild.getIntent().putExtra("id", "" + listorder.get(position).getId())
                .putExtra("url", listorder.get(position).getOrder_product().get(0).getImage());
        intentBuild.toOtherPage(getActivity(), ShoppingCommentActivity.class);
    }

    @Override
    public void EventSeeComment(int position) {
        IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
        intentBuild.getIntent().putExtra("id", "" + listorder.get(position).getId());
        intentBuild.toOtherPage(getActivity(), ShoppingCommentCheckActivity.class);
    }

    @Override
    public void EventDeleteOrder(int position) {
        operationMode = MODE_DELETEORDER;
        selectPosition = position;
        dialogShowMessage.setContent(getString(R.string.dialog_confirmdelete));
        dialogShowMessage.show();
    }

    @Override
    public void RightBtnClickEnent(View view) {
        if (operationMode == MODE_DELETEORDER) {//删除订单
            // Delete is sent only for orders with status 3, the status COMMENT_OVER_FILTER sets.
            // For other statuses nothing is sent.
            if (listorder.get(selectPosition).getStatus() == 3) {
                deleteOrder();
            }
        } else if (operationMode == MODE_CANCLEORDER) {
            CancelOrder(cancelPosition);
        } else if (operationMode == MODE_CONFIRMRECEIVE) {
            // Guards against a confirmation before any receive event has set a position.
            if (positionReceive == -1) {
                return;
            }
            receiveOrder("" + listorder.get(positionReceive).getId());
        }
    }

    /**
     * 确认收货
     *
     * @param id
     */
    private void receiveOrder(String id) {
        // Confirming receipt sends state "2" with request number 9.
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(9)
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.changeShoppingOrderState)
                .setMap(HttpParamsHelp.getInstance().paramsChangeShoppingOrderState(id, "2")));

    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // Request number 5. The id comes from selectPosition, which is read again when the reply
        // arrives.
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(5)
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.deleteShoppingOrder)
                .setMap(HttpParamsHelp.getInstance().paramsDeleteShoppingOrder("" + listorder.get(selectPosition).getId())));
    }

    //订单操作广播监听
    private class OrderEventBroadCast extends BroadcastReceiver {
        /**
         * Each action carries an order id. A missing id gives -1, which returns before the
         * empty-state update. The first row with that id is removed if it no longer fits this
         * mode, or otherwise given a new status. For example, RECEIVER_ORDER_FILTER with id 42
         * removes order 42 in MODE_WAITFORRECEIVE but sets its status to 2 in MODE_ALL.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DELETE_ORDER_FILTER)) {
                int id = intent.getIntExtra("id", -1);
                if (id == -1) {
                    return;
                }
                // Delete removes the row in every mode.
                for (int i = 0; i < listorder.size(); i++) {
                    if (listorder.get(i).getId() == id) {
                        listorder.remove(i);
                        adapterShoppingOrder.notifyDataSetChanged();
                        break;
                    }
                }
            } else if (intent.getAction().equals(CANCEL_ORDER_FILTER)) {
                int id = intent.getIntExtra("id", -1);
                if (id == -1) {
                    return;
                }
                for (int i = 0; i < listorder.size(); i++) {
                    if (listorder.get(i).getId() == id) {
                        // Only the all-orders list keeps cancelled rows, marked with status 5.
                        // Filtered lists drop them.
                        if (currMode == MODE_ALL) {
                            listorder.get(i).setStatus(5);
                        } else {
                            listorder.remove(i);
                        }
                        adapterShoppingOrder.notifyDataSetChanged();
                        break;
                    }
                }
            } else if (intent.getAction().equals(COMMENT_OVER_FILTER)) {
                int id = intent.getIntExtra("id", -1);
                if (id == -1) {
                    return;
                }
                for (int i = 0; i < listorder.size(); i++) {
                    if (listorder.get(i).getId() == id) {
                        // A finished comment removes the row from the wait-for-comment list and
                        // sets status 3 in other modes.
                        if (currMode == MODE_WAITFORCOMMENT) {
                            listorder.remove(i);
                        } else {
                            listorder.get(i).setStatus(3);
                        }
                        adapterShoppingOrder.notifyDataSetChanged();
                        break;
                    }
                }
            } else if (intent.getAction().equals(RECEIVER_ORDER_FILTER)) {
                int id = intent.getIntExtra("id", -1);
                if (id == -1) {
                    return;
                }
                for (int i = 0; i < listorder.size(); i++) {
                    if (listorder.get(i).getId() == id) {
                        if (currMode == MODE_WAITFORRECEIVE) {
                            listorder.remove(i);
                        } else {
                            listorder.get(i).setStatus(2);
                        }
                        adapterShoppingOrder.notifyDataSetChanged();
                        break;
                    }
                }
            } else if (intent.getAction().equals(WAIT_FOR_PAY_FILTER)) {
                // The id is turned into a string for paySuccess, and the missing-id default
                // becomes "-1", which paySuccess ignores.
                paySuccess("" + intent.getIntExtra("id", -1));
            }
            // The empty-state layout follows the list size after every handled action.
            if (listorder.size() > 0) {
                noorderlay.setVisibility(View.GONE);
            } else {
                noorderlay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 支付广播
     */
    private class PayResultBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only results sent with tag "shopping" are handled, matching the tag put on the
            // WeChatPayActivity intent. Only the tab on screen, where the pay button was tapped,
            // reacts, so PaySuccessOnline runs once rather than once per tab.
            if ("com.zenvizo.wxpay.result".equals(intent.getAction())) {
                if (intent.hasExtra("errorCode") && intent.hasExtra("tag") && intent.getStringExtra("tag").equals("shopping")) {
                    // errorCode 0 is taken as a successful payment. Any other code, or a missing
                    // code, does nothing.
                    int errorcode = intent.getIntExtra("errorCode", -1);
                    //支付成功
                    if (errorcode == 0 && getUserVisibleHint()) {
                        PaySuccessOnline();
                    }
                }
            }
        }
    }

    /**
     * 在线支付 支付成功跳转
     */
    private void PaySuccessOnline() {
        // Shows the success text and broadcasts WAIT_FOR_PAY_FILTER with the id of the order at
        // positionPay, so every instance runs paySuccess for it. It then opens PaySuccessActivity
        // with request code 106. positionPay must still point at the order whose pay button was
        // tapped.
        ToastUtils.getInstance().makeText(getString(R.string.paysuccess_title)).show();
        LogUtils.d("nonce  send success   positionPay = " + positionPay);
        Intent intent = new Intent();
        intent.setPackage(getActivity().getPackageName());
        intent.setAction(WAIT_FOR_PAY_FILTER);
        intent.putExtra("id", listorder.get(positionPay).getId());
        getActivity().sendBroadcast(intent);
        IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
        intentBuild.toOtherPage(getActivity(), PaySuccessActivity.class, 106);
    }
}
