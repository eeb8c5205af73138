/*
 * Lists the user's discount coupons inside a pull-to-refresh layout. Every refresh sends a request
 * tagged what=1, including the automatic one started in init. onSucess then replaces the contents
 * of the shared list, notifies the adapter, and shows the empty-state text when the list ends up
 * empty. When a screen started under request code 100 returns RESULT_OK, this screen passes
 * RESULT_OK to its own caller and closes.
 */
package com.zenvizo.homefix.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.zenvizo.data.bean.mine.BeanResponseDiscountCoupon;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.mine.adapter.AdapterMineDiscountCoupon;
import com.zenvizo.utils.SizeConversion;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DiscountCouponActivity extends BaseActivity implements OnRefreshListener, HttpResponseListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.nodataview)
    TextView nodataview;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    private AdapterMineDiscountCoupon adapterMineDiscountCoupon;
    /**
     * The adapter receives this same list instance, so the list must be changed in place with
     * clear and addAll, never reassigned. A new list object would leave the adapter showing the
     * old one.
     */
    private List<BeanResponseDiscountCoupon.DataBean> list = new ArrayList<>();
    private HttpProxyStrategy httpProxyStrategy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_coupon);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        title.setText(getString(R.string.coupon_title));

        httpProxyStrategy = new HttpProxyStrategy(this, this);
        adapterMineDiscountCoupon = new AdapterMineDiscountCoupon(list, this);
        listview.setAdapter(adapterMineDiscountCoupon);
        // Adds ten dp between items and ten dp above the first item. With clipToPadding off, that
        // top padding scrolls away with the items instead of clipping them.
        listview.setDividerHeight(SizeConversion.dip2px(this, 10));
        listview.setPadding(0,SizeConversion.dip2px(this, 10),0,0);
        listview.setClipToPadding(false);
        // Loading more is disabled, so the whole list always comes from one request.
        smartrefresh.setEnableLoadMore(false);
        smartrefresh.setOnRefreshListener(this);
        // Called after the listener is set, so the automatic refresh reaches onRefresh and the
        // first load takes the same path as a manual pull.
        smartrefresh.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100){

            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // No loading dialog is shown here; the refresh header is the visible progress indicator.
        // paramsCommon supplies the request parameters.
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(1)
                .setShowLodingDialog(false)
                .setUrl(HttpUrl.myDiscountCoupon)
                .setMap(HttpParamsHelp.getInstance().paramsCommon())
        );
    }

    @Override
    public void onFailure(BeanConnectHelp help) {
        // Stops the refresh animation. The list and the empty-state view keep whatever they showed
        // before.
        smartrefresh.finishRefresh();
    }

    @Override
    public void onSucess(BeanConnectHelp help) {

        if (help.getWhat() == 1) {
            smartrefresh.finishRefresh();
            Gson gson = new Gson();
            BeanResponseDiscountCoupon beanResponseDiscountCouponList = gson.fromJson(help.getResult(), BeanResponseDiscountCoupon.class);
            // A failure response keeps the old list and only shows a toast. A success always
            // clears the list first, so a success with null data ends with zero items and the
            // empty-state text visible.
            if (beanResponseDiscountCouponList.isSuccess()) {
                list.clear();
                if (beanResponseDiscountCouponList.getData() != null) {
                    list.addAll(beanResponseDiscountCouponList.getData());
                }
                adapterMineDiscountCoupon.notifyDataSetChanged();
            } else {
                ToastUtils.getInstance().makeText(beanResponseDiscountCouponList.getMsg()).show();
            }

            // Checked after both branches, so the empty-state text always matches the list as it
            // now stands.
            if (list.size() == 0) {
                nodataview.setVisibility(View.VISIBLE);
            } else {
                nodataview.setVisibility(View.GONE);
            }
        }
    }
}
