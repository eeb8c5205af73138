/*
 * init builds the list and calls autoRefresh, which fires onRefresh for the first load. onRefresh
 * and onLoadMore set page and send the same what=1 request through HttpProxyStrategy, whose answer
 * comes back to onSucess or onFailure. A success for page 0 replaces list, later pages append to
 * it, and the anonymous adapter reads that same list by position. Both callbacks stop the refresh
 * and load-more spinners, and a failed later page steps page back so the next load-more asks for
 * it again.
 */
package com.zenvizo.homefix.mainpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.bean.mainpage.BeanResponseActionMsg;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.MyBaseAdapter;
import com.zenvizo.homefix.commonadapter.MyBaseViewHolder;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.mainpage.adapter.AdapterOrderMsg;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of activity messages, in the order messages' rows; with none, the empty view shows.
 * Refresh loads page 0, load-more the next page.
 */
public class ActionMsgActivity extends BaseActivity implements OnRefreshLoadMoreListener, HttpResponseListener {

    private TextView nomsgview;
    private SmartRefreshLayout smartrefresh;
    private MyBaseAdapter adapter;
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * Shared with the adapter; changed only in onSucess, which then calls notifyDataSetChanged.
     */
    private List<BeanResponseActionMsg.DataBean> list = new ArrayList<>();
    /**
     * Zero-based page index; stepped back when a load-more fails.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        init();
    }

    private void init() {
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.msgcenter_actionmsg));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nomsgview = findViewById(R.id.nomsgview);
        smartrefresh = findViewById(R.id.smartrefresh);
        httpProxyStrategy = new HttpProxyStrategy(this, this);
        // Reuses the order-message row layout and view holder, showing each message's content and
        // creation time.
        adapter = new MyBaseAdapter(list, this) {
            @Override
            public MyBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                return new AdapterOrderMsg.OrderMsgViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.items_ordermsg, parent, false));
            }

            @Override
            public void onBindViewHolder(MyBaseViewHolder holder, int position) {
                AdapterOrderMsg.OrderMsgViewHolder viewHolder = (AdapterOrderMsg.OrderMsgViewHolder) holder;
                viewHolder.content.setText(list.get(position).getContent());
                viewHolder.time.setText(list.get(position).getCreated_at());
            }
        };
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        smartrefresh.setOnRefreshLoadMoreListener(this);
        smartrefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        getActionMsgList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request: from page 2 this asks for page 3, and a failure puts it back
        // to 2.
        page++;
        getActionMsgList();
    }

    private void getActionMsgList() {
        // what = 1 lets onSucess and onFailure pick out this request. No loading dialog is shown,
        // only the refresh layout's own indicator.
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(1)
                .setShowLodingDialog(false)
                .setUrl(HttpUrl.actionMessage)
                .setMap(HttpParamsHelp.getInstance().paramsActionMessage(page + "")));
    }

    @Override
    public void onFailure(BeanConnectHelp bean) {
        if (bean.getWhat() == 1) {
            // Both are finished, so the callback needn't know whether a refresh or a load-more
            // started the call.
            smartrefresh.finishRefresh();
            smartrefresh.finishLoadMore();
            if (page > 0) {
                page--;
            }
        }
    }

    @Override
    public void onSucess(BeanConnectHelp bean) {
        if (bean.getWhat() == 1) {
            smartrefresh.finishRefresh();
            smartrefresh.finishLoadMore();
            BeanResponseActionMsg actionMsg = new Gson().fromJson(bean.getResult(), BeanResponseActionMsg.class);
            if (actionMsg.isSuccess()) {
                // Page 0 clears first, so a refresh replaces the list rather than adding to it.
                if (page == 0) {
                    list.clear();
                }
                // An empty page ends load-more until the next refresh brings items again.
                if (actionMsg.getData() != null && actionMsg.getData().size() > 0) {
                    list.addAll(actionMsg.getData());
                    smartrefresh.setEnableLoadMore(true);
                } else {
                    smartrefresh.setEnableLoadMore(false);
                }
                adapter.notifyDataSetChanged();
            } else {
                // A server-side refusal steps the page back just as a network failure does.
                if (page > 0) {
                    page--;
                }
                ToastUtils.getInstance().makeText(actionMsg.getMsg()).show();
            }
            // Recomputed after every parsed response, including a refusal; a network failure
            // leaves the empty view as it was.
            nomsgview.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }
}
