/*
 * Lists the user's order messages page by page, fetching from the server on pull-to-refresh and
 * load-more, and opens a shopping or service order detail page when an entry is tapped. The
 * refresh callbacks and the response handlers share the page counter and the list. A refresh
 * resets to page 0 and replaces the list, a load-more advances the page and appends, and a failure
 * steps the page back. Tapping an unread entry also sends a broadcast and marks the entry read in
 * place.
 */
package com.zenvizo.homefix.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.bean.mainpage.BeanResponseOrderMsg;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.mainpage.adapter.AdapterOrderMsg;
import com.zenvizo.homefix.service.ServiceOrderDetailActivity;
import com.zenvizo.homefix.shopping.ShoppingOrderDetailActivity;
import com.zenvizo.utils.IntentHelp;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OrderMsgActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnRefreshLoadMoreListener, HttpResponseListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.righticon)
    ImageView righticon;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    private AdapterOrderMsg adapter;
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * Backing list owned by this activity and handed to the adapter, so changes made here show
     * after notifyDataSetChanged.
     */
    private List<BeanResponseOrderMsg.DataBean> list = new ArrayList<>();
    /**
     * Zero-based index of the page most recently requested.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_common);
        ButterKnife.bind(this);
        init();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //更新当前intent
        setIntent(intent);
    }

    private void init(){
        title.setText(getString(R.string.msgcenter_ordermsg));
        httpProxyStrategy = new HttpProxyStrategy(this, this);
        adapter = new AdapterOrderMsg(list, this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        smartrefresh.setOnRefreshLoadMoreListener(this);
        // Triggers the first load through onRefresh, so page 0 is fetched without the user
        // pulling.
        smartrefresh.autoRefresh();
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Type 1 entries open the shopping order page with the id converted to text; every other
        // type opens the service order page with the id as getId returns it.
        if (list.get(position).getType() == 1){
            IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
            intentBuild.getIntent()
                    .putExtra("id", "" + list.get(position).getId())
                    .putExtra("order_message_id", list.get(position).getOrder_message_id());
            intentBuild.toOtherPage(this, ShoppingOrderDetailActivity.class);
        }else{
            IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
            intentBuild.getIntent()
                    .putExtra("id", list.get(position).getId())
                    .putExtra("order_message_id", list.get(position).getOrder_message_id());
            intentBuild.toOtherPage(this, ServiceOrderDetailActivity.class);
        }
        // The broadcast is sent only for entries not yet read, and setPackage limits delivery to
        // receivers in this app's package.
        if (!list.get(position).isReadOver()){
            Intent intent = new Intent("repair.msg.ordermsg.subtract");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
        //进入订单详情事件未读信息看过后 未读 变为已读
        list.get(position).setMessage_status(1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request. For example, going from page 2 to 3 and failing
        // brings it back to 2, so the next load-more asks for page 3 again.
        page ++;
        getOrderMsgList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        getOrderMsgList();
    }


    private void getOrderMsgList(){
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(1)
                .setShowLodingDialog(false)
                .setUrl(HttpUrl.orderMsgList)
                .setMap(HttpParamsHelp.getInstance().paramsOrderMsgList(page+"")));
    }


    @Override
    public void onFailure(BeanConnectHelp bean) {
        // Both spinners are stopped because the single what code 1 serves refresh and load-more
        // alike.
        if (bean.getWhat() == 1){
            smartrefresh.finishRefresh();
            smartrefresh.finishLoadMore();
            // The guard keeps page from going below 0 when a refresh fails.
            if (page > 0){
                page --;
            }
        }
    }

    @Override
    public void onSucess(BeanConnectHelp bean) {
        if (bean.getWhat() == 1){
            smartrefresh.finishRefresh();
            smartrefresh.finishLoadMore();

            BeanResponseOrderMsg borderMsg = new Gson().fromJson(bean.getResult(), BeanResponseOrderMsg.class);
            if (borderMsg.isSuccess()){
                // Only a page-0 response replaces the list; later pages are appended to it.
                if (page == 0){
                    list.clear();
                }
                // An empty or missing page turns load-more off; the next response that brings data
                // turns it back on.
                if (borderMsg.getData() != null && borderMsg.getData().size() > 0){
                    list.addAll(borderMsg.getData());
                    smartrefresh.setEnableLoadMore(true);
                }else{
                    smartrefresh.setEnableLoadMore(false);
                }
                adapter.notifyDataSetChanged();
            }else {
                // Server-reported failures roll back the page the same way network failures do.
                if (page > 0){
                    page --;
                }
                ToastUtils.getInstance().makeText(borderMsg.getMsg()).show();
            }
        }
    }
}
