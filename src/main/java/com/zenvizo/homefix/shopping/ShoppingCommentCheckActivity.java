/*
 * Shows an existing comment on a shop order without editing. init reads the order id, builds a
 * horizontal image list over list, locks the rating bar and calls autoRefresh, which runs
 * onRefresh to request the comment as what=1. onSucess stops the refresh, refills list with the
 * returned image urls, notifies the adapter, then sets stars, text and product image.
 * Pull-to-refresh repeats the same request. Tapping an image opens CheckImgActivity with that one
 * image.
 */
package com.zenvizo.homefix.shopping;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zenvizo.data.bean.shopping.BeanResponseShoppingCommentCheck;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.CheckImgActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.RatingBar;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.shopping.adapter.AdapterShoppingCommentCheckImg;
import com.zenvizo.utils.ImgLoadHelp;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.LinearHorizontalDecoration;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCommentCheckActivity extends BaseActivity implements
        OnRefreshListener, HttpResponseListener, AdapterShoppingCommentCheckImg.ItemClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.recycleviewimg)
    RecyclerView recycleviewimg;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    private List<String> list = new ArrayList<>();
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * Default "" is replaced by the "id" extra; without that extra the screen closes in init.
     */
    private String store_order_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_comment_check);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // httpProxyStrategy is created only on this branch, and onRefresh relies on it.
        if (getIntent().hasExtra("id")) {
            store_order_id = getIntent().getStringExtra("id");
            title.setText(getString(R.string.checkcomment));
            httpProxyStrategy = new HttpProxyStrategy(this, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recycleviewimg.setLayoutManager(layoutManager);
            recycleviewimg.addItemDecoration(new LinearHorizontalDecoration(0, 0, 15, 0, this));
            AdapterShoppingCommentCheckImg adapterShoppingCommentCheckImg = new AdapterShoppingCommentCheckImg(list, this);
            adapterShoppingCommentCheckImg.setItemClickListener(this);
            recycleviewimg.setAdapter(adapterShoppingCommentCheckImg);
            // Disabled and non-clickable, so the loaded stars are display only.
            ratingbar.setEnable(false);
            ratingbar.setClickable(false);
            smartrefresh.setOnRefreshListener(this);
            // The first load goes through onRefresh like a pull; the loading dialog is off there
            // because the refresh header shows progress.
            smartrefresh.autoRefresh();
        } else {
            finish();
        }

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(1).setShowLodingDialog(false)
                .setUrl(HttpUrl.checkShoppingComment)
                .setMap(HttpParamsHelp.getInstance().paramsCheckShoppingComment(store_order_id))
        );
    }

    @Override
    public void onFailure(BeanConnectHelp bean) {
        // Refresh is finished on failure too, so the header does not keep spinning.
        if (bean.getWhat() == 1) {
            smartrefresh.finishRefresh();
        }
    }

    @Override
    public void onSucess(BeanConnectHelp bean) {
        if (bean.getWhat() == 1) {
            smartrefresh.finishRefresh();
            BeanResponseShoppingCommentCheck responseCommentCheck = new Gson().fromJson(bean.getResult(), BeanResponseShoppingCommentCheck.class);
            if (responseCommentCheck.isSuccess()) {
                // Clearing first stops a repeated refresh from duplicating images; a null or empty
                // image list leaves it empty.
                list.clear();
                if (responseCommentCheck.getData().getEvaluate_image() != null && responseCommentCheck.getData().getEvaluate_image().size() > 0) {
                    list.addAll(responseCommentCheck.getData().getEvaluate_image());
                }
                // list is changed in place rather than replaced, so the adapter is notified on the
                // same list it was built with.
                recycleviewimg.getAdapter().notifyDataSetChanged();
                updateUI(responseCommentCheck.getData());
            } else {
                ToastUtils.getInstance().makeText(responseCommentCheck.getMsg()).show();
            }
        }

    }

    /**
     * Reads stars, text and product image from data and assumes data is not null.
     */
    private void updateUI(BeanResponseShoppingCommentCheck.DataBean data) {
        ratingbar.setStar(data.getStars());
        comment.setText(data.getEvaluate_remark());
        ImgLoadHelp.getInstance().loadNetImg(getApplicationContext(), icon, data.getStore_product_image());
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void ItemClickEvent(int position) {
        // Only the tapped image is passed, wrapped in a one-element ArrayList, which is
        // Serializable, so putExtra can carry it.
        List<String> pathlist = new ArrayList<>();
        pathlist.add(list.get(position));
        IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
        intentBuild.getIntent().putExtra("img", (Serializable) pathlist);
        intentBuild.toOtherPage(this, CheckImgActivity.class);
    }
}
