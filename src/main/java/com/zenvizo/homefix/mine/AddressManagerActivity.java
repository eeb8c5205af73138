/*
 * Shows the user's saved addresses in a pull-to-refresh paged list, where the user can add or
 * delete entries, and in select mode a tapped address is handed back to the calling screen. A pull
 * refresh resets page to 0 and a load-more raises it by one. Both then call getData, whose reply
 * arrives in onSucess or onFailure tagged what=1; page 0 replaces the list and later pages append
 * to it. A delete starts in the adapter callback, which records deletePosition and shows a confirm
 * dialog. The dialog's right button sends the what=2 request, and on success the row is removed
 * locally. A RESULT_OK from the add-address screen (request code 100) triggers a fresh reload.
 */
package com.zenvizo.homefix.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.data.bean.mine.BeanResponseAddressManager;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.DialogShowMessage;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.mine.adapter.AdapterAddressManager;
import com.zenvizo.homefix.shopping.AddAddressActivity;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.SizeConversion;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AddressManagerActivity extends BaseActivity implements OnRefreshLoadMoreListener , HttpResponseListener , AdapterView.OnItemClickListener ,AdapterAddressManager.DeletePressListner, DialogShowMessage.RightBtnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.addaddressbtn)
    Button addaddressbtn;
    @BindView(R.id.noaddrlay)
    LinearLayout noaddrlay;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.righttext)
    TextView righttext;

    /**
     * Handed to the adapter in init; onSucess edits it and then calls notifyDataSetChanged so the
     * list view shows the change.
     */
    private List<BeanResponseAddressManager.DataBean> list = new ArrayList<>();
    private AdapterAddressManager adapter;
    /**
     * Zero-based page index sent to the server; it is stepped back when a load fails so the next
     * load-more asks for the same page again. For example, if page 2 fails, page drops to 1 and
     * the next onLoadMore requests page 2 again.
     */
    private int page = 0;
    private HttpProxyStrategy httpProxyStrategy;
    private DialogShowMessage dialogShowMessage;
    /**
     * -1 means no row has been chosen for deletion; RightBtnClickEnent does nothing while it holds
     * -1.
     */
    private int deletePosition = -1;
    private static final int MODE_NORMAL = 1;
    private static final int MODE_SELECT = 2;
    /**
     * MODE_NORMAL ignores item taps; MODE_SELECT returns the tapped address and closes.
     */
    private int currMode = MODE_NORMAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        title.setText(getString(R.string.addrmanager_title));
        righttext.setText(getString(R.string.addrmanager_addaddress));
        // tag "select": a clicked address is returned to the caller
        if (getIntent().hasExtra("tag")){
            // Only the exact tag "select" turns on select mode; any other tag, or no tag, gives
            // normal mode.
            if (getIntent().getStringExtra("tag").equals("select")){
                currMode = MODE_SELECT;
            }else {
                currMode = MODE_NORMAL;
            }
        }else {
            currMode = MODE_NORMAL;
        }

        // The activity is both the context and the response listener, so every reply comes back to
        // onFailure or onSucess.
        httpProxyStrategy = new HttpProxyStrategy(this,this);
        dialogShowMessage = new DialogShowMessage(this);
        dialogShowMessage.setContent(getString(R.string.confirmDelete));
        dialogShowMessage.setRightBtnClickListener(this);
        adapter = new AdapterAddressManager(list,this);
        adapter.setDeletePressListner(this);
        listview.setDivider(getResources().getDrawable(R.color.app_background_colog));
        // Rows are separated by a 10dp gap drawn in the background colour.
        listview.setDividerHeight(SizeConversion.dip2px(this,10));
        listview.setAdapter(adapter);
        smartrefresh.setOnRefreshLoadMoreListener(this);
        listview.setOnItemClickListener(this);
        // autoRefresh fires onRefresh, which loads page 0; this is the first load of the list.
        smartrefresh.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both add-address buttons use request code 100, so an OK result means an address may have
        // been added and the list is reloaded from page 0.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    smartrefresh.autoRefresh();
                    break;
            }
        }
    }

    @OnClick({R.id.back, R.id.addaddressbtn, R.id.righttext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The empty-state button and the title-bar link both open AddAddressActivity in
            // "normal" mode with request code 100.
            case R.id.addaddressbtn:
                IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                intentBuild.getIntent().putExtra("tag","normal");
                intentBuild.toOtherPage(this,AddAddressActivity.class,100);
                break;
            case R.id.righttext:
                intentBuild = IntentHelp.getInstance().getIntentBuild();
                intentBuild.getIntent().putExtra("tag","normal");
                intentBuild.toOtherPage(this,AddAddressActivity.class,100);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; onFailure and a failed onSucess undo this step.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        getData();
    }

    private void getData(){
        // what=1 marks a list request so onSucess and onFailure can tell it from a delete; no
        // loading dialog is shown for it.
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(1)
                .setShowLodingDialog(false)
                .setUrl(HttpUrl.addressManager)
                .setMap(HttpParamsHelp.getInstance().paramsAddressManager(page+"")));
    }

    @Override
    public void onFailure(BeanConnectHelp beanConnectHelp) {
        if (beanConnectHelp.getWhat() == 1) {
            smartrefresh.finishLoadMore();
            smartrefresh.finishRefresh();
            if (page > 0){
                page --;
            }
        }
    }

    @Override
    public void onSucess(BeanConnectHelp beanConnectHelp) {
        if (beanConnectHelp.getWhat() == 1){
            smartrefresh.finishLoadMore();
            smartrefresh.finishRefresh();
            BeanResponseAddressManager responseBase = new Gson().fromJson(beanConnectHelp.getResult(),BeanResponseAddressManager.class);
            if (responseBase.isSuccess()){
                // Page 0 replaces the whole list; any later page appends to what is already there.
                if (page == 0){
                    list.clear();
                }
                // A missing or empty page turns load-more off, and a non-empty one turns it back
                // on. For example, if page 3 returns no items, load-more stops; a later refresh
                // that returns items enables it again.
                if (responseBase.getData() != null && responseBase.getData().size() > 0){
                    list.addAll(responseBase.getData());
                    smartrefresh.setEnableLoadMore(true);
                }else {
                    smartrefresh.setEnableLoadMore(false);
                }
                adapter.notifyDataSetChanged();
            }else {
                // The server refused the request, so the page counter is rolled back just as it is
                // on a network failure.
                if (page > 0){
                    page --;
                }
                ToastUtils.getInstance().makeText(responseBase.getMsg()).show();
            }
            // With no addresses, the empty-state layout is shown and the title-bar add link is
            // hidden; otherwise the reverse.
            if (list.size() == 0){
                noaddrlay.setVisibility(View.VISIBLE);
                righttext.setVisibility(View.GONE);
            }else {
                noaddrlay.setVisibility(View.GONE);
                righttext.setVisibility(View.VISIBLE);
            }
        }else if (beanConnectHelp.getWhat() == 2){
            BeanResponseBase responseBase = new Gson().fromJson(beanConnectHelp.getResult(),BeanResponseBase.class);
            ToastUtils.getInstance().makeText(responseBase.getMsg()).show();
            if (responseBase.isSuccess()) {
                // The deleted row is removed locally by its recorded position instead of reloading
                // the page.
                list.remove(deletePosition);
                adapter.notifyDataSetChanged();
                // The empty state only needs showing here, because the list had at least one row
                // before the removal.
                if (list.size() == 0){
                    noaddrlay.setVisibility(View.VISIBLE);
                    righttext.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (currMode == MODE_SELECT){
            Intent intent = new Intent();
            intent.setPackage(getPackageName());
            // The "addr" extra joins province, city and address text with no separator; the whole
            // bean and its id are returned as well.
            intent.putExtra("addr",list.get(i).getProvince_name() + list.get(i).getCity_name() + list.get(i).getAddress_info());
            intent.putExtra("data",list.get(i));
            intent.putExtra("id",list.get(i).getId());
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void DeletePressEvent(int position) {
        // Kept so the dialog's confirm callback knows which row to delete.
        deletePosition = position;
        dialogShowMessage.show();
    }

    @Override
    public void RightBtnClickEnent(View view) {
        if (deletePosition == -1) return;
        // Sends the chosen row's id as a string, tagged what=2, with a loading dialog.
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(2)
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.deleteAddress)
                .setMap(HttpParamsHelp.getInstance().paramsDeleteAddress(list.get(deletePosition).getId()+"")));
    }
}
