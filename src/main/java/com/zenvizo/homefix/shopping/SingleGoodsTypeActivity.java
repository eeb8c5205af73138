/*
 * Shows a two-column grid of goods that it loads page by page from the product list endpoint, for
 * either a category id or a search keyword depending on how the screen was started. Four tabs set
 * the sort and filter fields and call autoRefresh on the refresh layout. Its refresh and load-more
 * callbacks reset or advance the page and send a GET request. Replies come back to onSucess and
 * onFailure, keyed by the request's what code: 1 is the search list, 2 is the collect toggle and 3
 * is the category list. The collect flag of each item is kept in step by a broadcast that this
 * screen both sends and receives, and by the result of the detail screen. The mode chosen in init
 * decides which of the two lists every handler reads and writes.
 */
package com.zenvizo.homefix.shopping;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.zenvizo.data.bean.category.ResponseGoodsList;
import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.LoginActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.shopping.adapter.AdapterSingleGoodsType;
import com.zenvizo.utils.GridTwoColumnDecoration;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.LoginCheck;
import com.zenvizo.utils.SizeConversion;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The activity itself is the listener for the refresh layout, the HTTP proxy and both adapter
 * callbacks, so every reply and click comes back into the shared fields below.
 */
public class SingleGoodsTypeActivity extends BaseActivity implements OnRefreshLoadMoreListener, HttpResponseListener, AdapterSingleGoodsType.CollectClickListener, AdapterSingleGoodsType.ItemClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.righticon)
    ImageView righticon;
    @BindView(R.id.toppoint)
    ImageView toppoint;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.newgoods)
    TextView newgoods;
    @BindView(R.id.sentiment)
    TextView sentiment;
    @BindView(R.id.pricelay)
    FrameLayout pricelay;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.price)
    TextView price;

    /**
     * Holds the latest list request so that updateUI can cancel it when the tab changes. Collect
     * requests are never stored here, so switching tabs does not cancel them.
     */
    private Call searchCall;
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * Only one of these two lists is used per instance, chosen by currMode. The chosen list is
     * handed to the adapter once, then cleared, filled and flagged in place, and never replaced.
     */
    private List<ResponseGoodsList.DataBeanX.DataBean> listSearch = new ArrayList<>();
    private List<ResponseGoodsList.DataBeanX.DataBean> listNormal = new ArrayList<>();
    private final int MODE_SEARCH = 0x01;
    private final int MODE_NORMAL = 0x02;
    /**
     * Stays MODE_NORMAL when the "tag" extra is absent, and pid then stays 0.
     */
    private int currMode = MODE_NORMAL;
    private String titleText = "";
    /**
     * The page number sent with each request, starting at 1. It is raised before a load-more and
     * lowered again when that request fails.
     */
    private int page = 1;
    /**
     * The category id from the "id" extra. In search mode it stays 0 but is still sent as "0".
     */
    private int pid;
    private boolean selectAll = true;
    private boolean selectNewGoods = false;
    /**
     * Sort strings of the form "field,direction". At most one of these two is non-empty at a time,
     * because each tab click clears the other.
     */
    private String selectSentiment = "";
    private String selectPrice = "";
    /**
     * Index of the item whose collect request is in flight. onSucess reads it for what 2 to flip
     * that item's flag.
     */
    private int collectPosition = -1;
    private CollectionChangeBroadcast collectionChangeBroadcast;
    /**
     * Index of the item opened in the detail screen. onActivityResult writes the returned collect
     * state back to it.
     */
    private int selectPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_goods_type);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Order matters here: the mode must be read from the extras before the adapter picks its list,
     * and the receiver is registered before the first load starts.
     */
    private void init() {
        if (getIntent().hasExtra("name")) {
            titleText = getIntent().getStringExtra("name");
        }
        if (getIntent().hasExtra("tag")) {
            // Only the exact tag "SearchActivity" selects search mode. In that mode titleText is
            // also sent as the search keyword.
            if (getIntent().getStringExtra("tag").equals("SearchActivity")) {
                currMode = MODE_SEARCH;
            } else {
                currMode = MODE_NORMAL;
                pid = getIntent().getIntExtra("id", 0);
            }
        }

        title.setText(titleText);
        righticon.setImageResource(R.mipmap.shopping_icon_cart);
        righticon.setVisibility(View.VISIBLE);


        httpProxyStrategy = new HttpProxyStrategy(this, this);

        // Highlights the "all" tab and places the indicator line. searchCall is still null here,
        // so nothing is cancelled.
        updateUI(0);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recycleview.setLayoutManager(gridLayoutManager);
        recycleview.addItemDecoration(new GridTwoColumnDecoration(15, 15, 12.5f, 0, this));
        AdapterSingleGoodsType adapter;
        if (currMode == MODE_SEARCH) {
            adapter = new AdapterSingleGoodsType(listSearch, this);
        } else {
            adapter = new AdapterSingleGoodsType(listNormal, this);
        }
        adapter.setCollectClickListener(this);
        adapter.setItemClickListener(this);
        recycleview.setAdapter(adapter);

        collectionChangeBroadcast = new CollectionChangeBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("repair.collectionchange.collect");
        intentFilter.addAction("repair.collectionchange.uncollect");
        // Registered as not exported, so broadcasts from other apps are not delivered. onSucess
        // scopes its own broadcast to this package so that it reaches this receiver.
        ContextCompat.registerReceiver(this, collectionChangeBroadcast, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        smartrefresh.setOnRefreshLoadMoreListener(this);
        // autoRefresh calls onRefresh, which loads page 1 for the current mode.
        smartrefresh.autoRefresh();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init.
        unregisterReceiver(collectionChangeBroadcast);
    }

    /**
     * Each tab resets the other sort fields, moves the highlight and calls autoRefresh, which
     * leads to onRefresh and a fresh page 1 with the new parameters.
     */
    @OnClick({R.id.back, R.id.righticon, R.id.all, R.id.newgoods, R.id.sentiment, R.id.pricelay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.righticon:
                if (!LoginCheck.isLogin()) {
                    IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                    intentBuild.getIntent().putExtra("tag", "otherPage");
                    intentBuild.toOtherPage(this, LoginActivity.class);
                } else {
                    IntentHelp.getInstance().getIntentBuild().toOtherPage(this, ShoppingCartActivity.class);
                }

                break;
            case R.id.all:
                updateUI(0);
                selectAll = true;
                selectNewGoods = false;
                selectSentiment = "";
                selectPrice = "";
                smartrefresh.autoRefresh();
                break;
            case R.id.newgoods:
                updateUI(1);
                selectAll = false;
                selectNewGoods = true;
                selectSentiment = "";
                selectPrice = "";
                smartrefresh.autoRefresh();
                break;
            case R.id.sentiment:
                updateUI(2);
                selectAll = false;
                selectNewGoods = false;
                selectSentiment = "sales,desc";
                selectPrice = "";
                smartrefresh.autoRefresh();
                break;
            case R.id.pricelay:
                updateUI(3);
                selectAll = false;
                selectNewGoods = false;
                selectSentiment = "";
                // The price tab cycles like this: empty goes to asc, asc goes to desc, and desc
                // goes back to asc. Any other tab clears selectPrice, so returning to price always
                // starts ascending.
                if (TextUtils.isEmpty(selectPrice)) {
                    selectPrice = "selling_price,asc";
                } else if (selectPrice.equals("selling_price,asc")) {
                    selectPrice = "selling_price,desc";
                } else {
                    selectPrice = "selling_price,asc";
                }
                smartrefresh.autoRefresh();
                break;
        }
    }

    /**
     * Cancels the pending list request so that a late reply for the old sort is not shown, and
     * stops both progress indicators.
     */
    private void updateUI(int position) {
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
            smartrefresh.finishRefresh();
            smartrefresh.finishLoadMore();
        }

        all.setTextColor(getResources().getColor(R.color.black));
        newgoods.setTextColor(getResources().getColor(R.color.black));
        sentiment.setTextColor(getResources().getColor(R.color.black));
        price.setTextColor(getResources().getColor(R.color.black));
        switch (position) {
            case 0:
                all.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 1:
                newgoods.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 2:
                sentiment.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 3:
                price.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }

        // Center the indicator line under the selected tab (four equal-width tabs)
        int width = getResources().getDisplayMetrics().widthPixels;
        // Worked example: on a 1080 px wide screen baseWidth is 270. If lineWidth comes out as 90
        // px, position 2 gives 540 + (270 - 90) / 2 = 630.
        int lineWidth = SizeConversion.dip2px(this, 30);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) line.getLayoutParams();
        int baseWidth = width / 4;
        layoutParams.leftMargin = baseWidth * position + (baseWidth - lineWidth) / 2;
        line.setLayoutParams(layoutParams);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised first, so the request asks for the next page. Both failure paths lower it
        // again.
        page++;
        if (currMode == MODE_SEARCH) {
            searchData(selectNewGoods, selectSentiment, selectPrice);
        } else {
            getSingleGoodsTypeList(selectNewGoods, selectSentiment, selectPrice);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting page to 1 makes onSucess clear the list before adding the reply.
        page = 1;
        if (currMode == MODE_SEARCH) {
            searchData(selectNewGoods, selectSentiment, selectPrice);
        } else {
            getSingleGoodsTypeList(selectNewGoods, selectSentiment, selectPrice);
        }
    }

    /**
     * Sends what code 3 with the category id and no keyword. The sort parameter is the sentiment
     * string if it is set, otherwise the price string. On the "all" tab both are empty, so an
     * empty string is passed. No loading dialog is shown, because the refresh layout shows
     * progress.
     */
    private void getSingleGoodsTypeList(boolean isNew, String sort, String price) {
        searchCall = httpProxyStrategy.createNewCallGet(new BeanConnectHelp()
                .setWhat(3)
                .setShowLodingDialog(false)
                .setUrl(HttpUrl.productList)
                .setMap(HttpParamsHelp.getInstance().paramsGoodsList(pid + "", null, isNew ? "1" : null, TextUtils.isEmpty(sort) ? price : sort, page))
                .setHeaders(HttpParamsHelp.getInstance().headersKaza()));
    }

    /**
     * Uses the same endpoint as the category list but with what code 1 and titleText as the
     * keyword, so replies go to listSearch.
     */
    private void searchData(boolean isNew, String sort, String price) {
        searchCall = httpProxyStrategy.createNewCallGet(new BeanConnectHelp()
                .setWhat(1)
                .setShowLodingDialog(false)
                .setUrl(HttpUrl.productList)
                .setMap(HttpParamsHelp.getInstance().paramsGoodsList(pid + "", titleText, isNew ? "1" : null, TextUtils.isEmpty(sort) ? price : sort, page))
                .setHeaders(HttpParamsHelp.getInstance().headersKaza()));
    }

    @Override
    public void onFailure(BeanConnectHelp connectHelp) {
        // Only the list requests are handled here, and a failed collect request (what 2) gets no
        // handling. A failed first page takes page from 1 to 0, so the next load-more asks for
        // page 1 again, and that reply clears the list.
        if (connectHelp.getWhat() == 1 || connectHelp.getWhat() == 3) {
            smartrefresh.finishLoadMore();
            smartrefresh.finishRefresh();
            if (page > 0) {
                page = page - 1;
            }
        }
    }

    @Override
    public void onSucess(BeanConnectHelp connectHelp) {
        // Search list reply. Page 1 replaces the list and later pages are appended. Load-more is
        // turned off once page reaches last_page: with last_page 3, it is turned off after page 3
        // arrives.
        if (connectHelp.getWhat() == 1) {
            smartrefresh.finishLoadMore();
            smartrefresh.finishRefresh();
            Gson gson = new Gson();
            ResponseGoodsList data = gson.fromJson(connectHelp.getResult(), ResponseGoodsList.class);
            if (data.isSuccess()) {
                if (page == 1) {
                    listSearch.clear();
                }
                if (data.getData() != null) {
                    listSearch.addAll(data.getData().getData());
                }
                recycleview.getAdapter().notifyDataSetChanged();

                if (data.getData() == null || page >= data.getData().getLast_page()) {
                    smartrefresh.setEnableLoadMore(false);
                } else {
                    smartrefresh.setEnableLoadMore(true);
                }
            } else {
                // A failure the server reports lowers page only above 1, unlike onFailure. The
                // first page therefore stays at 1 and the server message is shown.
                if (page > 1) {
                    page = page - 1;
                }
                ToastUtils.getInstance().makeText(data.getMsg()).show();
            }
        } else if (connectHelp.getWhat() == 2) {
            // The collect toggle succeeded, so the stored item's flag is flipped locally. The
            // matching action is then broadcast with the item id as a string. This activity's own
            // receiver also gets it and sets the same value again.
            Gson gson = new Gson();
            BeanResponseBase beanResponseBase = gson.fromJson(connectHelp.getResult(), BeanResponseBase.class);
            if (beanResponseBase.isSuccess()) {

                Intent intent = new Intent();
                // setPackage keeps the broadcast inside this app, which is how it reaches
                // receivers registered as not exported, such as the one in init.
                intent.setPackage(getPackageName());
                if (currMode == MODE_SEARCH) {
                    if (listSearch.get(collectPosition).getIs_collect() == 1) {
                        listSearch.get(collectPosition).setIs_collect(0);
                        intent.setAction("repair.collectionchange.uncollect");
                    } else {
                        listSearch.get(collectPosition).setIs_collect(1);
                        intent.setAction("repair.collectionchange.collect");
                    }
                    intent.putExtra("id", listSearch.get(collectPosition).getId() + "");
                } else {
                    if (listNormal.get(collectPosition).getIs_collect() == 1) {
                        listNormal.get(collectPosition).setIs_collect(0);
                        intent.setAction("repair.collectionchange.uncollect");
                    } else {
                        listNormal.get(collectPosition).setIs_collect(1);
                        intent.setAction("repair.collectionchange.collect");
                    }
                    intent.putExtra("id", listNormal.get(collectPosition).getId() + "");
                }
                sendBroadcast(intent);

                recycleview.getAdapter().notifyDataSetChanged();

            } else {
                ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
            }

        } else if (connectHelp.getWhat() == 3) {
            // Category list reply, handled exactly like what code 1 but on listNormal.
            smartrefresh.finishLoadMore();
            smartrefresh.finishRefresh();
            Gson gson = new Gson();
            ResponseGoodsList data = gson.fromJson(connectHelp.getResult(), ResponseGoodsList.class);
            if (data.isSuccess()) {
                if (page == 1) {
                    listNormal.clear();
                }
                if (data.getData() != null) {
                    listNormal.addAll(data.getData().getData());
                }
                recycleview.getAdapter().notifyDataSetChanged();

                if (data.getData() == null || page >= data.getData().getLast_page()) {
                    smartrefresh.setEnableLoadMore(false);
                } else {
                    smartrefresh.setEnableLoadMore(true);
                }
            } else {
                if (page > 1) {
                    page = page - 1;
                }
                ToastUtils.getInstance().makeText(data.getMsg()).show();
            }
        }
    }

    @Override
    public void collectClick(int position) {
        // 点击收藏
        if (!LoginCheck.isLogin()) {
            IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
            intentBuild.getIntent().putExtra("tag", "otherPage");
            intentBuild.toOtherPage(this, LoginActivity.class);
        } else {
            // The position is saved before the request so that onSucess knows which item to flip.
            // If the list is refreshed in the meantime, the index refers to whatever item is now
            // at that position.
            collectPosition = position;
            String goodsId = "";
            if (currMode == MODE_SEARCH) {
                goodsId = listSearch.get(position).getId() + "";
            } else {
                goodsId = listNormal.get(position).getId() + "";
            }
            // Sent with createNewCall rather than the GET variant, with a loading dialog, and the
            // reply arrives as what code 2.
            httpProxyStrategy.createNewCall(
                    new BeanConnectHelp()
                            .setWhat(2)
                            .setShowLodingDialog(true)
                            .setUrl(HttpUrl.collect)
                            .setMap(HttpParamsHelp.getInstance().paramsCollect(goodsId))
            );
        }
    }

    @Override
    public void ItemClickEvent(int position) {
        // Saved so that onActivityResult can update the same row when the detail screen returns.
        selectPosition = position;
        IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
        Intent intent = intentBuild.getIntent();
        if (currMode == MODE_SEARCH) {
            intent.putExtra("store_product_id", listSearch.get(position).getId() + "");
        } else {
            intent.putExtra("store_product_id", listNormal.get(position).getId() + "");
        }
        // Request code 100 is the one onActivityResult checks.
        intentBuild.toOtherPage(this, GoodsDetailActivity.class, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 is applied. A missing "collectState" extra defaults to
        // 0, which marks the item as not collected.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                if (currMode == MODE_SEARCH) {
                    listSearch.get(selectPosition).setIs_collect(data.getIntExtra("collectState", 0));
                } else {
                    listNormal.get(selectPosition).setIs_collect(data.getIntExtra("collectState", 0));
                }
                recycleview.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Matches items by comparing the broadcast id string with each item id turned into a string.
     * Only the first match is updated, and the adapter is notified even when nothing matched.
     */
    private class CollectionChangeBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String id = intent.getStringExtra("id");
            if (intent.getAction().equals("repair.collectionchange.collect")) {
                if (currMode == MODE_SEARCH) {
                    for (int i = 0; i < listSearch.size(); i++) {
                        if (id.equals(listSearch.get(i).getId() + "")) {
                            listSearch.get(i).setIs_collect(1);
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < listNormal.size(); i++) {
                        if (id.equals(listNormal.get(i).getId() + "")) {
                            listNormal.get(i).setIs_collect(1);
                            break;
                        }
                    }
                }
            } else if (intent.getAction().equals("repair.collectionchange.uncollect")) {
                if (currMode == MODE_SEARCH) {
                    for (int i = 0; i < listSearch.size(); i++) {
                        if (id.equals(listSearch.get(i).getId() + "")) {
                            listSearch.get(i).setIs_collect(0);
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < listNormal.size(); i++) {
                        if (id.equals(listNormal.get(i).getId() + "")) {
                            listNormal.get(i).setIs_collect(0);
                            break;
                        }
                    }
                }
            }
            recycleview.getAdapter().notifyDataSetChanged();
        }
    }
}
