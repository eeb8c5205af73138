/*
 * Shows one store product by its ID: an image carousel with page dots, name, price, brief text, a
 * collect toggle and two stacked fragments for the image description and the parameter web page.
 * init needs the "store_product_id" extra and then starts a refresh, so the first load takes the
 * same path as pull-to-refresh: onRefresh, then getGoodsDetail, then onSucess with what code 1.
 * onSucess handles each request by its what code (1 detail, 2 add to cart, 3 collect toggle). The
 * last detail response is kept in bean, and most buttons check it before acting. The buy and cart
 * buttons set isBuyNow before opening the dialog, and ConfirmClickEvent reads it.
 */
package com.zenvizo.homefix.shopping;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.bean.category.ResponseGoodsDetail2;
import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.data.bean.shopping.BeanResponseGoodsDetail;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.CheckImgActivity;
import com.zenvizo.homefix.LoginActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.ViewPagerAdapterNormal;
import com.zenvizo.homefix.customerview.DialogAddToCart;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.utils.BigDecimalHelp;
import com.zenvizo.utils.ImgLoadHelp;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.LoginCheck;
import com.zenvizo.utils.SizeConversion;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//商品詳情
public class GoodsDetailActivity extends BaseActivity implements DialogAddToCart.ConfirmClickListener, HttpResponseListener, OnRefreshListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Red dot on the cart icon; shown after a successful add to cart and hidden when the cart page
     * is opened.
     */
    @BindView(R.id.toppoint)
    ImageView toppoint;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.righticon)
    ImageView righticon;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Holds one dot per carousel image at the same index as listPager, which onPageSelected relies
     * on.
     */
    @BindView(R.id.addpointlay)
    LinearLayout addpointlay;
    @BindView(R.id.collect)
    ImageView collect;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.goodsdescription)
    TextView goodsdescription;
    @BindView(R.id.goodsparams)
    TextView goodsparams;
    @BindView(R.id.contentdescription)
    TextView contentdescription;
    /**
     * Container holding both detail fragments on top of each other; clicks only hide or show them.
     */
    @BindView(R.id.replacelay)
    LinearLayout replacelay;
    @BindView(R.id.callseller)
    TextView callseller;
    @BindView(R.id.addtocart)
    TextView addtocart;
    @BindView(R.id.buynow)
    TextView buynow;
    /**
     * The same list object is given to the pager adapter in init, so updateUI refills this list in
     * place and notifies the adapter instead of replacing it.
     */
    private List<View> listPager = new ArrayList<>();//數據源
    private FragGoodsDetailImg fragGoodsDetailImg;//商品詳情(圖檔)
    private FragGoodsParams fragGoodsParams;//商品參數(網頁)
    private HttpProxyStrategy httpProxyStrategy;
    private DialogAddToCart dialogAddToCart;
    private String store_product_id = "";//商品ID
    private String store_category_two_id = "";
    /**
     * Null until the first detail response arrives, and replaced on every refresh even when the
     * response reports failure; click handlers check bean != null && isSuccess before reading
     * data.
     */
    private BeanResponseGoodsDetail bean;
    /**
     * Must match which fragment is visible; only detailShowModeChange flips it, together with the
     * tab colours.
     */
    private boolean isImgDescription = true;//目前顯示商品詳情(圖片)，如果表示商品參數(網頁)，就為false
    /**
     * Set by the buy-now or add-to-cart click before the dialog opens; each click overwrites it.
     */
    private boolean isBuyNow = false;//目前是否為立即購買：如果為true，表示為立即購買，false為加入購物車
    /**
     * Set after a successful collect toggle; both back paths then return the collect state as an
     * activity result.
     */
    private boolean collectStateChanged = false;//收藏狀態是否改變

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_goods_detail);
        // Binding must happen before init, which uses the bound views.
        ButterKnife.bind(this);
        init(savedInstanceState);
    }

    private void init(Bundle savedInstanceState) {
        // Without a product ID nothing can be requested, so the page shows a toast and closes.
        if (getIntent().hasExtra("store_product_id")) {
            store_product_id = getIntent().getStringExtra("store_product_id");
            title.setText(getString(R.string.goodsdetail_title));
            righticon.setImageResource(R.mipmap.shopping_icon_cart);
            righticon.setVisibility(View.VISIBLE);
            httpProxyStrategy = new HttpProxyStrategy(this, this);
            fragGoodsDetailImg = new FragGoodsDetailImg();
            fragGoodsParams = new FragGoodsParams();
            // Both fragments are added once and the params one is hidden, so switching tabs keeps
            // what each has already loaded; commitAllowingStateLoss lets the commit go through
            // even if state has already been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.replacelay, fragGoodsDetailImg).add(R.id.replacelay, fragGoodsParams).
                    hide(fragGoodsParams).commitAllowingStateLoss();
            dialogAddToCart = new DialogAddToCart(this);
            dialogAddToCart.setConfirmClickListener(this);
            // The adapter starts with an empty listPager; pages appear only after updateUI fills
            // it.
            ViewPagerAdapterNormal viewPagerAdapterNormal = new ViewPagerAdapterNormal(listPager);
            viewpager.setAdapter(viewPagerAdapterNormal);
            // A starting value; updateUI raises it to the image count so every image page stays
            // alive.
            viewpager.setOffscreenPageLimit(3);
            viewpager.addOnPageChangeListener(this);
            smartrefresh.setOnRefreshListener(this);
            // autoRefresh triggers the refresh listener (onRefresh here), which sends the first
            // detail request.
            smartrefresh.autoRefresh();
        } else {
            ToastUtils.getInstance().makeText("未找到相关参数").show();
            finish();
        }
    }

    /**
     * what=3 tags the reply so onSucess treats it as a collect toggle; the same call is sent
     * whether the product is collected or not, and the local state is flipped only after a
     * successful reply.
     */
    public void startCollect(String productId) {
        httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(3).setShowLodingDialog(true).
                setUrl(HttpUrl.collect).setMap(HttpParamsHelp.getInstance().paramsCollect(productId)));
    }

    @OnClick({R.id.share, R.id.contentdescription, R.id.goodsparams, R.id.back, R.id.righticon, R.id.addtocart, R.id.buynow, R.id.collect, R.id.callseller})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share://分享
                startShare();
                break;
            case R.id.contentdescription://商品描述
                // Tab switch needs a loaded, successful bean with an image-description link; the
                // highlight flips only when the other tab was active, so colour and flag stay in
                // step.
                if (bean != null && bean.isSuccess() && bean.getData().getImage_description() != null) {
                    if (!isImgDescription) {
                        detailShowModeChange();
                    }
                    getSupportFragmentManager().beginTransaction().hide(fragGoodsParams).show(fragGoodsDetailImg).commitAllowingStateLoss();
                } else {
                    ToastUtils.getInstance().makeText(getResources().getString(R.string.noData)).show();
                }
                break;
            case R.id.goodsparams://商品規格
                if (bean != null && bean.isSuccess() && bean.getData().getParameter() != null) {
                    if (isImgDescription) {
                        detailShowModeChange();
                    }
                    getSupportFragmentManager().beginTransaction().hide(fragGoodsDetailImg).show(fragGoodsParams).commitAllowingStateLoss();
                } else {
                    ToastUtils.getInstance().makeText(getResources().getString(R.string.noData)).show();
                }
                break;
            case R.id.back://返回
                if (collectStateChanged) {
                    // The package is set on the result intent, and collectState carries the
                    // current value so the caller can update its own view.
                    Intent intent = new Intent();
                    intent.setPackage(getPackageName());
                    intent.putExtra("collectState", bean.getData().getCollect());
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.righticon://購物車
                // The cart needs login; opening it clears the red dot. Without login the user goes
                // to the login page with tag "otherPage".
                if (LoginCheck.isLogin()) {
                    IntentHelp.getInstance().getIntentBuild().toOtherPage(this, ShoppingCartActivity.class);
                    toppoint.setVisibility(View.GONE);
                } else {
                    IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                    intentBuild.getIntent().putExtra("tag", "otherPage");
                    intentBuild.toOtherPage(this, LoginActivity.class);
                }
                break;
            case R.id.collect://收藏
                // Before detail data is loaded, the collect click does nothing and shows no
                // message.
                if (bean != null && bean.isSuccess()) {
                    if (LoginCheck.isLogin()) {
                        startCollect(store_product_id + "");
                    } else {
                        IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                        intentBuild.getIntent().putExtra("tag", "otherPage");
                        intentBuild.toOtherPage(this, LoginActivity.class);
                    }
                }
                break;
            case R.id.buynow://立即購買
                isBuyNow = true;
                if (bean != null && bean.isSuccess()) {
                    dialogAddToCart.show();
                } else {
                    ToastUtils.getInstance().makeText(getResources().getString(R.string.noData)).show();
                }
                break;
            case R.id.addtocart://添加購物車
                isBuyNow = false;
                if (bean != null && bean.isSuccess()) {
                    dialogAddToCart.show();
                } else {
                    ToastUtils.getInstance().makeText(getResources().getString(R.string.noData)).show();
                }
                break;
            case R.id.callseller://聯繫賣家
                // Requires loaded data with a parameter link; a logged-in user only gets the
                // disableNow toast.
                if (bean != null && bean.isSuccess() && bean.getData().getParameter() != null) {
                    if (LoginCheck.isLogin()) {
                        ToastUtils.getInstance().makeText(getResources().getString(R.string.disableNow)).show();
                    } else {
                        IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                        intentBuild.getIntent().putExtra("tag", "otherPage");
                        intentBuild.toOtherPage(this, LoginActivity.class);
                    }
                } else {
                    ToastUtils.getInstance().makeText(getResources().getString(R.string.noData)).show();
                }
                break;
        }
    }

    private void startShare() {
        // Needs a successful response with data; then takes the first image URL, or keeps an empty
        // string when there are no images.
        if (bean == null || !bean.isSuccess() || !bean.isSuccess() || bean.getData() == null) {
            ToastUtils.getInstance().makeText(getResources().getString(R.string.noData)).show();
            return;
        }
        String imgUrl = "";
        if (bean.getData().getImage() == null || bean.getData().getImage().equals("") || bean.getData().getImage().size() <= 0) {
        } else {
            imgUrl = bean.getData().getImage().get(0);
        }
    }

    //切换商品详情图片显示状态，显示商品规格或商品图片
    private void detailShowModeChange() {
        if (isImgDescription) {
            goodsparams.setTextColor(getResources().getColor(R.color.yellow_F0AE14));
            contentdescription.setTextColor(getResources().getColor(R.color.black_242424));
        } else {
            goodsparams.setTextColor(getResources().getColor(R.color.black_242424));
            contentdescription.setTextColor(getResources().getColor(R.color.yellow_F0AE14));
        }
        isImgDescription = !isImgDescription;
    }

    @Override
    public void ConfirmClickEvent(List<BeanResponseGoodsDetail.DataBean.OptionsBean> optionsBeans, String num) {
        if (!LoginCheck.isLogin()) {//未登录
            IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
            intentBuild.getIntent().putExtra("tag", "otherPage");
            intentBuild.toOtherPage(this, LoginActivity.class);
            return;
        }
        if (isBuyNow) {//立即购买
            IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
            Intent intent = intentBuild.getIntent();
            intent.putExtra("tag", "normal");
            // ConfirmOrderActivity reads the newer detail bean: the product, the chosen option, its price and the number.
            ResponseGoodsDetail2.DataBean dataBean = new ResponseGoodsDetail2.DataBean();
            dataBean.setId(bean.getData().getId());
            dataBean.setName(bean.getData().getName());
            // Cover is the first image, or an empty string when the product has no images.
            dataBean.setCover_image(bean.getData().getImage() == null || bean.getData().getImage().size() <= 0 ? "" : bean.getData().getImage().get(0));
            dataBean.setSelling_price(bean.getData().getPrice());
            dataBean.setProduct_sku(new ArrayList<>());
            dataBean.setProduct_attribute(new ArrayList<>());
            dataBean.setCart_info(new ResponseGoodsDetail2.DataBean.CartInfoBean());
            dataBean.getCart_info().setNumber(Integer.parseInt(num));
            // Only the first selected option counts; its price replaces the product price, e.g.
            // product 100 with selected option at 80 gives 80. With no option selected the options
            // ID stays unset and the product price stays.
            for (int i = 0; i < optionsBeans.size(); i++) {
                if (optionsBeans.get(i).isSelected()) {
                    dataBean.getCart_info().setStore_options_id(optionsBeans.get(i).getId());
                    dataBean.setSelling_price(optionsBeans.get(i).getOptions_price());
                    break;
                }
            }
            intent.putExtra("data", dataBean);
            intentBuild.toOtherPage(this, ConfirmOrderActivity.class);
        } else {//加入购物车
            // Only the first selected option ID is taken; the comma is appended and then cut off,
            // so ID 12 gives "12," and then "12". With nothing selected the string stays empty and
            // is sent as it is.
            String selectedOptionIds = "";//当前选中规格
            for (int i = 0; i < optionsBeans.size(); i++) {//获取选中的规格
                if (optionsBeans.get(i).isSelected()) {
                    selectedOptionIds = optionsBeans.get(i).getId() + ",";
                    break;
                }
            }
            if (selectedOptionIds.length() > 0) {
                selectedOptionIds = selectedOptionIds.substring(0, selectedOptionIds.length() - 1);
            }
            // what=2 routes the reply to the add-to-cart branch of onSucess.
            httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(2).setShowLodingDialog(true).setUrl(HttpUrl.addToCart).
                    setMap(HttpParamsHelp.getInstance().paramsAddToCart(selectedOptionIds, bean.getData().getId() + "", "", num)));
        }
    }

    @Override
    public void onFailure(BeanConnectHelp beanConnectHelp) {
        // Only the detail request stops the refresh animation; failed cart or collect requests
        // change nothing on screen here.
        if (beanConnectHelp.getWhat() == 1) {
            smartrefresh.finishRefresh();
        }
    }

    @Override
    public void onSucess(BeanConnectHelp beanConnectHelp) {
        if (beanConnectHelp.getWhat() == 1) {//获取商品信息
            smartrefresh.finishRefresh();
            Gson gson = new Gson();
            // bean is overwritten here before isSuccess is checked, so a failed refresh also makes
            // the buttons show noData.
            bean = gson.fromJson(beanConnectHelp.getResult(), BeanResponseGoodsDetail.class);
            if (bean.isSuccess()) {//更新UI
                updateUI(bean.getData());
            } else {
                ToastUtils.getInstance().makeText(bean.getMsg()).show();
            }
        } else if (beanConnectHelp.getWhat() == 2) {//添加至购物车
            Gson gson = new Gson();
            BeanResponseBase beanResponseBase = gson.fromJson(beanConnectHelp.getResult(), BeanResponseBase.class);
            // On success the red dot is shown and an in-package broadcast tells other screens that
            // the cart changed.
            if (beanResponseBase.isSuccess()) {//添加购物车成功，发送广播，告知购物车变化
                ToastUtils.getInstance().makeText("已添加購物車").show();
                toppoint.setVisibility(View.VISIBLE);//显示红点
                Intent intent = new Intent("repair.shopping.addtocart");
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            } else {
                ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
            }
        } else if (beanConnectHelp.getWhat() == 3) {//收藏或取消收藏
            Gson gson = new Gson();
            BeanResponseBase beanResponseBase = gson.fromJson(beanConnectHelp.getResult(), BeanResponseBase.class);
            if (beanResponseBase.isSuccess()) {//收藏或取消收藏成功
                Intent intent = new Intent();
                intent.setPackage(getPackageName());
                // Flips the local state from its current value: collected becomes 0 and the
                // uncollect action is broadcast, otherwise 1 and collect. The broadcast carries
                // the product ID, and updateUI then redraws the heart icon.
                if (bean.getData().getIs_collect()) {//表示当前收藏状态为已收藏
                    bean.getData().setIs_collect(0);
                    intent.setAction("repair.collectionchange.uncollect");
                } else {
                    bean.getData().setIs_collect(1);
                    intent.setAction("repair.collectionchange.collect");
                }
                intent.putExtra("id", store_product_id);
                sendBroadcast(intent);
                updateUI(bean.getData());
                collectStateChanged = true;
            } else {
                ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same result handling as the back button, so leaving by system back also returns the
        // changed collect state.
        if (collectStateChanged) {
            Intent intent = new Intent();
            intent.setPackage(getPackageName());
            intent.putExtra("collectState", bean.getData().getCollect());
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    /**
     * Rebuilds the carousel only when there are images; with none, the pages and dots already
     * shown stay as they are. Then sets the text fields, the dialog data and both fragment URLs.
     */
    private void updateUI(BeanResponseGoodsDetail.DataBean beanData) {
        if (beanData.getImage() != null && beanData.getImage().size() > 0) {
            addpointlay.removeAllViews();
            listPager.clear();
            for (int i = 0; i < beanData.getImage().size(); i++) {
                // Each image gets its own page; clicking it opens CheckImgActivity with a list
                // holding only that image.
                View view = LayoutInflater.from(this).inflate(R.layout.items_viewpager_goodsdetail, null, false);
                ImageView icon = view.findViewById(R.id.icon);
                // Copy of the loop index that the click listener can capture, since only
                // effectively final locals can be captured.
                int finalI = i;
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> img = new ArrayList<>();
                        img.add(beanData.getImage().get(finalI));
                        IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                        intentBuild.getIntent().putExtra("img", (Serializable) img);
                        intentBuild.toOtherPage(GoodsDetailActivity.this, CheckImgActivity.class);
                    }
                });
                ImgLoadHelp.getInstance().loadNetImg(getApplicationContext(), icon, beanData.getImage().get(i));
                listPager.add(view);//填充数据
                //添加点
                View point = LayoutInflater.from(this).inflate(R.layout.items_point, null, true);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Dots are 7dp squares; only the first one is marked as selected at build time,
                // which matches the pager starting on page 0.
                layoutParams.width = layoutParams.height = SizeConversion.dip2px(this, 7);
                point.setLayoutParams(layoutParams);
                if (i == 0) {
                    point.setBackgroundResource(R.drawable.repaircase_page_point_selected);
                }
                addpointlay.addView(point);
            }
            // The adapter must be notified after listPager is refilled so it creates the new
            // pages.
            viewpager.getAdapter().notifyDataSetChanged();
            viewpager.setOffscreenPageLimit(beanData.getImage().size());
        }
        //商品名称
        name.setText(beanData.getName());
        //是否已收藏
        if (beanData.getIs_collect()) {
            collect.setImageResource(R.mipmap.home_icon_like02);
        } else {
            collect.setImageResource(R.mipmap.home_icon_like01);
        }
        //价格
        price.setText("HK$ " + BigDecimalHelp.decimalFormat(beanData.getPrice() + ""));
        //商品描述
        goodsdescription.setText(beanData.getBrief_description());
        //加入購物車瀏覽框
        dialogAddToCart.setData(beanData);
        //詳情頁面_商品參數(網頁)
        fragGoodsParams.loadUrl(beanData.getParameter());
        //詳情頁面_商品詳情(圖檔)
        fragGoodsDetailImg.loadUrl(beanData.getImage_description());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getGoodsDetail();
    }

    private void getGoodsDetail() {
        // what=1 marks the detail request; no loading dialog is shown, since the refresh header
        // already shows progress.
        httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(1).setShowLodingDialog(false).setUrl(HttpUrl.goodsDetail).
                setMap(HttpParamsHelp.getInstance().paramsGoodsDetail(store_product_id, store_category_two_id)));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // Relies on addpointlay having one child per listPager entry, as built in updateUI; the
        // dot at the selected position is marked selected and all others unselected.
        for (int i = 0; i < listPager.size(); i++) {
            if (i == position) {
                addpointlay.getChildAt(i).setBackgroundResource(R.drawable.repaircase_page_point_selected);
            } else {
                addpointlay.getChildAt(i).setBackgroundResource(R.drawable.repaircase_page_point_noselect);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //do nothing
    }
}
