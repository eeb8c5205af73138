/*
 * Shows, read-only, the stars, comment text and master image recorded for one service order. init
 * takes the order id from the intent, or shows a toast and finishes without one. It then makes the
 * rating bar non-clickable and starts autoRefresh. onRefresh posts the check request with code 1,
 * for both the first load and later pulls. onSucess fills the avatar, stars and comment from the
 * response, and onFailure only ends the refresh.
 */
package com.zenvizo.homefix.service;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.bean.service.BeanResponseServiceCommentCheck;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.RatingBar;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.utils.ImgLoadHelp;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ServiceCommentCheckActivity extends BaseActivity implements HttpResponseListener, OnRefreshListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.commentedit)
    EditText commentedit;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.avatar)
    ImageView avatar;
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * -1 only until init reads the intent; without an id extra the screen closes before any
     * request uses it.
     */
    private int service_order_id = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_comment_check);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        if (getIntent().hasExtra("id")) {
            service_order_id = getIntent().getIntExtra("id", -1);
        } else {
            // The return stops the refresh from starting with an id of -1.
            ToastUtils.getInstance().makeText("未找到id").show();
            finish();
            return;
        }
        title.setText(getString(R.string.servicecomment_checkdetail));
        // Set non-clickable because the stars here display a rating that was already saved.
        ratingbar.setClickable(false);
        httpProxyStrategy = new HttpProxyStrategy(this, this);
        smartrefresh.setOnRefreshListener(this);
        // Starts the first load at once; the same onRefresh runs again when the user pulls down.
        smartrefresh.autoRefresh();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onFailure(BeanConnectHelp help) {
        switch (help.getWhat()) {
            case 1:
                // A failed load only stops the refresh header and leaves the fields as they were.
                smartrefresh.finishRefresh();
                break;
        }
    }

    @Override
    public void onSucess(BeanConnectHelp help) {
        switch (help.getWhat()) {
            case 1:
                smartrefresh.finishRefresh();
                // On success the avatar, star count and comment come from data, with
                // order_service_img01 passed as the default image; otherwise the server message is
                // shown as a toast.
                BeanResponseServiceCommentCheck result = new Gson().fromJson(help.getResult(), BeanResponseServiceCommentCheck.class);
                if (result.isSuccess()) {
                    ImgLoadHelp.getInstance().loadCircleImg(getApplicationContext(),avatar,result.getData().getMaster_image(),R.mipmap.order_service_img01);
                    ratingbar.setStar(result.getData().getStars());
                    commentedit.setText(result.getData().getEvaluate());
                } else {
                    ToastUtils.getInstance().makeText(result.getMsg()).show();
                }
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Request code 1 matches the branches in onSucess and onFailure; the order id is sent as a
        // string.
        BeanConnectHelp help = new BeanConnectHelp();
        help.setWhat(1)
                .setShowLodingDialog(false)
                .setUrl(HttpUrl.serviceOrderCommentCheck)
                .setMap(HttpParamsHelp.getInstance().paramsServiceOrderCommentCheck(service_order_id + ""));
        httpProxyStrategy.createNewCall(help);
    }
}
