/*
 * Shows a paged two-column grid of goods from the server, narrowed by the category, keyword and
 * new, discount or hot flags passed in the launching intent, and by attribute, designer, brand and
 * price filters picked in a right-side drawer fragment. Three GET requests share one
 * HttpProxyStrategy and are told apart in onSucess and onFailure by their "what" code: 1 loads the
 * horizontal category tabs, 2 loads a page of goods, 3 loads the filter options for FragmentMenu.
 * Pull-to-refresh resets the page to 1 and load-more advances it; both go through getGoodsList,
 * which reads the current filter fields, so each filter or tab change ends with
 * smartRefresh.autoRefresh(). A collapsing app bar swaps the back icon and toolbar title when it
 * becomes fully collapsed or leaves that state.
 */
package com.zenvizo.homefix.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.bean.category.ResponseFilterConfition;
import com.zenvizo.data.bean.category.ResponseGoodsList;
import com.zenvizo.data.bean.category.ResponseThirdCategory;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.category.adapter.AdapterProductClassify;
import com.zenvizo.homefix.category.adapter.AdapterProductType;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewItemClickEvent;
import com.zenvizo.homefix.customerview.decoration.DecorationGrid;
import com.zenvizo.homefix.customerview.decoration.DecorationLinearHorizontal;
import com.zenvizo.utils.ImgLoadHelp;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.LogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

