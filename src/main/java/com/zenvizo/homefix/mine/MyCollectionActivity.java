/*
 * Shows the user's saved products in a two-column grid, fills it on pull-to-refresh and lets the
 * user pick items to delete behind a confirmation dialog. List loads and deletes both go through
 * the one HttpProxyStrategy with what codes 1 and 2. Both replies come back to onSucess or
 * onFailure, which branch on that code. The list field is shared with the adapter, so every change
 * to item flags is followed by notifyDataSetChanged. The selectMode field records whether all,
 * none or some items are checked and picks the select-all icon. A successful delete starts a
 * refresh, which resets the mode to none.
 */
package com.zenvizo.homefix.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zenvizo.data.bean.common.BeanRequestParams;
import com.zenvizo.data.bean.common.BeanRequestStract;
import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.data.bean.mine.BeanResponseCollection2;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.DialogShowMessage;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.mine.adapter.AdapterMyCollection;
import com.zenvizo.utils.GridTwoColumnDecoration;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyCollectionActivity extends BaseActivity implements HttpResponseListener, OnRefreshListener, AdapterMyCollection.CollectionClickListener, DialogShowMessage.RightBtnClickListener {
    @BindView(R.id.righttext)
    TextView righttext;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.arroundoverthere)
    Button arroundoverthere;
    @BindView(R.id.nocollectlay)
    LinearLayout nocollectlay;
    @BindView(R.id.selectall)
    TextView selectall;
    @BindView(R.id.deletebtn)
    Button deletebtn;
    @BindView(R.id.bottomlay)
    LinearLayout bottomlay;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * Handed to the adapter in init and never reassigned afterwards; refreshes clear and refill it
     * in place, so the adapter keeps seeing the same object.
     */
    private List<BeanResponseCollection2.DataBean.ProductBean> list = new ArrayList<>();
    /**
     * True while manager mode is on, meaning the bottom bar is visible and every item has been
     * told through setShowSelect to show its checkbox.
     */
    private boolean showSelect = false;
    private DialogShowMessage dialogShowMessage;//確認刪除收藏對話框
    private Drawable imgSelectAll;//全選icon
    private Drawable imgSelectNone;//全不選icon
    private final int MODE_SELECT_ALL = 1;//全選模式
    private final int MODE_SELECT_NONE = 2;//全不選模式
    private final int MODE_SELECT_MULTIPLE = 3;//不全選也不全不選
    /**
     * Starts at none because nothing can be checked before the first load.
     */
    private int  selectMode=MODE_SELECT_NONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        // Binding must happen before init, which reads the bound views; without it they would
        // still be null.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        title.setText(getString(R.string.mycollect_title));
        righttext.setText(getString(R.string.mycollect_manager));
        righttext.setVisibility(View.VISIBLE);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to the
        // minimum size here or the icon would have zero size.
        imgSelectAll=getResources().getDrawable(R.mipmap.cart_img05);
        imgSelectAll.setBounds(0, 0, imgSelectAll.getMinimumWidth(), imgSelectAll.getMinimumHeight());
        imgSelectNone=getResources().getDrawable(R.mipmap.cart_img04);
        imgSelectNone.setBounds(0, 0, imgSelectNone.getMinimumWidth(), imgSelectNone.getMinimumHeight());
        dialogShowMessage=new DialogShowMessage(this);
        dialogShowMessage.setContent(getString(R.string.dialog_confirmdelete));
        dialogShowMessage.setRightBtnClickListener(this);
        httpProxyStrategy = new HttpProxyStrategy(this, this);
        // Two spans per row give the two-column grid.
        RecyclerView.LayoutManager manager = new GridLayoutManager(this, 2);
        recycleview.setLayoutManager(manager);
        recycleview.addItemDecoration(new GridTwoColumnDecoration(15.0F,
                15.0F,
                12.0F, 0.0F,
                this));
        RecyclerView.Adapter adapter = new AdapterMyCollection(list, this);
        ((AdapterMyCollection)adapter).setCollectionClickListener(MyCollectionActivity.this);
        recycleview.setAdapter(adapter);
        // Only pull-to-refresh is enabled, so the whole list comes in one request.
        smartrefresh.setEnableLoadMore(false);
        smartrefresh.setOnRefreshListener(this);
        // Starts the first load through onRefresh, with the refresh header showing.
        smartrefresh.autoRefresh();
    }

    @OnClick({R.id.arroundoverthere, R.id.back, R.id.selectall, R.id.deletebtn,R.id.righttext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Falls through to the back case, so both buttons close the screen.
            case R.id.arroundoverthere://到處看看
            case R.id.back:
                finish();
                break;
            case R.id.selectall:
                // Only a full selection toggles to none; from none or multiple a tap checks
                // everything, e.g. 2 of 5 checked becomes 5 of 5.
                if(selectMode==MODE_SELECT_ALL){
                    ChangeSelectMode(MODE_SELECT_NONE);
                }else{
                    ChangeSelectMode(MODE_SELECT_ALL);
                }
                break;
            case R.id.deletebtn:
                // selectMinumOne already shows its own toast when nothing is checked, so this only
                // needs to stop.
                if(!selectMinumOne()){
                    return;
                }
                dialogShowMessage.show();
                break;
            case R.id.righttext:
                // Enters or leaves manager mode.
                changeSelectModeUI();
                break;
        }
    }


    /**
     * Posts the checked items as list-style params with what code 2 and a loading dialog; onSucess
     * handles the reply.
     */
    private void deleteAllCollect() {
        BeanConnectHelp beanConnectHelp = new BeanConnectHelp();
        beanConnectHelp.setWhat(2).setShowLodingDialog(true)
                .setUrl(HttpUrl.collect)
                .setListParams(true)
                .setBeanRequestParams(getDeleteParams());
        httpProxyStrategy.createNewCall(beanConnectHelp);
    }
    /**
     * Puts the common params first, then one entry per checked item, all under the same key. With
     * items 7 and 9 checked this adds store_product_id[]=7 and store_product_id[]=9. A list of
     * pairs is used because a Map could hold only one value for the repeated key.
     */
    private BeanRequestParams getDeleteParams() {
        BeanRequestParams beanRequestParams = new BeanRequestParams();
        List<BeanRequestStract> list1 = new ArrayList<>();
        Map<String, String> map;
        map = HttpParamsHelp.getInstance().paramsCommon();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            BeanRequestStract bean = new BeanRequestStract();
            bean.setKey(entry.getKey());
            bean.setValue(entry.getValue());
            list1.add(bean);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                BeanRequestStract bean = new BeanRequestStract();
                bean.setKey("store_product_id[]");
                bean.setValue(list.get(i).getId() + "");
                list1.add(bean);
            }
        }
        beanRequestParams.setList(list1);

        return beanRequestParams;
    }
    //改變選項框
    private void ChangeSelectMode(int mode){
        if(mode==MODE_SELECT_ALL){
            selectMode=MODE_SELECT_ALL;
            for(int i=0;i<list.size();i++){
                list.get(i).setSelected(true);
            }
            recycleview.getAdapter().notifyDataSetChanged();
            selectall.setCompoundDrawables(imgSelectAll,null,null,null);
        }else if(mode==MODE_SELECT_NONE){
            selectMode=MODE_SELECT_NONE;
            for(int i=0;i<list.size();i++){
                list.get(i).setSelected(false);
            }
            recycleview.getAdapter().notifyDataSetChanged();
            selectall.setCompoundDrawables(imgSelectNone,null,null,null);
        }else{
            selectMode=MODE_SELECT_MULTIPLE;
            selectall.setCompoundDrawables(imgSelectNone,null,null,null);
        }

    }

    /**
     * Loads the slide animation fresh on each call and runs it only when the bottom bar appears;
     * leaving manager mode hides the bar at once.
     */
    private void changeSelectModeUI(){
        Animation animation = AnimationUtils.loadAnimation(MyCollectionActivity.this,
                R.anim.btt_view);
        animation.cancel();
        if (!showSelect) {
            righttext.setText(getString(R.string.mycollect_finish));
            bottomlay.setVisibility(View.VISIBLE);
            bottomlay.setAnimation(animation);
            animation.start();
        } else {
            righttext.setText(getString(R.string.mycollect_manager));
            bottomlay.setVisibility(View.GONE);
        }
        // Flipped after the branch, so the branch above tests the old state and the loop below
        // spreads the new one to every item.
        showSelect=!showSelect;
        for(int i=0;i<list.size();i++){
            list.get(i).setShowSelect(showSelect);
        }
        recycleview.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //請求我的收藏
        BeanConnectHelp beanConnectHelp = new BeanConnectHelp();
        // No loading dialog here; the refresh header is the progress indicator.
        beanConnectHelp.setWhat(1).setShowLodingDialog(false)
                .setUrl(HttpUrl.collectionList)
                .setMap(HttpParamsHelp.getInstance().paramsCommon());
        httpProxyStrategy.createNewCall(beanConnectHelp);
    }

    @Override
    public void onFailure(BeanConnectHelp bch) {
        // Only a failed load has a refresh header to stop; a failed delete needs nothing undone
        // here.
        if (bch.getWhat() == 1) {
            smartrefresh.finishRefresh();
        }
    }

    @Override
    public void onSucess(BeanConnectHelp bch) {
        if(bch.getWhat()==1) {
            try {
                // Stopped first so the header closes even if the parsing below throws.
                smartrefresh.finishRefresh();
                Gson gson = new Gson();
                BeanResponseCollection2 beanResponseCollection2 = gson.fromJson(bch.getResult(), BeanResponseCollection2.class);
                if (beanResponseCollection2.isSuccess()) {
                    // Old items are dropped only on a successful reply; on failure the previous
                    // list stays.
                    list.clear();
                    if(beanResponseCollection2.getData().getProduct()!=null)
                        list.addAll(beanResponseCollection2.getData().getProduct());
                    // New items inherit the current showSelect, so refreshing in manager mode
                    // keeps the checkboxes visible.
                    for(int i=0;i<list.size();i++){
                        list.get(i).setShowSelect(showSelect);
                    }
                    recycleview.getAdapter().notifyDataSetChanged();
                    // Clears every selected flag so no checks survive a reload.
                    ChangeSelectMode(MODE_SELECT_NONE);
                }else{
                    ToastUtils.getInstance().makeText(beanResponseCollection2.getMsg()).show();
                }
                // Checked after both branches, so the empty view also shows when the reply fails
                // and the list was already empty.
                if(list.size()==0){
                    nocollectlay.setVisibility(View.VISIBLE);
                }else{
                    nocollectlay.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                // Any exception here is only printed; the user sees no message.
                e.printStackTrace();
            }

        }else if(bch.getWhat()==2){
            // Delete reply: on success the list is reloaded from the server rather than edited
            // locally.
            Gson gson = new Gson();
            BeanResponseBase  bean = gson.fromJson(bch.getResult(), BeanResponseBase.class);
            if(bean.isSuccess()){
                ToastUtils.getInstance().makeText("已刪除").show();
                smartrefresh.autoRefresh();
            }else{
                ToastUtils.getInstance().makeText(bean.getMsg()).show();
            }
        }
    }

    @Override
    public void CollectClickEvent(int position) {
        boolean isall=false;
        boolean selected=list.get(position).isSelected();
        if(selected){
            isall=true;
            for(int i=0;i<list.size();i++){
                if(!list.get(i).isSelected()){
                    isall=false;
                    break;
                }
            }
        }
        if(isall){
            ChangeSelectMode(MODE_SELECT_ALL);
        }else{
            ChangeSelectMode(MODE_SELECT_MULTIPLE);
        }


    }
    @Override
    public void RightBtnClickEnent(View view) {
        deleteAllCollect();
    }
    //檢查是否選擇
    private boolean selectMinumOne(){
        boolean canToNextStep=false;
        for(int i=0;i<list.size();i++){
            if(list.get(i).isSelected()){
                canToNextStep=true;
                break;
            }
        }
        if(!canToNextStep){
            ToastUtils.getInstance().makeText("請選擇要刪除的商品").show();
        }
        return canToNextStep;
    }
}
