/*
 * Shows a pull-to-refresh list of service categories loaded from the server. Tapping an entry
 * inside a category sends a user who is not logged in to the login screen; anyone else goes to an
 * order screen with the category and entry ids. onCreateView binds the views, then init connects
 * the adapter, which reads the shared list, and the refresh control. A refresh, pulled by the user
 * or started the first time the fragment is shown, sends request code 1. onSucess then refills the
 * list in place, and onSucess or onFailure stops the refresh animation. The top-left icon opens a
 * chat window.
 */
package com.zenvizo.homefix.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.bean.service.BeanResponseServiceTypeList;
import com.zenvizo.homefix.LoginActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.service.adapter.AdapterService;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.LoginCheck;
import com.google.gson.Gson;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragService extends Fragment implements OnRefreshListener, HttpResponseListener, AdapterService.GridItemClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    Unbinder unbinder;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * The same list object is handed to AdapterService in init, and onSucess clears and refills
     * this instance before notifying the adapter, so the field must not be replaced with a new
     * list.
     */
    private List<BeanResponseServiceTypeList.DataBean> list = new ArrayList<>();
    private BeanResponseServiceTypeList bean;
    /**
     * Lets onHiddenChanged start the automatic load only the first time the fragment becomes
     * visible; later shows keep the loaded list until the user pulls down.
     */
    private boolean isFirstSee = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_common, null, false);
        // Binding must come before init, because init uses the bound views straight away.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // The back view is turned into a visible service icon; its click goes to onClick, which
        // opens the chat window instead of navigating back.
        back.setImageResource(R.mipmap.main_service);
        back.setVisibility(View.VISIBLE);
        title.setText(getString(R.string.main_service));

        httpProxyStrategy = new HttpProxyStrategy(getActivity(), this);
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterService adapter = new AdapterService(list, getActivity());
        adapter.setGridItemClickListener(this);
        recycleview.setAdapter(adapter);
        // Only pull-to-refresh is used, since each response replaces the whole list and there is
        // no paging.
        smartrefresh.setEnableLoadMore(false);
        smartrefresh.setOnRefreshListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the first switch to visible calls autoRefresh, which shows the refresh header and
        // leads to onRefresh; clearing the flag stops later shows from reloading.
        if (!hidden && isFirstSee) {
            smartrefresh.autoRefresh();
            isFirstSee = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends a refresh that may still be running when the fragment's view goes away.
        smartrefresh.finishRefresh();
    }

    @OnClick(R.id.back)
    public void onClick() {
        contactLiveChatService();
    }

    private void contactLiveChatService() {
        Intent intent = new Intent(getActivity(), ChatWindowActivity.class);
        intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");
        startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Request code 1 ties this call to the case 1 branches in onSucess and onFailure; no
        // loading dialog is shown because the refresh header already shows progress.
        BeanConnectHelp help = new BeanConnectHelp();
        help.setWhat(1)
                .setShowLodingDialog(false)
                .setUrl(HttpUrl.serviceTypeList)
                .setMap(HttpParamsHelp.getInstance().paramsCommon());
        httpProxyStrategy.createNewCall(help);
    }

    @Override
    public void onFailure(BeanConnectHelp help) {
        // A failed load only ends the refresh, so the list keeps whatever it showed before.
        switch (help.getWhat()) {
            case 1:
                smartrefresh.finishRefresh();
                break;
        }
    }

    @Override
    public void onSucess(BeanConnectHelp help) {
        switch (help.getWhat()) {
            case 1:
                smartrefresh.finishRefresh();
                // A successful response replaces the list with getData, so an empty data array
                // empties it; a response that is not successful shows the server message as a
                // toast and keeps the current list.
                bean = new Gson().fromJson(help.getResult(), BeanResponseServiceTypeList.class);
                if (bean.isSuccess()) {
                    list.clear();
                    list.addAll(bean.getData());
                    recycleview.getAdapter().notifyDataSetChanged();
                } else {
                    ToastUtils.getInstance().makeText(bean.getMsg()).show();
                }
                break;
        }
    }

    /**
     * position picks the category in list and childPosition the entry in that category's
     * second-level list; for example, 0 and 2 send the id of the first category as id1 and the id
     * of its third entry as id2.
     */
    @Override
    public void GridItemClickEvent(int position, int childPosition) {
        // A user who is not logged in goes to LoginActivity with tag "otherPage", and the method
        // returns before any order screen opens.
        if (!LoginCheck.isLogin()) {
            IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
            intentBuild.getIntent().putExtra("tag", "otherPage");
            intentBuild.toOtherPage(getActivity(), LoginActivity.class);
            return;
        }
        IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
        Intent intent = intentBuild.getIntent();
        intent.putExtra("id1", list.get(position).getId());
        intent.putExtra("id2", list.get(position).getWith_service_category_two().get(childPosition).getId());
        intentBuild.toOtherPage(getActivity(), ServiceOrderActivity.class);

    }
}
