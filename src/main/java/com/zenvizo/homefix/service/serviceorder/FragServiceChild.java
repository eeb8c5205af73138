/*
 * Shows a paged, pull-to-refresh list of repair service orders filtered by one mode, and runs the
 * per-order actions the list adapter reports. Each action stores the tapped position and an event
 * number, asks for confirmation in a shared dialog, then sends a request tagged with a "what"
 * code, which onSucess uses to route the reply to its handler. Handlers announce the change with a
 * package-local broadcast or an RxBus post carrying the order id. Every instance of this fragment,
 * one per mode, then patches or refreshes its own list. Online payment goes through a pay-type
 * dialog, a payment-info request and a Stripe or WeChat pay screen.
 */
package com.zenvizo.homefix.service.serviceorder;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.bean.common.BeanRequestParams;
import com.zenvizo.data.bean.common.BeanRequestStract;
import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.data.bean.service.BeanResponsePayTypeService;
import com.zenvizo.data.bean.service.BeanResponsePaymentInfo;
import com.zenvizo.data.bean.service.BeanResponseServiceOrder;
import com.zenvizo.data.bean.service.BeanResponseWX;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.StripePayActivity;
import com.zenvizo.homefix.customerview.DialogPayTypeService;
import com.zenvizo.homefix.customerview.DialogShowMessage;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.mine.ReadPdfActivity;
import com.zenvizo.homefix.service.ServiceCommentActivity;
import com.zenvizo.homefix.service.ServiceCommentCheckActivity;
import com.zenvizo.homefix.service.ServiceOrderActivity;
import com.zenvizo.homefix.shopping.PaySuccessActivity;
import com.zenvizo.homefix.shopping.adapter.AdapterServiceOrder;
import com.zenvizo.homefix.wxapi.WeChatPayActivity;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.RxBus;
import com.zenvizo.utils.ServiceOrderEventInterface;
import com.zenvizo.utils.SizeConversion;
import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 维修订单的所有、待付款、待评价、已完成的子界面
 */
