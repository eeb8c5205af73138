/*
 * Shows one product's detail screen, loaded by the integer id passed in the launching intent. On
 * creation it sends a GET for the product detail and, when a login token is stored, a request for
 * the user's collected product ids. Both replies come back through onSucess, which routes them by
 * the request's what code: 1 detail, 2 add to cart, 3 collect toggle, 4 collected ids. The detail
 * reply fills the banner, prices, parameter rows and attribute dialog, and stores the data bean
 * that every purchase path checks first. Buy and add-to-cart both open that dialog, and its
 * AttrSelectOver callback posts to the cart or opens order confirmation, according to a flag set
 * by the pressed button.
 */
package com.zenvizo.homefix.category;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.SpfHelp;
import com.zenvizo.data.bean.category.BeanResponseCollectionIds;
import com.zenvizo.data.bean.category.ResponseGoodsDetail2;
import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.CheckImgActivity;
import com.zenvizo.homefix.LoginActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.WebActivity;
import com.zenvizo.homefix.category.adapter.AdapterBanner;
import com.zenvizo.homefix.customerview.DialogAttrSelect;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.shopping.ConfirmOrderActivity;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.LogUtils;
import com.zenvizo.utils.PriceFormatUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetail2Activity extends BaseActivity implements DialogAttrSelect.AttrSelectListener, HttpResponseListener, OnBannerListener {
    private DialogAttrSelect dialogAttrSelect;
    private HttpProxyStrategy httpProxyStrategy;
    @BindView(R.id.banner)
    Banner banner;
    private AdapterBanner adapterBanner;
    /**
     * Backing list handed to adapterBanner in init; it is refilled in place, so the adapter keeps
     * seeing the same list instance.
     */
    private List<String> listBanner = new ArrayList<>();
    @BindView(R.id.buyNowBtn)
    Button buyNowBtn;
    @BindView(R.id.addToCartBtn)
    Button addToCartBtn;
    private int product_id;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.priceLocal)
    TextView priceLocal;
    @BindView(R.id.priceNow)
    TextView priceNow;
    @BindView(R.id.priceOrignal)
    TextView priceOrignal;
    @BindView(R.id.coupon)
    TextView coupon;
    /**
     * Product data from the last successful detail reply; it is null until then, and the buy,
     * add-to-cart and collect actions return early while it is null.
     */
    private ResponseGoodsDetail2.DataBean bean;
    @BindView(R.id.topbarlay)
    RelativeLayout topbarlay;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.collect)
    ImageView collect;
    @BindView(R.id.contentLay)
    NestedScrollView contentLay;
    @BindView(R.id.paramsProductNumberLay)
    LinearLayout paramsProductNumberLay;
    @BindView(R.id.paramsUseLay)
    LinearLayout paramsUseLay;
    @BindView(R.id.paramsMaterialLay)
    LinearLayout paramsMaterialLay;
    @BindView(R.id.paramsProductSizeLay)
    LinearLayout paramsProductSizeLay;
    @BindView(R.id.paramsWeightLay)
    LinearLayout paramsWeightLay;
    @BindView(R.id.paramsPackSizeLay)
    LinearLayout paramsPackSizeLay;
    @BindView(R.id.paramsPackWeightLay)
    LinearLayout paramsPackWeightLay;
    @BindView(R.id.paramsNeedVoltageLay)
    LinearLayout paramsNeedVoltageLay;
    @BindView(R.id.paramsSuitForPlaceLay)
    LinearLayout paramsSuitForPlaceLay;
    @BindView(R.id.paramsCustomizeTimeLay)
    LinearLayout paramsCustomizeTimeLay;
    @BindView(R.id.paramsStockLay)
    LinearLayout paramsStockLay;
    @BindView(R.id.paramsAuthenticationLay)
    LinearLayout paramsAuthenticationLay;
    @BindView(R.id.paramsRemarkLay)
    LinearLayout paramsRemarkLay;
    @BindView(R.id.paramsProductNumber)
    TextView paramsProductNumber;
    @BindView(R.id.paramsUse)
    TextView paramsUse;
    @BindView(R.id.paramsMaterial)
    TextView paramsMaterial;
    @BindView(R.id.paramsProductSize)
    TextView paramsProductSize;
    @BindView(R.id.paramsWeight)
    TextView paramsWeight;
    @BindView(R.id.paramsPackSize)
    TextView paramsPackSize;
    @BindView(R.id.paramsPackWeight)
    TextView paramsPackWeight;
    @BindView(R.id.paramsNeedVoltage)
    TextView paramsNeedVoltage;
    @BindView(R.id.paramsSuitForPlace)
    TextView paramsSuitForPlace;
    @BindView(R.id.paramsCustomizeTime)
    TextView paramsCustomizeTime;
    @BindView(R.id.paramsStock)
    TextView paramsStock;
    @BindView(R.id.paramsAuthentication)
    TextView paramsAuthentication;
    @BindView(R.id.paramsRemark)
    TextView paramsRemark;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.serviceIcon)
    ImageView serviceIcon;
    @BindView(R.id.selectText)
    TextView selectText;
    @BindView(R.id.selectedText)
    TextView selectedText;
    @BindView(R.id.selectedAttr)
    TextView selectedAttr;
    /**
     * Set by the button that opened the attribute dialog and read in AttrSelectOver, to choose
     * between posting to the cart and going to order confirmation.
     */
    private boolean isAddToCart = true;
    /**
     * Collected product ids from request 4, kept locally and toggled after each collect reply; it
     * starts as an empty response object so ResponseCollected can run even if request 4 was never
     * sent.
     */
    private BeanResponseCollectionIds beanCollectIds = new BeanResponseCollectionIds();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail2);
        ButterKnife.bind(this);
        // Transparent status bar without fitting system windows, so the layout draws under it and
        // the top bar must allow for that space itself.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparency).autoDarkModeEnable(true).init();
        init();
    }

    private void init() {
        back.setImageResource(R.mipmap.product_nav_return);
        title.setTextColor(getResources().getColor(R.color.black));
        // With no id extra there is nothing to load, so the screen closes; the return stops the
        // rest of init from setting up requests on a finishing activity.
        if (!getIntent().hasExtra("id")) {
            finish();
            return;
        }
        // Presence was checked above, so -1 comes back only if the id extra holds a non-int value.
        product_id = getIntent().getIntExtra("id", -1);
        // This activity is passed as the listener, so every request made through this object
        // reports to onSucess or onFailure.
        httpProxyStrategy = new HttpProxyStrategy(this, this);
        dialogAttrSelect = new DialogAttrSelect(this);
        dialogAttrSelect.setAttrSelectListener(this);

        banner.setIndicator(new CircleIndicator(this));
        adapterBanner = new AdapterBanner(listBanner, this);
        banner.setAdapter(adapterBanner);
        banner.setOnBannerListener(this);

        // Request 1 appends the id as a path segment, e.g. id 42 gives productDetail + "/42", and
        // shows a loading dialog while it runs.
        httpProxyStrategy.createNewCallGet(new BeanConnectHelp().setWhat(1).setShowLodingDialog(true).setUrl(HttpUrl.productDetail + "/" + product_id).setHeaders(HttpParamsHelp.getInstance().headersKaza()));

        // A token that is empty or "0" counts as logged out, the same rule isLogin uses; without
        // login the collected ids are not requested and the collect icon keeps its layout image.
        if (!TextUtils.isEmpty(SpfHelp.getInstnce().getToken()) && !SpfHelp.getInstnce().getToken().equals("0")) {
            httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(4).setShowLodingDialog(false).setUrl(HttpUrl.collectionListIds).setMap(HttpParamsHelp.getInstance().paramsCommon()));
        }

    }

    private void contactLiveChatService() {
        Intent intent = new Intent(this, ChatWindowActivity.class);
        //授权码
        intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");
        startActivity(intent);
    }

    private void toServicePage() {
        String url = HttpUrl.serviceUrl;
        IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
        intentBuild.getIntent().putExtra("title", getString(R.string.service)).putExtra("url", url);
        intentBuild.toOtherPage(this, WebActivity.class);
    }


    @OnClick({R.id.back, R.id.buyNowBtn, R.id.addToCartBtn, R.id.collect, R.id.serviceIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.buyNowBtn:
                // The attribute dialog only receives product data in ResponseGoodsDetail, so taps
                // before the detail has arrived are ignored.
                if (bean == null) {
                    return;
                }
                // The flag must be set before show, because the dialog's callback reads it once
                // the user confirms.
                isAddToCart = false;
                dialogAttrSelect.setBtnText(getString(R.string.buyNow));
                dialogAttrSelect.show();
                break;
            case R.id.addToCartBtn:
                if (bean == null) {
                    return;
                }
                isAddToCart = true;
                dialogAttrSelect.setBtnText(getString(R.string.addToCart));
                dialogAttrSelect.show();
                break;
            case R.id.collect:
                // On false, isLogin has already opened the login screen, so nothing more is done
                // here.
                if (isLogin())
                    collectionOperation();
                break;
            case R.id.serviceIcon:
                contactLiveChatService();
                break;
        }
    }

    /**
     * Returns true when a stored token is non-empty and not "0"; otherwise it opens LoginActivity
     * as a side effect and returns false, so callers only need to return.
     */
    private boolean isLogin() {
        if (TextUtils.isEmpty(SpfHelp.getInstnce().getToken()) || SpfHelp.getInstnce().getToken().equals("0")) {
            IntentHelp.getInstance().getIntentBuild().toOtherPage(this, LoginActivity.class);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sends the collect request for the current product once the detail has loaded; the reply
     * handler, not this method, works out whether the product ends up collected or uncollected.
     */
    private void collectionOperation() {
        if (bean == null) {
            return;
        }
        if (bean.getUser_product_collection() == 1) {
            startCollect(product_id + "");
        } else {
            startCollect(product_id + "");
        }
    }


    /**
     * Request 3; productIds is passed as a string to build the collect parameters.
     */
    public void startCollect(String productIds) {
        httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(3).setShowLodingDialog(true).setUrl(HttpUrl.collect).setMap(HttpParamsHelp.getInstance().paramsCollect(productIds)));
    }

    private void resetGoodsInfo() {
        if (bean == null) {
            return;
        }
        name.setText(bean.getName());
        title.setText(bean.getName());
        coupon.setText(bean.getDiscount_text());
        // The coupon line shows only when discount_status is 1 and there is discount text to show.
        if (bean.getDiscount_status() == 1 && !TextUtils.isEmpty(bean.getDiscount_text())) {
            coupon.setVisibility(View.VISIBLE);
        } else {
            coupon.setVisibility(View.GONE);
        }
        String moneyTag = getString(R.string.repaircheck_moneytag);
        String selling_price = bean.getSelling_price();
        // Empty prices fall back to "0", so the formatting and the numeric comparison below always
        // get a number to work with.
        if (TextUtils.isEmpty(selling_price)) {
            selling_price = "0";
        }
        String original_price = bean.getOriginal_price();
        if (TextUtils.isEmpty(original_price)) {
            original_price = "0";
        }
        priceNow.setText(moneyTag + PriceFormatUtil.getPrice(selling_price));
        priceOrignal.setText(moneyTag + PriceFormatUtil.getPrice(original_price));
        // Equal prices hide the struck-out original, e.g. "99" and "99"; for "80" against "100"
        // the original stays visible; an empty or non-positive original is hidden too.
        if (Double.parseDouble(selling_price) == Double.parseDouble(original_price)) {
            priceOrignal.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(bean.getOriginal_price()) || Double.parseDouble(bean.getOriginal_price()) <= 0) {
            priceOrignal.setVisibility(View.GONE);
        } else {
            priceOrignal.setVisibility(View.VISIBLE);
        }
        // Replaces the paint flags with strike-through plus anti-aliasing, so the original price
        // is drawn crossed out.
        priceOrignal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The local price row is hidden for an empty value or one that parses to 0.
        if (TextUtils.isEmpty(bean.getLocal_price()) || Double.parseDouble(bean.getLocal_price()) == 0) {
            priceLocal.setVisibility(View.GONE);
        } else {
            priceLocal.setVisibility(View.VISIBLE);
            priceLocal.setText("(" + getString(R.string.localPrice) + moneyTag + PriceFormatUtil.getPrice(bean.getLocal_price()) + ")");
        }
        initGoodsDetailParams(bean);
    }

    /**
     * detail_pic03 marks a collected product and detail_pic02 an uncollected one.
     */
    private void refreshCollection(boolean isCollected) {
        if (isCollected) {
            collect.setImageResource(R.mipmap.detail_pic03);
        } else {
            collect.setImageResource(R.mipmap.detail_pic02);
        }
    }

    /**
     * Copies each parameter into its row; only the voltage row is hidden when its value is empty,
     * while the other rows stay visible even when blank.
     */
    private void initGoodsDetailParams(ResponseGoodsDetail2.DataBean bean) {
        paramsProductNumber.setText(bean.getProduct_no());
        paramsUse.setText(bean.getUsed());
        paramsMaterial.setText(bean.getMain_material());
        paramsProductSize.setText(bean.getProduct_size());
        paramsWeight.setText(bean.getWeight());
        paramsPackSize.setText(bean.getPacked_rear_size());
        paramsPackWeight.setText(bean.getPacked_rear_weight());
        paramsSuitForPlace.setText(bean.getFit_put_place());
        paramsCustomizeTime.setText(bean.getCustomized_time());
        paramsNeedVoltage.setText(bean.getVoltage_demand());
        if (TextUtils.isEmpty(bean.getVoltage_demand())) {
            paramsNeedVoltageLay.setVisibility(View.GONE);
        } else {
            paramsNeedVoltageLay.setVisibility(View.VISIBLE);
        }
        // Stock is a number, so it is turned into text before setText; otherwise the int overload
        // would treat it as a resource id.
        paramsStock.setText(bean.getStock() + "");
        paramsAuthentication.setText(bean.getAttest());
        paramsRemark.setText(bean.getRemarks());
    }


    /**
     * A null image list leaves the banner empty rather than keeping the previous images.
     */
    private void resetBannerList(List<String> images) {
        listBanner.clear();
        if (images != null)
            listBanner.addAll(images);
        adapterBanner.notifyDataSetChanged();
    }

    @Override
    public void AttrSelectOver(int quantity, int option_id, String attrStringText) {
        if (!isLogin())
            return;
        // Shows the chosen attributes followed by the quantity, e.g. "Red" and 2 give "Redx2".
        selectedAttr.setText(attrStringText + "x" + quantity);
        if (isAddToCart) {
            // Request 2 sends option id, product id, an empty third value and quantity, all as
            // strings.
            httpProxyStrategy.createNewCall(new BeanConnectHelp().setWhat(2).setShowLodingDialog(true).setUrl(HttpUrl.addToCart).setMap(HttpParamsHelp.getInstance().paramsAddToCart(option_id + "", product_id + "", "", quantity + "")));
        } else {
            // Buy now skips the cart: the chosen option and quantity are attached to the held bean
            // itself, which is then passed as "data" with isFromCart false.
            ResponseGoodsDetail2.DataBean.CartInfoBean cartInfoBean = new ResponseGoodsDetail2.DataBean.CartInfoBean();
            cartInfoBean.setNumber(quantity);
            cartInfoBean.setStore_options_id(option_id);
            bean.setCart_info(cartInfoBean);
            IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
            intentBuild.getIntent().putExtra("isFromCart", false).putExtra("data", bean);
            intentBuild.toOtherPage(this, ConfirmOrderActivity.class);
        }
    }


    @Override
    public void onSucess(BeanConnectHelp bodyStr) {
        if (bodyStr.getWhat() == 1) {
            ResponseGoodsDetail(bodyStr.getResult());
        } else if (bodyStr.getWhat() == 2) {
            ResponseAddToCart(bodyStr.getResult());
        } else if (bodyStr.getWhat() == 3) {
            ResponseCollected(bodyStr.getResult());
        } else if (bodyStr.getWhat() == 4) {
            ResponseCollectionIds(bodyStr.getResult());
        }
    }

    private void ResponseCollectionIds(String result) {
        beanCollectIds = new Gson().fromJson(result, BeanResponseCollectionIds.class);
        // contains(product_id) boxes the int to Integer, so it matches by value; the icon shows
        // collected only for a successful reply whose list holds this id.
        if (beanCollectIds.isSuccess() && beanCollectIds.getData() != null && beanCollectIds.getData().size() > 0 && beanCollectIds.getData().contains(product_id)) {
            refreshCollection(true);
        } else {
            refreshCollection(false);
        }
    }

    /**
     * Works out the new state from the local id list: an id already present is removed and the
     * product becomes uncollected; otherwise it is added, or a new one-element list is created,
     * and the product becomes collected.
     */
    private void ResponseCollected(String result) {
        Intent intent = new Intent();
        // Setting the package limits delivery of the broadcast to receivers inside this app.
        intent.setPackage(getPackageName());
        boolean isCollected = true;
        if (beanCollectIds.getData() != null) {
            int index = beanCollectIds.getData().indexOf(product_id);
            LogUtils.d("=====a==========" + index);
            if (index != -1) {
                // index is an int, so the position overload of remove is used, not removal by
                // value; e.g. id 42 found at position 3 removes position 3.
                beanCollectIds.getData().remove(index);
                isCollected = false;
            } else {
                beanCollectIds.getData().add(product_id);
            }
        } else {
            List<Integer> lists = new ArrayList<>();
            lists.add(product_id);
            beanCollectIds.setData(lists);
        }
        if (isCollected) {
            intent.setAction("repair.collectionchange.collect");
        } else {
            intent.setAction("repair.collectionchange.uncollect");
        }
        // The id is sent as a String extra, and the action name tells receivers which way the
        // state changed.
        intent.putExtra("id", "" + product_id);
        sendBroadcast(intent);
        refreshCollection(isCollected);
    }

    private void ResponseAddToCart(String result) {
        BeanResponseBase bean = new Gson().fromJson(result, BeanResponseBase.class);
        // The server's message is shown whether the add succeeded or not.
        ToastUtils.getInstance().makeText(bean.getMsg()).show();
    }

    private void ResponseGoodsDetail(String result) {
        ResponseGoodsDetail2 bean = new Gson().fromJson(result, ResponseGoodsDetail2.class);
        if (bean.isSuccess()) {
            // The field must be set before resetGoodsInfo, which reads this.bean rather than
            // taking a parameter.
            this.bean = bean.getData();
            // The content view is made visible only after a successful detail reply.
            contentLay.setVisibility(View.VISIBLE);
            resetBannerList(bean.getData().getMultiple_image());
            resetGoodsInfo();
            // The dialog gets the same data, which is what makes the buy and add-to-cart buttons
            // usable.
            dialogAttrSelect.resetData(bean.getData());
        } else {
            ToastUtils.getInstance().makeText(bean.getMsg() + "").show();
        }
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // Opens the image viewer with a one-element list holding the clicked image; the cast works
        // because ArrayList is Serializable.
        List<String> list = new ArrayList<>();
        list.add(listBanner.get(position));
        IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
        intentBuild.getIntent().putExtra("img", (Serializable) list);
        intentBuild.toOtherPage(this, CheckImgActivity.class);

    }

    @Override
    public void onFailure(BeanConnectHelp bodyStr) {

    }
}
