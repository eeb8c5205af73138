/*
 * Shopping tab screen: on its first show it pulls the goods type list from HttpUrl.goodsTypeList,
 * fills a horizontal tab strip and a matching popup from the same listTab, and shows the selected
 * tab's second-level categories in a three-column grid. Taps in the strip and in the popup both go
 * through TabItemClickEvent, which marks one tab and refills listShopping. A broadcast receiver
 * toggles the cart dot, and the header clicks open search, the cart or login, or toggle the popup.
 */
package com.zenvizo.homefix.shopping;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.zenvizo.data.bean.shopping.BeanResponseGoodsTypeList;
import com.zenvizo.homefix.LoginActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.category.Search2Activity;
import com.zenvizo.homefix.customerview.PopupWindowShopping;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.shopping.adapter.AdapterFragShopping;
import com.zenvizo.homefix.shopping.adapter.AdapterShoppingTab;
import com.zenvizo.utils.FragShoppingDecoration;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.LoginCheck;
import com.zenvizo.utils.ShoppingTabDecoration;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FragShopping extends Fragment implements OnRefreshLoadMoreListener, HttpResponseListener, AdapterShoppingTab.TabItemClickListener, PopupWindowShopping.WindowTabItemClickListener {

    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.msgpoint)
    ImageView msgpoint;
    @BindView(R.id.messagelay)
    FrameLayout messagelay;
    @BindView(R.id.recycleview_tabbar)
    RecyclerView recycleviewTabbar;
    @BindView(R.id.downicon)
    ImageView downicon;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tabbaylay)
    LinearLayout tabbaylay;

    Unbinder unbinder;

    /**
     * Built in init over the same listTab as the strip, so both need a notify call after listTab
     * changes.
     */
    private PopupWindowShopping popupWindowShopping;

    /**
     * Tabs from the last successful response; changed only in place with clear and addAll, since
     * this same object was handed to the strip adapter and the popup.
     */
    private List<BeanResponseGoodsTypeList.DataBean> listTab = new ArrayList<BeanResponseGoodsTypeList.DataBean>();
    /**
     * Categories of the selected tab, handed to the grid adapter; refilled in place on every
     * successful refresh and every tab change.
     */
    private List<BeanResponseGoodsTypeList.DataBean.WithStoreCategoryTwoBean> listShopping = new ArrayList<>();
    /**
     * Registered in init and unregistered in onDestroyView, so one registration matches each
     * created view.
     */
    private addToCartBroadCast addToCartBroadCast;

    /**
     * Created with this fragment as its listener, so request results come back through onSucess or
     * onFailure.
     */
    private HttpProxyStrategy httpProxyStrategy;

    //记录当前是不是第一次显示
    private boolean isFirstSee = true;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_shopping, null, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Runs right after binding, so every bound view is non-null here; the adapters and the popup
     * are set up before any request can be started.
     */
    private void init() {
        icon.setImageResource(R.mipmap.shopping_icon_cart);

        httpProxyStrategy = new HttpProxyStrategy(getActivity(), this);


        AdapterShoppingTab adapterShoppingTab = new AdapterShoppingTab(listTab, getActivity());
        adapterShoppingTab.setTabItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recycleviewTabbar.setLayoutManager(layoutManager);
        recycleviewTabbar.addItemDecoration(new ShoppingTabDecoration(20, getActivity()));
        recycleviewTabbar.setAdapter(adapterShoppingTab);

        popupWindowShopping = new PopupWindowShopping(getActivity(), listTab);
        popupWindowShopping.setWindowTabItemClickListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recycleview.setLayoutManager(gridLayoutManager);
        recycleview.addItemDecoration(new FragShoppingDecoration(15, 12, getActivity()));
        AdapterFragShopping adapterFragShopping = new AdapterFragShopping(listShopping, getActivity());
        recycleview.setAdapter(adapterFragShopping);

        addToCartBroadCast = new addToCartBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("repair.shopping.addtocart");
        intentFilter.addAction("repair.shopping.deletepoint");
        // Registered on the activity rather than the fragment, so it must be unregistered from the
        // activity as well, as onDestroyView does.
        getActivity().registerReceiver(addToCartBroadCast, intentFilter);


        // Load more stays off until a non-empty tab list arrives in onSucess.
        smartrefresh.setEnableLoadMore(false);
        smartrefresh.setOnRefreshLoadMoreListener(this);
    }

    /**
     * The first request is started only here, the first time the fragment turns visible through
     * hide and show; autoRefresh runs the refresh header and calls onRefresh. Later shows do not
     * reload, and a fragment that is never hidden and shown again is not loaded this way.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            //页面显示的时候回调
            if(isFirstSee){
                smartrefresh.autoRefresh();
                isFirstSee = false;
            }
        }
    }

    /**
     * Left empty, so nothing is appended on load more.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Pull-to-refresh and autoRefresh both land here and reload the whole tab list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getGoodsTypeList();
    }

    private void getGoodsTypeList() {

        // what = 1 tags this request so onSucess and onFailure can tell its result apart; no
        // loading dialog is shown.
        BeanConnectHelp beanConnectHelp = new BeanConnectHelp()
                .setWhat(1)
                .setShowLodingDialog(false)
                .setUrl(HttpUrl.goodsTypeList)
                .setMap(HttpParamsHelp.getInstance().paramsGoodsTypeList());

        httpProxyStrategy.createNewCall(beanConnectHelp);
    }

    @Override
    public void onFailure(BeanConnectHelp beanConnectHelp) {
        // Only stops the refresh and load-more indicators; the lists and views keep their previous
        // content.
        if (beanConnectHelp.getWhat() == 1) {
            smartrefresh.finishLoadMore();
            smartrefresh.finishRefresh();
        }

    }

    @Override
    public void onSucess(BeanConnectHelp beanConnectHelp) {
        if (beanConnectHelp.getWhat() == 1) {
            smartrefresh.finishLoadMore();
            smartrefresh.finishRefresh();
            BeanResponseGoodsTypeList beanResponseGoodsTypeList = new Gson().fromJson(beanConnectHelp.getResult(), BeanResponseGoodsTypeList.class);
            // On a response that reports failure only the server message is toasted; listTab,
            // listShopping and the load-more setting stay as they were.
            if (beanResponseGoodsTypeList.isSuccess()) {
                //更新tab
                listTab.clear();
                listTab.addAll(beanResponseGoodsTypeList.getData());
                // The first tab becomes the selected one and its categories fill the grid. An
                // empty list empties the strip, the popup and the grid and turns load more off.
                if (listTab.size() > 0) {
                    //刷新数据
                    listTab.get(0).setSelected(true);
                    recycleviewTabbar.getAdapter().notifyDataSetChanged();
                    popupWindowShopping.notifyDataSetChanged();
                    //更新item
                    listShopping.clear();
                    // Example: if the first tab has 6 second-level categories, the grid shows 6
                    // cells in two rows of three.
                    listShopping.addAll(listTab.get(0).getWith_store_category_two());
                    recycleview.getAdapter().notifyDataSetChanged();
                    smartrefresh.setEnableLoadMore(true);

                } else {
                    recycleviewTabbar.getAdapter().notifyDataSetChanged();
                    popupWindowShopping.notifyDataSetChanged();
                    listShopping.clear();
                    recycleview.getAdapter().notifyDataSetChanged();
                    smartrefresh.setEnableLoadMore(false);
                }

            } else {
                ToastUtils.getInstance().makeText(beanResponseGoodsTypeList.getMsg()).show();
            }

            // Runs after both successful and failed responses, so the popup toggle is visible only
            // while at least one tab is loaded.
            if (listTab.size() > 0) {
                downicon.setVisibility(View.VISIBLE);
            } else {
                downicon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Marks exactly one tab selected, e.g. position 2 of 5 tabs clears 0, 1, 3 and 4 and sets 2,
     * then scrolls the strip to it and refills the grid with that tab's categories. position must
     * lie within listTab.
     */
    @Override
    public void TabItemClickEvent(int position) {
        //更新
        for(int i = 0;i < listTab.size();i++){
            if(position == i){
                listTab.get(i).setSelected(true);
            }else {
                listTab.get(i).setSelected(false);
            }
        }
        recycleviewTabbar.getAdapter().notifyDataSetChanged();
        popupWindowShopping.notifyDataSetChanged();

        //滚动到选中的位置
        recycleviewTabbar.scrollToPosition(position);
        //更新item
        listShopping.clear();
        listShopping.addAll(listTab.get(position).getWith_store_category_two());
        recycleview.getAdapter().notifyDataSetChanged();
    }

    /**
     * Handles the two actions registered in init by showing or hiding the cart dot msgpoint; any
     * other action is ignored.
     */
    private class addToCartBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("repair.shopping.addtocart")) {
                msgpoint.setVisibility(View.VISIBLE);
            } else if (intent.getAction().equals("repair.shopping.deletepoint")) {
                msgpoint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Popup taps reuse the strip's handler so the selection, the strip scroll and the grid stay in
     * step.
     */
    @Override
    public void onWindowTabItemClick(int position) {
        TabItemClickEvent(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(addToCartBroadCast);
    }


    @OnClick({R.id.search, R.id.icon, R.id.downicon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                IntentHelp.getInstance().getIntentBuild().toOtherPage(getActivity(), Search2Activity.class, 104);
                break;
            case R.id.icon:
                // The cart needs a logged-in user; otherwise the login screen opens with extra tag
                // = "otherPage" and without the 104 argument.
                if(LoginCheck.isLogin()){
                    IntentHelp.getInstance().getIntentBuild().toOtherPage(getActivity(), ShoppingCartActivity.class, 104);
                }else {
                    IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                    intentBuild.getIntent().putExtra("tag", "otherPage");
                    intentBuild.toOtherPage(getActivity(), LoginActivity.class);
                }

                break;
            case R.id.downicon:
                changeViewMode();
                break;
        }
    }

    /**
     * Toggles the popup, anchored at tabbaylay, according to its current isShow state.
     */
    private void changeViewMode() {
        if (popupWindowShopping.isShow()) {
            popupWindowShopping.dismiss();
        } else {
            popupWindowShopping.show(tabbaylay);
        }
    }


}
