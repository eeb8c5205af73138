/*
 * Shows repair cases in a two-column grid, loading them page by page from the server on
 * pull-to-refresh and load-more. It also offers buttons that open FreeSizeActivity and
 * RepairCheckActivity. The refresh callbacks set the page counter and send one request type. The
 * response handlers stop both spinners, replace or append to the shared list, and step the page
 * back when a request fails.
 */
package com.zenvizo.homefix.mainpage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zenvizo.data.bean.mainpage.BeanResponseRepsirCase;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.mainpage.adapter.AdapterRepairCase;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.MainPageMallDecoration;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RepairCaseActivity extends BaseActivity implements OnRefreshLoadMoreListener, HttpResponseListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.freesize)
    Button freesize;
    @BindView(R.id.repaircase_check)
    Button repaircaseCheck;

    private HttpProxyStrategy httpProxyStrategy;
    /**
     * Shared with the adapter created in init, which is given this same list instance.
     */
    private List<BeanResponseRepsirCase.DataBean> list = new ArrayList<>();
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_case);
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        title.setText(getString(R.string.repsitcase_title));

        httpProxyStrategy = new HttpProxyStrategy(this, this);

        // Two items per row; MainPageMallDecoration adds spacing configured with 10.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recycleview.setLayoutManager(gridLayoutManager);
        recycleview.addItemDecoration(new MainPageMallDecoration(10, this));
        // The adapter is held only by the RecyclerView, so onSucess reaches it through getAdapter.
        AdapterRepairCase adapter = new AdapterRepairCase(list, this);
        recycleview.setAdapter(adapter);
        smartrefresh.setOnRefreshLoadMoreListener(this);
        // Starts the first load through onRefresh with page 0.
        smartrefresh.autoRefresh();
    }

    @OnClick({R.id.back, R.id.freesize, R.id.repaircase_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.freesize:
                IntentHelp.getInstance().getIntentBuild().toOtherPage(this, FreeSizeActivity.class);
                break;
            case R.id.repaircase_check:
                IntentHelp.getInstance().getIntentBuild().toOtherPage(this, RepairCheckActivity.class);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page moves forward before the request, for example from 0 to 1; if that load fails
        // it drops back to 0.
        page ++;
        getRepairCaseData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        getRepairCaseData();
    }

    private void getRepairCaseData(){
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(1)
                .setShowLodingDialog(false)
                .setUrl(HttpUrl.repairCase)
                .setMap(HttpParamsHelp.getInstance().paramsRepairCase(page + "")));
    }

    @Override
    public void onFailure(BeanConnectHelp bean) {
        if (bean.getWhat() == 1){
            smartrefresh.finishRefresh();
            smartrefresh.finishLoadMore();
            // Stops at 0 so a failed refresh cannot make the page negative.
            if (page > 0){
                page --;
            }
        }
    }

    @Override
    public void onSucess(BeanConnectHelp bean) {
        if (bean.getWhat() == 1){
            smartrefresh.finishRefresh();
            smartrefresh.finishLoadMore();

            BeanResponseRepsirCase brrc = new Gson().fromJson(bean.getResult(), BeanResponseRepsirCase.class);
            if (brrc.isSuccess()){
                // A page-0 result replaces the grid contents; later pages are appended to it.
                if (page == 0){
                    list.clear();
                }
                // An empty or missing page disables load-more until a later response brings data
                // again.
                if (brrc.getData() != null && brrc.getData().size() > 0){
                    list.addAll(brrc.getData());
                    smartrefresh.setEnableLoadMore(true);
                }else {
                    smartrefresh.setEnableLoadMore(false);
                }
                recycleview.getAdapter().notifyDataSetChanged();
            }else {
                // A server-reported failure rolls the page back like a network failure and shows
                // the server's message.
                if (page > 0){
                    page --;
                }
                ToastUtils.getInstance().makeText(brrc.getMsg()).show();
            }
        }
    }
}