public class FragServiceChild extends Fragment implements OnRefreshLoadMoreListener,
        HttpResponseListener, ServiceOrderEventInterface, DialogShowMessage.RightBtnClickListener, DialogPayTypeService.SelectConfirmListener {
    /**
     * Broadcast actions sent by the result handlers below and caught by
     * ServiceOrderStateChangeBroadCast in every instance. All instances share the same action, so
     * one success updates every tab that holds the order.
     */
    private static final String CANCEL_ORDER_FILTER = "repair.serviceorder.cancelorder";
    private static final String COMMENT_OVER = "repair.serviceorder.commentover";
    private static final String CONFIRM_FEE_FILTER = "repair.serviceorder.confirmfee";
    private static final String DELETE_ORDER_FILTER = "repair.serviceorder.deleteorder";
    private static final String FEE_NOTRIGHT_FILTER = "repair.serviceorder.feenotright";
    private static final String REALLOCATION_ORDER_FILTER = "repair.serviceorder.reallocation";

    /**
     * The mode strings are passed to the adapter and to the list request. They are compared with
     * ==, so a mode check only matches when setCurrMode received one of these constants. The
     * default "" is the same interned literal as MODE_All, so an unset fragment behaves as the
     * all-orders tab.
     */
    public static final String MODE_All = "";
    /**
     * Comma-separated status list; getData splits it into one "status[]" parameter per value
     * instead of sending it as a single status string.
     */
    public static final String MODE_WAITFOR_CONFIRM = "0,1,2,6";
    public static final String MODE_WAITFOR_COMMENT = "3";
    public static final String MODE_OVER = "4";

    Unbinder unbinder;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.noorderlay)
    LinearLayout noorderlay;
    @BindView(R.id.placeordernow)
    Button placeordernow;

    /**
     * The same list object is handed to the adapter in init, so every add, remove or status change
     * here must be followed by notifyDataSetChanged for the rows to update.
     */
    private List<BeanResponseServiceOrder.DataBean> listorder = new ArrayList<>();
    private AdapterServiceOrder adapterServiceOrder;//适配器
    /**
     * Zero-based page index. onRefresh resets it, onLoadMore increments it, and a failed list
     * request steps it back so the next load-more asks for the same page again.
     */
    private int page = 0;
    private String currMode = "";
    private HttpProxyStrategy httpProxyStrategy;

    private DialogShowMessage dialogShowMessage;
    /**
     * Chooses what RightBtnClickEnent sends when the dialog's right button is pressed: 1 cancel, 2
     * delete, 3 cash fee confirm, 4 fee not right, 5 online payment, 6 reallocation.
     */
    private int selectEvent;//操作事件
    private DialogPayTypeService dialogPayTypeService;
    private ServiceOrderStateChangeBroadCast stateChangeBroadCast;//广播 用于改变列表的值



    /**
     * Positions in listorder saved when an action starts; the request and its reply handler both
     * read the order id from the saved position. They stay -1 until the matching action is first
     * used.
     */
    private int deletePosition = -1;//订单所在位置
    private int cancelPosition = -1;
    private int reallocationPosition=-1;//订单重新分配
    private int confirmfeePosition = -1;
    /**
     * Guards setUserVisibleHint so the automatic refresh fires once per fragment instance, on the
     * first time it is both visible and has a view.
     */
    private boolean isFirstSee = true;
    /**
     * Id of the chosen pay type kept as a string, set in SelectConfirmEvent and read by
     * getPaymentInfo and DealwithPaymentInfo.
     */
    private String paymentId = "";//支付方式
    private int feenotrightPosition = -1;//费用不对
    //  微信支付结果的广播 用于在线支付
    private PayResultBroadcast payResultBroadcast;

    /**
     * Returns this so the mode can be set while the fragment is built. It must run before
     * onCreateView, because init hands currMode to the adapter only once.
     */
    public FragServiceChild setCurrMode(String currMode) {
        this.currMode = currMode;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout params are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.frag_orderchild, null, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // 注册 RxBus 订阅者
        RxBus.get().register(this);
        payResultBroadcast= new PayResultBroadcast();
        // The bus subscriber and both receivers are registered again on every onCreateView and
        // are unregistered in onDestroyView, so the calls stay paired per view.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zenvizo.wxpay.result");
        // Not exported, so only broadcasts from inside the app reach the pay-result receiver; the
        // senders here also set the package name.
        ContextCompat.registerReceiver(getActivity(), payResultBroadcast, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        stateChangeBroadCast = new ServiceOrderStateChangeBroadCast();
        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction(COMMENT_OVER);
        intentFilter1.addAction(CANCEL_ORDER_FILTER);
        intentFilter1.addAction(DELETE_ORDER_FILTER);
        intentFilter1.addAction(CONFIRM_FEE_FILTER);
        intentFilter1.addAction(FEE_NOTRIGHT_FILTER);
        intentFilter1.addAction(REALLOCATION_ORDER_FILTER);
        ContextCompat.registerReceiver(getActivity(), stateChangeBroadCast, intentFilter1, ContextCompat.RECEIVER_NOT_EXPORTED);
        // All requests go through this one object with this fragment as the listener, so every
        // reply arrives in onSucess or onFailure and is told apart by its what code.
        httpProxyStrategy = new HttpProxyStrategy(getActivity(), this);
        dialogShowMessage = new DialogShowMessage(getActivity());
        dialogShowMessage.setRightBtnClickListener(this);
        dialogPayTypeService = new DialogPayTypeService(getActivity());
        dialogPayTypeService.setSelectConfirmListener(this);
        // The adapter receives the current mode here, which is why setCurrMode has to come before
        // the view is created.
        adapterServiceOrder = new AdapterServiceOrder(listorder, getActivity(), currMode);
        adapterServiceOrder.setEventInterface(this);
        //设置分割线的颜色
        listview.setDivider(getResources().getDrawable(R.color.app_background_colog));
        //设置分割线的高度
        listview.setDividerHeight(SizeConversion.dip2px(getActivity(), 10.0F));
        listview.setAdapter(adapterServiceOrder);
        smartrefresh.setOnRefreshLoadMoreListener(this);
        // Replays the current visibility hint now that smartrefresh is bound. A tab that became
        // visible before its view existed skipped the refresh, because smartrefresh was null, and
        // gets its first load here.
        setUserVisibleHint(getUserVisibleHint());
    }

    /**
     * 第一次可见 刷新
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstSee) {
                // Without a view there is nothing to refresh, so isFirstSee stays true and a later
                // call retries.
                if (smartrefresh != null) {
                    smartrefresh.autoRefresh();
                    isFirstSee = false;
                }
            }
        }
    }

    @OnClick(R.id.placeordernow)
    public void onViewClicked() {
        //立即下单
        IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
        // Both extras are -1 when the order screen is opened from the empty-list button.
        intentBuild.getIntent()
                .putExtra("id1", -1)
                .putExtra("id2", -1);
        intentBuild.toOtherPage(getActivity(), ServiceOrderActivity.class);
    }

    /**----------------------------------下面是注册的 RxBus 的----------------------------------------------------------------*/
    /**
     * 评分成功后 注册一个对评分成功事件的监听和变化
     */
    @Subscribe(tags = {@Tag("TAG_COMMENT_SUCCESS")},
            thread = EventThread.MAIN_THREAD)
    public void commentSuccess(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The message must be a numeric order id; a non-numeric string throws
        // NumberFormatException here.
        int id = Integer.parseInt(msg);
        // The waiting-for-comment tab drops the commented order, the all tab marks it status 4,
        // and the finished tab reloads so the order appears. Other modes change nothing here.
        if (currMode == MODE_WAITFOR_COMMENT) {
            for (int i = 0; i < listorder.size(); i++) {
                if (listorder.get(i).getId() == id) {
                    listorder.remove(i);
                    adapterServiceOrder.notifyDataSetChanged();
                    break;
                }
            }
        } else if (currMode == MODE_All) {
            for (int i = 0; i < listorder.size(); i++) {
                if (listorder.get(i).getId() == id) {
                    listorder.get(i).setStatus(4);
                    adapterServiceOrder.notifyDataSetChanged();
                    break;
                }
            }
        } else if (currMode == MODE_OVER) {
            smartrefresh.autoRefresh();
        }
        // The empty-list layout is shown whenever listorder ends up with no items, after any
        // change above.
        if (listorder.size() > 0) {
            noorderlay.setVisibility(View.GONE);
        } else {
            noorderlay.setVisibility(View.VISIBLE);
        }

    }
    /**
     * 订单 注册监听 是否付款成功
     */
    @Subscribe(tags = {@Tag("TAG_PAY_GOODS_SUCCESS")},
            thread = EventThread.MAIN_THREAD)
    public void paySuccess(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Posted by DealwithConfirmFee with the order id after a cash fee confirmation succeeds.
        int id = Integer.parseInt(msg);
        for (int i = 0; i < listorder.size(); i++) {
            if (listorder.get(i).getId() == id) {
                // The waiting-for-confirmation tab removes the order, and the all tab sets status
                // 3 and reloads from the server. Only the first order with this id is touched.
                if (currMode == MODE_WAITFOR_CONFIRM) {
                    listorder.remove(i);
                } else if (currMode == MODE_All) {
                    listorder.get(i).setStatus(3);
                    smartrefresh.autoRefresh();
                }
                break;
            }
        }
        // The waiting-for-comment tab reloads because the paid order now belongs there, even
        // though it was never in this list.
        if (currMode == MODE_WAITFOR_COMMENT) {
            smartrefresh.autoRefresh();
        }
        adapterServiceOrder.notifyDataSetChanged();
        if (listorder.size() > 0) {
            noorderlay.setVisibility(View.GONE);
        } else {
            noorderlay.setVisibility(View.VISIBLE);
        }
        if (currMode == MODE_WAITFOR_COMMENT) {
            if (!isFirstSee) {
                smartrefresh.autoRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any running refresh or load-more animation before the view goes away.
        smartrefresh.finishRefresh();
        smartrefresh.finishLoadMore();
        // 注销 RxBus 订阅者
        RxBus.get().unregister(this);
        getActivity().unregisterReceiver(stateChangeBroadCast);
        getActivity().unregisterReceiver(payResultBroadcast);

    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page += 1;
        getData();
    }

    /**
     * 下啦刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        getData();
    }

    /**
     * 请求服务器 数据
     */
    private void getData() {
        if(currMode == MODE_WAITFOR_CONFIRM){
            // The list parameters get an empty status, and the four waiting statuses are added as
            // repeated "status[]" entries. A Map cannot hold the same key more than once, so the
            // request is sent as a key/value list with setListParams(true).
            Map<String, String> temp = HttpParamsHelp.getInstance().paramsOrderList("2", "", page + "");
            Iterator<Map.Entry<String, String>> iterator = temp.entrySet().iterator();
            List<BeanRequestStract> lists = new ArrayList<>();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                BeanRequestStract beanRequestStract = new BeanRequestStract();
                beanRequestStract.setKey(next.getKey());
                beanRequestStract.setValue(next.getValue());
                lists.add(beanRequestStract);
            }
            // Example: "0,1,2,6" splits into four values, giving four entries with key "status[]"
            // and values 0, 1, 2 and 6.
            String[] splitString = MODE_WAITFOR_CONFIRM.split(",");
            for (int i = 0; i < splitString.length; i++) {
                BeanRequestStract beanRequestStract = new BeanRequestStract();
                beanRequestStract.setKey("status[]");
                beanRequestStract.setValue(splitString[i]);
                lists.add(beanRequestStract);
            }
            BeanRequestParams beanRequestParams = new BeanRequestParams();
            beanRequestParams.setList(lists);
            httpProxyStrategy.createNewCall(new BeanConnectHelp()
                    .setWhat(1).setShowLodingDialog(false)
                    .setUrl(HttpUrl.serviceOrderList)
                    .setBeanRequestParams(beanRequestParams)
                    .setListParams(true));
        }else{
            // Other modes send their single status string (empty for all orders) in an ordinary
            // parameter map.
            httpProxyStrategy.createNewCall(new BeanConnectHelp()
                    .setWhat(1).setShowLodingDialog(false)
                    .setUrl(HttpUrl.serviceOrderList)
                    .setMap(HttpParamsHelp.getInstance().paramsOrderList("2", currMode, page + "")));
        }

    }

    /**
     * 服务器请求失败
     */
    @Override
    public void onFailure(BeanConnectHelp beanConnectHelp) {
        // Only the list request needs cleanup on failure: the spinners stop and a load-more page
        // is rolled back. Failed action requests leave the stored positions and the list
        // unchanged.
        if (beanConnectHelp.getWhat() == 1) {
            smartrefresh.finishRefresh();
            smartrefresh.finishLoadMore();
            if (page > 0) {
                page -= 1;
            }
        }
    }

    /**
     * 服务器请求成功
     */
    @Override
    public void onSucess(BeanConnectHelp beanConnectHelp) {
        // The what code set when the request was created picks the handler: 1 list, 2 delete, 3
        // cancel, 4 cash fee confirm, 5 fee not right, 6 pay types, 7 payment info, 8 payment
        // result, 16 reallocation.
        if (beanConnectHelp.getWhat() == 1) {//订单列表
            DealwithOrderListData(beanConnectHelp);
        } else if (beanConnectHelp.getWhat() == 2) {//删除订单
            DealwithDeleteOrder(beanConnectHelp);
        } else if (beanConnectHelp.getWhat() == 3) {//取消订单
            DealwithCancelOrder(beanConnectHelp);
        } else if (beanConnectHelp.getWhat() == 4) {//确认费用
            DealwithConfirmFee(beanConnectHelp);
        } else if (beanConnectHelp.getWhat() == 5) {//费用不对
            DealwithFeeNotRight(beanConnectHelp);
        } else if (beanConnectHelp.getWhat() == 6) {//付款方式
            DealWithServicePayType(beanConnectHelp);
        } else if (beanConnectHelp.getWhat() == 7) {//获取附加信息
            DealwithPaymentInfo(beanConnectHelp);
        } else if (beanConnectHelp.getWhat() == 8) {//支付
            DealwithPayResult(beanConnectHelp);
        }else if(beanConnectHelp.getWhat() == 16){
            DealwithReallocation(beanConnectHelp);
        }
    }

    private void DealwithReallocation(BeanConnectHelp beanConnectHelp) {
        Gson gson = new Gson();
        BeanResponseBase beanResponseBase = gson.fromJson(beanConnectHelp.getResult(), BeanResponseBase.class);
        // Unlike the other action handlers, the server message is shown for both success and
        // failure.
        ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
        if (beanResponseBase.isSuccess()) {
            Intent intent = new Intent();
            intent.setPackage(getActivity().getPackageName());
            // The id is read from the stored position when the reply arrives, so it relies on
            // listorder not having shifted since the dialog was confirmed.
            intent.putExtra("id", listorder.get(reallocationPosition).getId());
            intent.setAction(REALLOCATION_ORDER_FILTER);
            getActivity().sendBroadcast(intent);
        }
    }
    /**
     * Reply to uploadNonce; success runs the same path as a successful WeChat payment broadcast.
     */
    private void DealwithPayResult(BeanConnectHelp beanConnectHelp) {
        Gson gson = new Gson();
        BeanResponseBase beanResponseBase = gson.fromJson(beanConnectHelp.getResult(), BeanResponseBase.class);
        if (beanResponseBase.isSuccess()) {
            PaySuccessOnline();
        } else {
            ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
        }
    }
    /**
     * Sends CONFIRM_FEE_FILTER for the order at confirmfeePosition, so each tab removes it or
     * marks it status 3, then opens the pay-success screen tagged "service".
     */
    private void PaySuccessOnline() {
        ToastUtils.getInstance().makeText("\u652f\u4ed8\u6210\u529f").show();
        Intent intent = new Intent();
        intent.setAction(CONFIRM_FEE_FILTER);
        intent.setPackage(getActivity().getPackageName());
        intent.putExtra("id", listorder.get(confirmfeePosition).getId());
        getActivity().sendBroadcast(intent);
        //支付完成就跳转
        IntentHelp.IntentBuild intentBuild2 = IntentHelp.getInstance().getIntentBuild();
        intentBuild2.getIntent().putExtra("tag", "service");
        intentBuild2.toOtherPage(getActivity(), PaySuccessActivity.class);
    }

    private void DealwithPaymentInfo(BeanConnectHelp beanConnectHelp) {
        Gson gson = new Gson();
        BeanResponsePaymentInfo beanResponsePaymentInfo = gson.fromJson(beanConnectHelp.getResult(), BeanResponsePaymentInfo.class);
        if (beanResponsePaymentInfo.isSuccess()) {
            // Turns the pay-type id string into an index; ids not listed leave it at -1, and "4"
            // is absent because SelectConfirmEvent sends that id down the cash path instead.
            int paymentInt = -1;
            switch (paymentId) {
                case "1":
                    paymentInt = 0;
                    break;
                case "2":
                    paymentInt = 1;
                    break;
                case "3":
                    paymentInt = 2;
                    break;
                case "5":
                    paymentInt = 3;
                    break;
                case "6":
                    paymentInt = 4;
                    break;
                case "7":
                    paymentInt = 5;
                    break;
                case "8":
                    paymentInt = 6;
                    break;

            }
            // Only indexes 1 and 2 (ids "2" and "3") and 5 and 6 (ids "7" and "8") open a pay
            // screen. Example: paymentId "3" maps to 2 and starts StripePayActivity with request
            // code 1004 and the access token as the client secret. Indexes 0, 3, 4 and -1 do
            // nothing.
            switch (paymentInt) {
                case 1:
                case 2://Stripe 支付
                    IntentHelp.IntentBuild intentBuild1 = IntentHelp.getInstance().getIntentBuild();
                    intentBuild1.getIntent()
                            .putExtra("orderId", "" + listorder.get(confirmfeePosition).getId())
                            .putExtra("clientSecret", beanResponsePaymentInfo.getData().getAccessToken())
                            .putExtra("isShoppingOrder", false);
                    intentBuild1.toOtherPage(getActivity(), StripePayActivity.class, 1004);
                    break;
                case 5://微信
                case 6://微信
                    // For these types the access token is itself a JSON document, parsed into
                    // BeanResponseWX and passed whole to the WeChat pay screen.
                    BeanResponseWX beanResponseWX = new Gson().fromJson(beanResponsePaymentInfo.getData().getAccessToken(), BeanResponseWX.class);
                    IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                    intentBuild.getIntent().putExtra("data", beanResponseWX)
                            .putExtra("tag", "service");
                    intentBuild.toOtherPage(getActivity(), WeChatPayActivity.class);
                    break;

            }
        } else {
            ToastUtils.getInstance().makeText(beanResponsePaymentInfo.getMsg()).show();
        }
    }

    private void DealWithServicePayType(BeanConnectHelp beanConnectHelp) {
        Gson gson = new Gson();
        BeanResponsePayTypeService beanResponsePaymentType = gson.fromJson(beanConnectHelp.getResult(), BeanResponsePayTypeService.class);
        if (beanResponsePaymentType.isSuccess()) {
            // An empty pay-type list ends here silently, with no dialog and no message.
            if (beanResponsePaymentType.getData() == null || beanResponsePaymentType.getData().equals("") || beanResponsePaymentType.getData().size() == 0) {
                return;
            }
            // Once filled, the dialog keeps the list, so EventConfirmFee shows it directly next
            // time without asking the server again.
            dialogPayTypeService.setList(beanResponsePaymentType.getData());
            dialogPayTypeService.show();
        } else {
            ToastUtils.getInstance().makeText(beanResponsePaymentType.getMsg()).show();
        }
    }

    /**
     * 费用不对
     */
    private void DealwithFeeNotRight(BeanConnectHelp beanConnectHelp) {
        Gson gson = new Gson();
        BeanResponseBase beanResponseBase = gson.fromJson(beanConnectHelp.getResult(), BeanResponseBase.class);
        if (beanResponseBase.isSuccess()) {
            Intent intent = new Intent();
            intent.setPackage(getActivity().getPackageName());
            intent.putExtra("id", listorder.get(feenotrightPosition).getId());
            intent.setAction(FEE_NOTRIGHT_FILTER);
            getActivity().sendBroadcast(intent);
        } else {
            ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
        }

    }

    /**
     * 确认费用
     */
    private void DealwithConfirmFee(BeanConnectHelp beanConnectHelp) {
        Gson gson = new Gson();
        BeanResponseBase beanResponseBase = gson.fromJson(beanConnectHelp.getResult(), BeanResponseBase.class);
        if (beanResponseBase.isSuccess()) {
            // A successful cash confirmation goes through the RxBus TAG_PAY_GOODS_SUCCESS event
            // rather than a broadcast, so paySuccess in each registered instance updates its tab.
            RxBus.get().post("TAG_PAY_GOODS_SUCCESS", listorder.get(confirmfeePosition).getId() + "");
        } else {
            ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
        }
    }

    /**
     * 取消订单
     */
    private void DealwithCancelOrder(BeanConnectHelp beanConnectHelp) {
        Gson gson = new Gson();
        BeanResponseBase beanResponseBase = gson.fromJson(beanConnectHelp.getResult(), BeanResponseBase.class);
        if (beanResponseBase.isSuccess()) {
            Intent intent = new Intent();
            intent.setPackage(getActivity().getPackageName());
            intent.putExtra("id", listorder.get(cancelPosition).getId());
            intent.setAction(CANCEL_ORDER_FILTER);
            getActivity().sendBroadcast(intent);
        } else {
            ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
        }
    }

    /**
     * 删除订单
     */
    private void DealwithDeleteOrder(BeanConnectHelp beanConnectHelp) {
        Gson gson = new Gson();
        BeanResponseBase beanResponseBase = gson.fromJson(beanConnectHelp.getResult(), BeanResponseBase.class);
        if (beanResponseBase.isSuccess()) {
            Intent intent = new Intent();
            intent.setPackage(getActivity().getPackageName());
            intent.putExtra("id", listorder.get(deletePosition).getId());
            intent.setAction(DELETE_ORDER_FILTER);
            getActivity().sendBroadcast(intent);
        } else {
            ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
        }
    }

    /**
     * 订单列表数据
     */
    private void DealwithOrderListData(BeanConnectHelp beanConnectHelp) {
        // Spinners stop first so they end whether the reply succeeds or not.
        smartrefresh.finishRefresh();
        smartrefresh.finishLoadMore();
        Gson gson = new Gson();
        BeanResponseServiceOrder beanResponseServiceOrder = gson.fromJson(beanConnectHelp.getResult(), BeanResponseServiceOrder.class);
        if (beanResponseServiceOrder.isSuccess()) {
            // A first-page reply replaces the list, and a later page is appended to it.
            if (page == 0) {
                listorder.clear();
            }
            // An empty page turns load-more off; any non-empty page turns it back on, so paging
            // ends only after a page comes back with no items.
            if (beanResponseServiceOrder.getData() != null && beanResponseServiceOrder.getData().size() > 0) {
                listorder.addAll(beanResponseServiceOrder.getData());
                smartrefresh.setEnableLoadMore(true);
            } else {
                smartrefresh.setEnableLoadMore(false);
            }
            adapterServiceOrder.notifyDataSetChanged();
        } else {
            // A failed page is rolled back, so the next load-more asks for the same page again.
            if (page > 0) {
                page -= 1;
            }
            ToastUtils.getInstance().makeText(beanResponseServiceOrder.getMsg()).show();
        }
        if (listorder.size() > 0) {
            noorderlay.setVisibility(View.GONE);
        } else {
            noorderlay.setVisibility(View.VISIBLE);
        }
    }

    /****************************ServiceOrderEventInterface接口的回调*************************************/
    /**
     * 取消订单
     */
    @Override
    public void EventCancelOrder(int position) {
        // Only the position and event number are stored here; the request is sent from
        // RightBtnClickEnent when the user confirms.
        cancelPosition = position;
        selectEvent = 1;
        dialogShowMessage.setContent(getString(R.string.dialog_confirmcancel));
        dialogShowMessage.show();
    }

    /**
     * 立即评价
     */
    @Override
    public void EventCommentRightNow(int position) {
        IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
        Intent intent = intentBuild.getIntent();
        intent.putExtra("id", listorder.get(position).getId());
        intent.putExtra("img", listorder.get(position).getMaster_image());
        intentBuild.toOtherPage(getActivity(), ServiceCommentActivity.class);
    }

    /**
     * 支付方式
     */
    private void getServicePayType() {
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(6).setShowLodingDialog(true)
                .setUrl(HttpUrl.payTypeService_v2)
                .setMap(HttpParamsHelp.getInstance().paramsCommon()));
    }

    /**
     * 确认费用
     */
    @Override
    public void EventConfirmFee(int position) {
        confirmfeePosition = position;
        // Fetches the pay types only while the dialog's list is empty. Once they load,
        // DealWithServicePayType shows the dialog and the list is reused afterwards.
        if (dialogPayTypeService.getList().size() == 0) {
            getServicePayType();
        } else {
            dialogPayTypeService.show();
        }
    }

    /**
     * 支付方式选择
     */
    @Override
    public void SelectConfirmEvent(BeanResponsePayTypeService.DataBean data) {
        // Id 4 takes the cash path (event 3, fee-confirm request); any other id takes the online
        // path (event 5, payment-info request). Both ask for confirmation with the same text.
        paymentId = data.getId() + "";
        if (data.getId() == 4) {//cash
            selectEvent = 3;
            dialogShowMessage.setContent(getString(R.string.confirmCurrPrice));
            dialogShowMessage.show();
        } else {
            selectEvent = 5;
            dialogShowMessage.setContent(getString(R.string.confirmCurrPrice));
            dialogShowMessage.show();
        }
    }

    /**
     * 删除订单
     */
    @Override
    public void EventDeleteOrder(int position) {
        deletePosition = position;
        selectEvent = 2;
        dialogShowMessage.setContent(getString(R.string.dialog_confirmdelete));
        dialogShowMessage.show();
    }

    /**
     * 费用不正确的
     */
    @Override
    public void EventFeeNotRight(int position) {
        feenotrightPosition = position;
        selectEvent = 4;
        dialogShowMessage.setContent(getString(R.string.gatheringPriceNowRight));
        dialogShowMessage.show();
    }

    /**
     * 评论
     */
    @Override
    public void EventCheckComment(int position) {
        IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
        intentBuild.getIntent().putExtra("id", listorder.get(position).getId());
        // Uses getContext here, while the other actions pass getActivity.
        intentBuild.toOtherPage(getContext(), ServiceCommentCheckActivity.class);
    }

    /**
     * 重新分配
     */
    @Override
    public void EventReallocation(int position) {
        reallocationPosition=position;
        selectEvent=6;
        dialogShowMessage.setContent(getString(R.string.dialog_reallocation_content));
        dialogShowMessage.show();
    }

    /**
     * 查看账单
     */
    @Override
    public void EventViewBill(int position) {
        // Any exception, such as a position outside the list, is caught and only printed, so the
        // tap does nothing visible.
        try {
            String pdf = listorder.get(position).getPdf();
            // A null or empty pdf value shows the no-bill message instead of opening the reader.
            if (!TextUtils.isEmpty(pdf)) {
                IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                intentBuild.getIntent()
                        .putExtra("url", pdf)
                        .putExtra("isPdfRead", true);
                intentBuild.toOtherPage(getActivity(), ReadPdfActivity.class);
            } else {
                ToastUtils.getInstance().makeText(getString(R.string.noBill)).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击按钮
     */
    @Override
    public void RightBtnClickEnent(View view) {
        // Each case sends its request with the id at the position stored when the action started.
        // Cancel sends state "6", cash confirm "2", fee not right "3" and reallocation "1", all to
        // the same state-change URL. Delete and online payment use their own URLs.
        switch (selectEvent) {
            case 1:
                httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(3)
                        .setShowLodingDialog(true)
                        .setUrl(HttpUrl.changeServiceOrderStateAndComment)
                        .setMap(HttpParamsHelp.getInstance()
                                .paramsChangeServiceOrderState(listorder.get(cancelPosition).getId() + "", "6")));
                break;
            case 2:
                httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(2)
                        .setShowLodingDialog(true)
                        .setUrl(HttpUrl.deleteServiceOrder)
                        .setMap(HttpParamsHelp.getInstance().paramsDeleteServiceOrder(listorder.get(deletePosition).getId() + "")));
                break;
            case 3://cash
                httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(4)
                        .setShowLodingDialog(true)
                        .setUrl(HttpUrl.changeServiceOrderStateAndComment)
                        .setMap(HttpParamsHelp.getInstance()
                                .paramsChangeServiceOrderState(listorder.get(confirmfeePosition).getId() + "", "2")));
                break;
            case 4:
                httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(5)
                        .setShowLodingDialog(true)
                        .setUrl(HttpUrl.changeServiceOrderStateAndComment)
                        .setMap(HttpParamsHelp.getInstance()
                                .paramsChangeServiceOrderState(listorder.get(feenotrightPosition).getId() + "", "3")));
                break;
            case 5://在线支付
                getPaymentInfo();
                break;
            case 6:
                httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(16)
                        .setShowLodingDialog(true)
                        .setUrl(HttpUrl.changeServiceOrderStateAndComment)
                        .setMap(HttpParamsHelp.getInstance()
                                .paramsChangeServiceOrderState(listorder.get(reallocationPosition).getId() + "", "1")));
                break;


        }
    }

    /**
     * 附加信息
     */
    private void getPaymentInfo() {
        // The reply, what 7, is handled by DealwithPaymentInfo, which picks the pay screen from
        // paymentId.
        httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(7)
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.serviceOrderPayment)
                .setMap(HttpParamsHelp.getInstance().paramsServiceOrderPayment(paymentId, listorder.get(confirmfeePosition).getId() + "")));
    }

    /**
     * 上传nonce
     */
    private void uploadNonce(String nonce) {
        // Sends the order id and nonce to the pay URL; the reply, what 8, goes to
        // DealwithPayResult.
        httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(8)
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.serviceOrderPay)
                .setMap(HttpParamsHelp.getInstance().paramsServiceOrderPay(listorder.get(confirmfeePosition).getId() + "", nonce)));
    }

    /**
     * Receives the state-change broadcasts sent by the handlers. Each fragment instance patches
     * its own copy of the order according to its mode, so one action updates every tab without
     * reloading them all.
     */
    private class ServiceOrderStateChangeBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an id, or with the -1 default, are ignored before the list is
            // searched.
            if (!intent.hasExtra("id")) {
                return;
            }
            int orderid = intent.getIntExtra("id", -1);
            if (orderid == -1) {
                return;
            }
            // Only the first order with the broadcast id is changed, and the loop breaks right
            // after, so removing item i does not disturb the iteration.
            for (int i = 0; i < listorder.size(); i++) {
                if (listorder.get(i).getId() == orderid) {
                    int whichEvent = -1;
                    switch (intent.getAction()) {
                        case COMMENT_OVER:
                            whichEvent = 0;
                            break;
                        case DELETE_ORDER_FILTER:
                            whichEvent = 2;
                            break;
                        case CANCEL_ORDER_FILTER:
                            whichEvent = 1;
                            break;
                        case CONFIRM_FEE_FILTER:
                            whichEvent = 3;
                            break;
                        case FEE_NOTRIGHT_FILTER:
                            whichEvent = 4;
                            break;
                            //订单重新分配
                        case REALLOCATION_ORDER_FILTER:
                            whichEvent = 5;
                            break;

                    }
                    // Example: a cancel marks the order status 5 in the all tab and removes it
                    // from every other tab. A delete removes it everywhere. A fee-not-right or
                    // reallocation only sets status 6 or 0, in every tab.
                    switch (whichEvent) {
                        case 0://评论完成
                            if (currMode == MODE_WAITFOR_COMMENT) {
                                listorder.remove(i);
                            } else {
                                listorder.get(i).setStatus(4);
                            }
                            break;
                        case 1://取消订单
                            if (currMode == MODE_All) {
                                listorder.get(i).setStatus(5);
                            } else {
                                listorder.remove(i);
                            }
                            break;
                        case 2://删除订单
                            listorder.remove(i);
                            break;
                        case 3://确认费用
                            // In tabs other than waiting-for-confirmation, the order is marked
                            // status 3 and the tab also reloads from the server.
                            if (currMode == MODE_WAITFOR_CONFIRM) {
                                listorder.remove(i);
                            } else {
                                listorder.get(i).setStatus(3);
                                smartrefresh.autoRefresh();
                            }
                            break;
                        case 4://费用不对
                            listorder.get(i).setStatus(6);
                            break;
                            //重新分配  状态为待维修
                        case 5:
                            listorder.get(i).setStatus(0);
                            break;
                    }
                    break;
                }
            }
            // The adapter refresh and empty-view update run even when no order matched, which is
            // harmless.
            adapterServiceOrder.notifyDataSetChanged();
            if (listorder.size() > 0) {
                noorderlay.setVisibility(View.GONE);
            } else {
                noorderlay.setVisibility(View.VISIBLE);
            }
        }
    }
    //  微信支付结果的广播 用于在线支付
    private class PayResultBroadcast extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // All three checks must pass, the errorCode extra, the tag extra and the tag value
            // "service", before the result counts for a service order.
            if("com.zenvizo.wxpay.result".equals(intent.getAction())){
                //判断是否为订单的支付
                if(!intent.hasExtra("errorCode")){
                   return;
                }
                if(!intent.hasExtra("tag")){
                    return;
                }
                String tag = intent.getStringExtra("tag");
                if(!tag.equals("service")){
                    return;
                }
                // Only errorCode 0 is handled. Any other code, or a missing value read as -1, is
                // ignored without a message.
                int errorCode = intent.getIntExtra("errorCode", -1);
                if (errorCode == 0) {
                    // Every tab instance receives this broadcast. Only the tab on screen, where
                    // the pay button was tapped, acts, so the success page opens and the confirm
                    // broadcast is sent once.
                    if (getUserVisibleHint()) {
                        PaySuccessOnline();
                    }
                }
            }
        }
    }
}