//分类-商品列表
public class SpecialOfferActivity extends BaseActivity implements OnRefreshLoadMoreListener, FragmentMenu.SureBtnClickListener, BaseRecyclerViewItemClickEvent, AdapterProductType.TypeItemClickListener, HttpResponseListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLay)
    AppBarLayout appBarLay;
    @BindView(R.id.recycleViewType)
    RecyclerView recycleViewType;
    @BindView(R.id.recyclerViewGoods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tabDesignerText)
    TextView tabDesignerText;
    @BindView(R.id.tabDesigner)
    FrameLayout tabDesigner;
    @BindView(R.id.tabBrandText)
    TextView tabBrandText;
    @BindView(R.id.tabBrand)
    FrameLayout tabBrand;
    @BindView(R.id.tabColorText)
    TextView tabColorText;
    @BindView(R.id.tabColor)
    FrameLayout tabColor;
    @BindView(R.id.tabScreeningText)
    TextView tabScreeningText;
    @BindView(R.id.tabScreening)
    FrameLayout tabScreening;
    @BindView(R.id.menulay)
    FrameLayout menulay;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.collapsinglay)
    CollapsingToolbarLayout collapsinglay;
    @BindView(R.id.coordinationlay)
    CoordinatorLayout coordinationlay;
    @BindView(R.id.topbarlay)
    RelativeLayout topbarlay;
    @BindView(R.id.imgShow)
    ImageView imgShow;
    @BindView(R.id.typeName)
    TextView typeName;
    /**
     * Shown in the toolbar only while the app bar is collapsed or when there is no banner, and
     * under the header image through typeName.
     */
    private String titleText;
    private List<ResponseThirdCategory.DataBean> listType = new ArrayList<>();
    private List<ResponseGoodsList.DataBeanX.DataBean> listProduct = new ArrayList<>();
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * Set from the intent extra "id" or by a tab click; the synthetic "All" tab built in
     * ThirdCategoryResult also carries -1, so picking it restores this default.
     */
    private int category_id = -1;//商品分类，默认全部
    private String searchWord;//关键词
    private boolean isFromNew = false;//是否展示最新上架
    private boolean isFromDiscount = false;//是否要展示优惠专享
    private int hotId = -1;//热销，默认全部
    /**
     * Built in SureBtnClick; selected attribute ids 4 and 12 give "4,12", and no selection gives
     * an empty string rather than null.
     */
    private String aov;//筛选所选属性id，逗号分隔
    /**
     * Same comma-joined id format as aov, and like it null until the first SureBtnClick.
     */
    private String designer;
    private String brand;
    private String startPrice;
    private String endPrice;
    /**
     * One-based page index: onRefresh sets it to 1, onLoadMore raises it before requesting, and a
     * failed goods request steps it back.
     */
    private int page = 1;
    private FragmentMenu fragmentMenu;
    /**
     * Used both as the fragment transaction tag and as the saved-state key, so initFragment and
     * onSaveInstanceState must keep using the same value.
     */
    private static final String TAG = "menu";//菜单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_offer);
        ButterKnife.bind(this);
        // Makes the status bar transparent without insetting the layout for it, and lets the
        // library pick dark or light status icons.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparency).autoDarkModeEnable(true).init();
        init(savedInstanceState);
    }

    /**
     * Order matters here: initIntentData must run before any request reads the filter fields, and
     * initFragment must run before fragmentMenu gets its listener and before the filter options
     * can arrive.
     */
    private void init(Bundle savedInstanceState) {
        back.setImageResource(R.mipmap.product_nav_return);
        httpProxyStrategy = new HttpProxyStrategy(this, this);
        initIntentData();
        // Drawer width is the screen width minus the dp_84 dimension; on a 1080px screen where
        // dp_84 resolves to 252px the drawer is 828px wide.
        ViewGroup.LayoutParams layoutParams = menulay.getLayoutParams();
        int width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = width - (int) getResources().getDimension(R.dimen.dp_84);
        menulay.setLayoutParams(layoutParams);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleViewType.setLayoutManager(linearLayoutManager);
        AdapterProductType adapterProductType = new AdapterProductType(listType, this);
        adapterProductType.setTypeItemClickListener(this);
        recycleViewType.setAdapter(adapterProductType);
        // The same 15dp inset is passed for both sides of the category tab row.
        int left = (int) getResources().getDimension(R.dimen.dp_15);
        int right = left;
        recycleViewType.addItemDecoration(new DecorationLinearHorizontal(left, right));
        recyclerViewGoods.setLayoutManager(new GridLayoutManager(this, 2));
        AdapterProductClassify adapterProductClassify = new AdapterProductClassify(listProduct, this);
        adapterProductClassify.setItemClickListener(this);
        recyclerViewGoods.setAdapter(adapterProductClassify);
        int h = (int) getResources().getDimension(R.dimen.dp_15);
        int v = (int) getResources().getDimension(R.dimen.dp_20);
        recyclerViewGoods.addItemDecoration(new DecorationGrid(h, v, 0, v));
        initFragment(savedInstanceState);
        // The listener only reports changes of state, so the icon and title are set once per
        // transition, not on every scroll pixel.
        appBarLay.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    back.setImageResource(R.mipmap.nav_return);
                    title.setText(titleText);
                } else {
                    title.setText("");
                    back.setImageResource(R.mipmap.product_nav_return);
                }
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(this);
        fragmentMenu.setSureBtnClickListener(this);
        getFilterCondition();
        // On the discount entry point the goods load waits for the category tabs, whose result
        // selects the "All" tab and that triggers the refresh; other entry points refresh at once.
        if (isFromDiscount) {
            getThirdCategory();
        } else {
            smartRefresh.autoRefresh();
        }
    }

    /**
     * Request code 1 with a loading dialog; success goes to ThirdCategoryResult, and failure still
     * starts the goods load through onFailure.
     */
    private void getThirdCategory() {
        BeanConnectHelp beanConnectHelp = new BeanConnectHelp().setWhat(1).setShowLodingDialog(true)
                .setUrl(HttpUrl.thirdCategory)
                .setHeaders(HttpParamsHelp.getInstance().headersKaza());
        httpProxyStrategy.createNewCallGet(beanConnectHelp);
    }

    /**
     * Each extra is read only when present, so the field defaults above stay in force otherwise;
     * typeName ends up visible only when both "title" and "img" are supplied, because the no-image
     * branch hides it again.
     */
    private void initIntentData() {
        if (getIntent().hasExtra("id")) {
            category_id = getIntent().getIntExtra("id", -1);
        }
        if (getIntent().hasExtra("isFromNew")) {
            isFromNew = getIntent().getBooleanExtra("isFromNew", false);
        }
        if (getIntent().hasExtra("isFromDiscount")) {
            isFromDiscount = getIntent().getBooleanExtra("isFromDiscount", false);
        }
        if (getIntent().hasExtra("hotId")) {
            hotId = getIntent().getIntExtra("hotId", -1);
        }
        if (getIntent().hasExtra("title")) {
            titleText = getIntent().getStringExtra("title");
            typeName.setVisibility(View.VISIBLE);
        } else {
            typeName.setVisibility(View.GONE);
        }
        typeName.setText(titleText);
        if (getIntent().hasExtra("searchWord")) {
            searchWord = getIntent().getStringExtra("searchWord");
        }
        if (getIntent().hasExtra("img")) {
            String img = getIntent().getStringExtra("img");
            ImgLoadHelp.getInstance().loadNetImg(this, imgShow, img);
            imgShow.setVisibility(View.VISIBLE);
        } else {
            imgShow.setVisibility(View.GONE);
            typeName.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the ids of selected items into comma-separated strings for attributes, designers and
     * brands, stores the price range as given, then triggers a refresh that resets the page to 1.
     * Attribute groups with null children are skipped; e.g. children 4 (selected), 9 (not), 12
     * (selected) give "4,12".
     */
    @Override
    public void SureBtnClick(List<ResponseFilterConfition.DataBean.ProductAttributeBean> listAttribute, List<ResponseFilterConfition.DataBean.DesignerAndProductBrandBean> listDesigner
            , List<ResponseFilterConfition.DataBean.DesignerAndProductBrandBean> listBrand, String startPrice, String endPrice) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < listAttribute.size(); i++) {
            if (listAttribute.get(i).getChildren() != null) {
                for (int j = 0; j < listAttribute.get(i).getChildren().size(); j++) {
                    if (listAttribute.get(i).getChildren().get(j).isSelected()) {
                        stringBuffer.append(listAttribute.get(i).getChildren().get(j).getId());
                        stringBuffer.append(",");
                    }
                }
            }
        }
        // Drops the trailing comma; the length check matters because deleteCharAt(-1) on an empty
        // buffer would throw StringIndexOutOfBoundsException.
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        aov = stringBuffer.toString();
        StringBuffer stringBufferDesigner = new StringBuffer();
        for (int i = 0; i < listDesigner.size(); i++) {
            if (listDesigner.get(i).isSelected()) {
                stringBufferDesigner.append(listDesigner.get(i).getId());
                stringBufferDesigner.append(",");
            }
        }
        if (stringBufferDesigner.length() > 0) {
            stringBufferDesigner.deleteCharAt(stringBufferDesigner.length() - 1);
        }
        this.designer = stringBufferDesigner.toString();

        StringBuffer stringBufferBrand = new StringBuffer();
        for (int i = 0; i < listBrand.size(); i++) {
            if (listBrand.get(i).isSelected()) {
                stringBufferBrand.append(listBrand.get(i).getId());
                stringBufferBrand.append(",");
            }
        }
        if (stringBufferBrand.length() > 0) {
            stringBufferBrand.deleteCharAt(stringBufferBrand.length() - 1);
        }
        this.brand = stringBufferBrand.toString();
        this.startPrice = startPrice;
        this.endPrice = endPrice;
        smartRefresh.autoRefresh();
    }

    /**
     * Becomes true only once the filter options have been loaded successfully.
     */
    private boolean filterConditionEnable = false;

    /**
     * Request code 2 with no loading dialog, since the refresh header or footer already shows
     * progress; it sends every current filter field plus page, and its result is handled by
     * GoodsListDetail.
     */
    private void getGoodsList(RefreshLayout refreshLayout) {
        LogUtils.d("==========category_id========" + category_id);
        BeanConnectHelp beanConnectHelp = new BeanConnectHelp().setWhat(2).setShowLodingDialog(false)
                .setUrl(HttpUrl.goodsList).setMap(HttpParamsHelp.getInstance()
                        .paramsGoodsList(category_id, aov, brand, designer, startPrice, endPrice, searchWord, isFromNew, isFromDiscount, hotId, page))
                .setHeaders(HttpParamsHelp.getInstance().headersKaza());
        httpProxyStrategy.createNewCallGet(beanConnectHelp);
    }

    /**
     * The position indexes listProduct, the list the grid adapter renders, and the product id is
     * passed to the detail page as the "id" extra.
     */
    @Override
    public void onItemClickEvent(View view, int position) {
        IntentHelp.IntentBuild build = IntentHelp.getInstance().getIntentBuild();
        build.getIntent().putExtra("id", listProduct.get(position).getId());
        build.toOtherPage(this, GoodsDetail2Activity.class);
    }

    /**
     * Keeps exactly one tab selected, makes its id the category filter and reloads from page 1;
     * ThirdCategoryResult also calls it with 0 to select the "All" tab.
     */
    @Override
    public void TypeItemClickEvent(int pos) {
        for (int i = 0; i < listType.size(); i++) {
            if (i == pos) {
                listType.get(i).setSelected(true);
            } else {
                listType.get(i).setSelected(false);
            }
        }
        recycleViewType.getAdapter().notifyDataSetChanged();
        category_id = listType.get(pos).getId();
        smartRefresh.autoRefresh();
    }

    @Override
    public void onFailure(BeanConnectHelp beanConnectHelp) {
        // A failed category-tab load starts the goods load itself, as no tab selection will. On a
        // goods-list failure both refresh and load-more are finished so neither spinner hangs. The
        // page is stepped back so the next load-more asks for the same page again, and it never
        // goes below 1.
        if (beanConnectHelp.getWhat() == 1) {
            smartRefresh.autoRefresh();
        } else if (beanConnectHelp.getWhat() == 2) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
            if (page > 1) {
                page = page - 1;
            }
        }
    }

    /**
     * The codes checked here must match those given to setWhat in getThirdCategory, getGoodsList
     * and getFilterCondition.
     */
    @Override
    public void onSucess(BeanConnectHelp beanConnectHelp) {
        if (beanConnectHelp.getWhat() == 1) {
            ThirdCategoryResult(beanConnectHelp.getResult());
        } else if (beanConnectHelp.getWhat() == 2) {
            GoodsListDetail(beanConnectHelp.getResult());
        } else if (beanConnectHelp.getWhat() == 3) {
            DataFilterCondition(beanConnectHelp.getResult());
        }

    }

    /**
     * Only a response whose success flag is set refills the drawer's three lists; otherwise the
     * drawer keeps what it had. fragmentMenu is already set, because initFragment runs before this
     * request is sent.
     */
    private void DataFilterCondition(String result) {
        ResponseFilterConfition response = new Gson().fromJson(result, ResponseFilterConfition.class);
        if (response.isSuccess()) {
            filterConditionEnable = true;
            fragmentMenu.resetAttributeList(response.getData().getProduct_attribute());
            fragmentMenu.resetDesignerList(response.getData().getDesigner());
            fragmentMenu.resetBrandList(response.getData().getProduct_brand());
        }
    }

    /**
     * Both spinners are finished first, whichever of refresh or load-more started the request.
     * Page 1 replaces the list and later pages append to it. Load-more is turned off when data is
     * null or the list reaches the server total; with a total of 25 and 10 items per page, page 3
     * brings the size to 25 and disables it.
     */
    private void GoodsListDetail(String result) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        ResponseGoodsList responseGoodsList = new Gson().fromJson(result, ResponseGoodsList.class);
        if (page == 1) listProduct.clear();
        if (responseGoodsList.getData() != null) {
            listProduct.addAll(responseGoodsList.getData().getData());
        }
        if (responseGoodsList.getData() == null || listProduct.size() >= responseGoodsList.getData().getTotal()) {
            smartRefresh.setEnableLoadMore(false);
        } else {
            smartRefresh.setEnableLoadMore(true);
        }
        recyclerViewGoods.getAdapter().notifyDataSetChanged();
        // A null banner list is passed when data is missing, which showTopImg treats like an empty
        // one.
        showTopImg(responseGoodsList.getData() != null ? responseGoodsList.getData().getApp_banner() : null);
    }

    /**
     * Prepends a synthetic "All" tab with id -1 and the localized label, then selects index 0,
     * which sets category_id to -1 and starts the goods refresh.
     */
    private void ThirdCategoryResult(String result) {
        ResponseThirdCategory responseThirdCategory = new Gson().fromJson(result, ResponseThirdCategory.class);
        listType.clear();
        ResponseThirdCategory.DataBean dataBean = new ResponseThirdCategory.DataBean();
        dataBean.setId(-1);
        dataBean.setName(getString(R.string.all));
        listType.add(dataBean);
        if (responseThirdCategory.getData() != null) {
            listType.addAll(responseThirdCategory.getData());
        }
        recycleViewType.getAdapter().notifyDataSetChanged();
        if (listType.size() > 0) {
            TypeItemClickEvent(0);
        } else {
            smartRefresh.autoRefresh();
        }
    }

    /**
     * Request code 3 with no dialog; onFailure ignores this code, so a failed load leaves the
     * drawer lists as they were.
     */
    private void getFilterCondition() {
        BeanConnectHelp beanConnectHelp = new BeanConnectHelp().setWhat(3).setShowLodingDialog(false)
                .setUrl(HttpUrl.filterCondition).setHeaders(HttpParamsHelp.getInstance().headersKaza());
        httpProxyStrategy.createNewCallGet(beanConnectHelp);
    }

    /**
     * After recreation the FragmentManager has already restored the menu fragment, so it is looked
     * up by TAG rather than added a second time; otherwise a new one is added into menulay.
     */
    private void initFragment(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            fragmentMenu = (FragmentMenu) getSupportFragmentManager().getFragment(savedInstanceState, TAG);
        } else {
            fragmentMenu = new FragmentMenu();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.menulay, fragmentMenu, TAG);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Stores the fragment reference under TAG so initFragment can find it on recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().putFragment(outState, TAG, fragmentMenu);
    }

    /**
     * The back button closes the page; the four filter tabs all open the same right-side drawer.
     */
    @OnClick({R.id.back, R.id.tabDesigner, R.id.tabBrand, R.id.tabColor, R.id.tabScreening})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tabDesigner:
            case R.id.tabBrand:
            case R.id.tabColor:
            case R.id.tabScreening:
                drawerlayout.openDrawer(Gravity.RIGHT);
                break;
        }
    }

    /**
     * Without a banner there is no header image, so the collapsed-style back icon and the title
     * are shown right away. A banner is only shown for the discount or new entry points, using its
     * first image, with typeName visible only when a title is set.
     */
    private void showTopImg(List<String> app_banner) {
        if (app_banner == null || app_banner.size() <= 0) {
            back.setImageResource(R.mipmap.nav_return);
            title.setText(titleText);
        } else {
            if (isFromDiscount || isFromNew) {
                ImgLoadHelp.getInstance().loadNetImg(this, imgShow, app_banner.get(0));
                imgShow.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(titleText)) {
                    typeName.setVisibility(View.GONE);
                } else {
                    typeName.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The page is raised before the request; if it fails, onFailure lowers it back so the same
     * page is asked for next time.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page = page + 1;
        getGoodsList(refreshLayout);
    }

    /**
     * Resetting to page 1 makes GoodsListDetail clear the list before adding the new results.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getGoodsList(refreshLayout);
    }

    /**
     * Closes the filter drawer on the main thread when an RxBus event tagged TAG_CLOSE_MENU
     * arrives; the message text is ignored.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("TAG_CLOSE_MENU")
            }
    )
    public void closeMenu(String msg) {
        drawerlayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Coarse app bar positions reported by AppBarStateChangeListener: fully open, fully collapsed,
     * or anywhere between.
     */
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Turns raw offsets into state changes: offset 0 is EXPANDED, an absolute offset at or beyond
     * the total scroll range is COLLAPSED, anything else is IDLE. With a range of 300, -300 gives
     * COLLAPSED and -150 gives IDLE. onStateChanged fires only when the state differs from
     * mCurrentState, which starts as IDLE, so a first partial offset reports nothing.
     */
    private abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }
}
