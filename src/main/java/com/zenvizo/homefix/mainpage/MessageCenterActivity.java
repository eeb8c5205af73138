package com.zenvizo.homefix.mainpage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.zenvizo.data.SpfHelp;
import com.zenvizo.data.bean.mainpage.BeanMsgCenter;
import com.zenvizo.data.bean.mainpage.BeanResponseMsgCenter;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.mainpage.adapter.AdapterMessageCenter;
import com.zenvizo.utils.IntentHelp;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity implements OnRefreshListener, AdapterView.OnItemClickListener, HttpResponseListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.righticon)
    ImageView righticon;
    @BindView(R.id.nomsgview)
    TextView nomsgview;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    private AdapterMessageCenter adapter;
    private List<BeanMsgCenter> list = new ArrayList<>();
    private boolean hasActionMsgUnread = false;
    private boolean hasOrderMsgUnread = false;
    private HttpProxyStrategy httpProxyStrategy;
    private MsgCountChangeBroadcast msgCountChangeBroadcast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        title.setText(getString(R.string.msgcenter_title));
        righticon.setVisibility(View.VISIBLE);
        hasOrderMsgUnread = SpfHelp.getInstnce().getOrder_message_unread() > 0;
        hasActionMsgUnread = SpfHelp.getInstnce().getActivity_message_unread() > 0;
        msgCountChangeBroadcast = new MsgCountChangeBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("repair.msg.actionmsg.add");
        intentFilter.addAction("repair.msg.actionmsg.subtract");
        intentFilter.addAction("repair.msg.ordermsg.add");
        intentFilter.addAction("repair.msg.ordermsg.subtract");
        registerReceiver(msgCountChangeBroadcast, intentFilter);
        httpProxyStrategy = new HttpProxyStrategy(this, this);
        adapter = new AdapterMessageCenter(list, this);
        listview.setDividerHeight(0);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        smartrefresh.setOnRefreshListener(this);
        smartrefresh.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(msgCountChangeBroadcast);
    }

    private void updatePointStateUI() {
        // the two entries only exist after a successful refresh
        if (list.size() < 2) {
            return;
        }
        if (SpfHelp.getInstnce().getActivity_message_unread() > 0) {
            list.get(1).setHasNewMsg(true);
        } else {
            list.get(1).setHasNewMsg(false);
        }
        if (SpfHelp.getInstnce().getOrder_message_unread() > 0) {
            list.get(0).setHasNewMsg(true);
        } else {
            list.get(0).setHasNewMsg(false);
        }
        adapter.notifyDataSetChanged();
    }

    private void initMsg(BeanResponseMsgCenter.DataBean data) {
        list.clear();
        //订单消息
        BeanMsgCenter beanMsgCenter1 = new BeanMsgCenter();
        beanMsgCenter1.setMsgType(1);
        if (hasOrderMsgUnread) {
            beanMsgCenter1.setHasNewMsg(true);
        }
        beanMsgCenter1.setIconId(R.mipmap.news_img01);
        beanMsgCenter1.setTitle(getString(R.string.msgcenter_ordermsg));
        list.add(beanMsgCenter1);
        //活动消息
        BeanMsgCenter beanMsgCenter2 = new BeanMsgCenter();
        beanMsgCenter2.setMsgType(2);
        if (hasActionMsgUnread) {
            beanMsgCenter2.setHasNewMsg(true);
        }
        beanMsgCenter2.setIconId(R.mipmap.news_img02);
        beanMsgCenter2.setTitle(getString(R.string.msgcenter_actionmsg));
        list.add(beanMsgCenter2);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back, R.id.righticon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.righticon:
                IntentHelp.getInstance().getIntentBuild().toOtherPage(this, MsgSetActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(1)
                .setShowLodingDialog(false)
                .setUrl(HttpUrl.messageCenter)
                .setMap(HttpParamsHelp.getInstance().paramsCommon()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (list.get(position).getMsgType() == 1) {
            adapter.notifyDataSetChanged();
            IntentHelp.getInstance().getIntentBuild().toOtherPage(MessageCenterActivity.this, OrderMsgActivity.class);
        } else if (list.get(position).getMsgType() == 2) {
            SpfHelp.getInstnce().setActivity_message_unread(0);
            list.get(position).setHasNewMsg(false);
            adapter.notifyDataSetChanged();
            IntentHelp.getInstance().getIntentBuild().toOtherPage(MessageCenterActivity.this, ActionMsgActivity.class);
        }
    }

    @Override
    public void onFailure(BeanConnectHelp beanConnectHelp) {
        if (beanConnectHelp.getWhat() == 1) {
            smartrefresh.finishRefresh();
        }
    }

    @Override
    public void onSucess(BeanConnectHelp beanConnectHelp) {
        if (beanConnectHelp.getWhat() == 1) {
            smartrefresh.finishRefresh();
            BeanResponseMsgCenter beanResponseMsgCenter = new Gson().fromJson(beanConnectHelp.getResult(), BeanResponseMsgCenter.class);
            if (beanResponseMsgCenter.isSuccess()) {
                if (beanResponseMsgCenter.getData().getActivity_message() > 0 || beanResponseMsgCenter.getData().getOrder_message() > 0) {
                    initMsg(beanResponseMsgCenter.getData());
                }
            } else {
                ToastUtils.getInstance().makeText(beanResponseMsgCenter.getMsg()).show();
            }
            if (list.size() > 0) {
                nomsgview.setVisibility(View.GONE);
            } else {
                nomsgview.setVisibility(View.VISIBLE);
            }
        }
    }

    private class MsgCountChangeBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            updatePointStateUI();
        }
    }
}
