/*
 * onCreateView hooks five entry views to onClick and starts the pull-to-refresh, whose onRefresh
 * sends one what=1 request for the home data through HttpProxyStrategy. onSucess parses the answer
 * with Gson and rebuilds hotlay from its hot list, each row opening SpecialOfferActivity for its
 * own entry; onFailure only stops the spinner. onClick starts pages through IntentHelp, putting
 * extras on the builder's intent before toOtherPage. The extras isFromNew, isFromDiscount and
 * hotId tell SpecialOfferActivity which list to show.
 */
package com.zenvizo.homefix.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.bean.mainpage.BeanResponseMainPage;
import com.zenvizo.homefix.LoginActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.category.SpecialOfferActivity;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.utils.ImgLoadHelp;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.LoginCheck;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * The home tab: entries to the message center, the renovation cases, the new and discount product
 * lists and the store tab, and the hot lists that /api/index gives, each opening its product list.
 */
public class FragMainPage extends Fragment implements View.OnClickListener, OnRefreshListener, HttpResponseListener {

    private SmartRefreshLayout smartrefresh;
    /**
     * Holds one inflated row per hot entry and is rebuilt on each successful refresh.
     */
    private LinearLayout hotlay;
    private HttpProxyStrategy httpProxyStrategy;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_mainpage, container, false);
        smartrefresh = view.findViewById(R.id.smartrefresh);
        hotlay = view.findViewById(R.id.hotlay);
        // All five entries share this fragment as their click listener; onClick tells them apart
        // by view id.
        for (int id : new int[]{R.id.msgcenter, R.id.repaircase, R.id.newproduct, R.id.discount, R.id.store}) {
            view.findViewById(id).setOnClickListener(this);
        }
        httpProxyStrategy = new HttpProxyStrategy(getActivity(), this);
        // The home data comes from a single request with no page parameter, so only
        // pull-to-refresh is kept.
        smartrefresh.setEnableLoadMore(false);
        smartrefresh.setOnRefreshListener(this);
        // Fires onRefresh at once, so the hot lists load when the tab is first built.
        smartrefresh.autoRefresh();
        return view;
    }

    @Override
    public void onClick(View view) {
        IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
        switch (view.getId()) {
            case R.id.msgcenter:
                // The message center needs a login, as the mine tab does.
                if (!LoginCheck.isLogin()) {
                    // Without a login, the login page opens instead, carrying tag = otherPage.
                    intentBuild.getIntent().putExtra("tag", "otherPage");
                    intentBuild.toOtherPage(getActivity(), LoginActivity.class);
                } else {
                    intentBuild.toOtherPage(getActivity(), MessageCenterActivity.class);
                }
                break;
            case R.id.repaircase:
                intentBuild.toOtherPage(getActivity(), RepairCaseActivity.class);
                break;
            case R.id.newproduct:
                // New and discount products open the same page, told apart by a boolean extra and
                // each given its own title.
                intentBuild.getIntent().putExtra("isFromNew", true).putExtra("title", getString(R.string.mainpage_new));
                intentBuild.toOtherPage(getActivity(), SpecialOfferActivity.class);
                break;
            case R.id.discount:
                intentBuild.getIntent().putExtra("isFromDiscount", true).putExtra("title", getString(R.string.mainpage_discount));
                intentBuild.toOtherPage(getActivity(), SpecialOfferActivity.class);
                break;
            case R.id.store:
                // MainActivity switches to the store tab on this broadcast.
                Intent intent = new Intent("repair.mainpage.tomallpage");
                // setPackage limits delivery to receivers in this app.
                intent.setPackage(getActivity().getPackageName());
                getActivity().sendBroadcast(intent);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(1)
                .setShowLodingDialog(false)
                .setUrl(HttpUrl.fragMainPage)
                .setMap(HttpParamsHelp.getInstance().paramsCommon()));
    }

    @Override
    public void onFailure(BeanConnectHelp bean) {
        if (bean.getWhat() == 1) {
            smartrefresh.finishRefresh();
        }
    }

    @Override
    public void onSucess(BeanConnectHelp bean) {
        if (bean.getWhat() == 1) {
            smartrefresh.finishRefresh();
            BeanResponseMainPage mainPage = new Gson().fromJson(bean.getResult(), BeanResponseMainPage.class);
            if (mainPage.isSuccess()) {
                // Clearing first keeps repeated refreshes from stacking duplicate rows.
                hotlay.removeAllViews();
                for (final BeanResponseMainPage.DataBean.HotBean hot : mainPage.getData().getHot()) {
                    // Each row reuses the pay-type item layout and fills its text and icon views.
                    // It is inflated against hotlay for its layout params, then attached by the
                    // addView below.
                    View row = LayoutInflater.from(hotlay.getContext()).inflate(R.layout.items_dialogpaytype, hotlay, false);
                    ((TextView) row.findViewById(R.id.text)).setText(hot.getName());
                    ImgLoadHelp.getInstance().loadNetImg(hotlay.getContext().getApplicationContext(), row.findViewById(R.id.icon), hot.getImage());
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                            // hot is final, so each row's listener keeps its own entry: its id,
                            // its name as title and its image go to the list page.
                            intentBuild.getIntent().putExtra("hotId", hot.getId()).putExtra("title", hot.getName()).putExtra("img", hot.getImage());
                            intentBuild.toOtherPage(getActivity(), SpecialOfferActivity.class);
                        }
                    });
                    hotlay.addView(row);
                }
            } else {
                // On a refusal, the rows from the last successful load stay in place.
                ToastUtils.getInstance().makeText(mainPage.getMsg()).show();
            }
        }
    }
}
