/*
 * Shows a searchable list of area codes and returns the code the user picks. On create it binds
 * views, connects the RecyclerView adapter to listSearch and requests the code list over HTTP with
 * request id 1. The success callback parses the JSON with Gson and fills both the full list and
 * the visible filtered list. Typing in the edit box rebuilds listSearch from list by substring
 * match. Tapping a row puts that row's code in the result intent under "AreaCode" and finishes the
 * screen.
 */
package com.zenvizo.homefix;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.bean.common.BeanResponseAreaCode;
import com.zenvizo.homefix.commonadapter.AdapterAreaCode;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewItemClickEvent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AreaCodeActivity extends BaseActivity implements HttpResponseListener, BaseRecyclerViewItemClickEvent, TextWatcher {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.righticon)
    ImageView righticon;
    @BindView(R.id.righttext)
    TextView righttext;
    @BindView(R.id.toppoint)
    ImageView toppoint;
    @BindView(R.id.topbarlay)
    RelativeLayout topbarlay;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.cancel)
    TextView cancel;
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * list keeps the full downloaded set and listSearch is the subset shown; the adapter holds
     * this same listSearch instance, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<BeanResponseAreaCode.DataBean> list = new ArrayList<>();
    private List<BeanResponseAreaCode.DataBean> listSearch = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_code);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        title.setText(getString(R.string.areaOrCountry));

        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given listSearch itself, which is why later changes only need
        // notifyDataSetChanged.
        AdapterAreaCode adapterAreaCode = new AdapterAreaCode(listSearch, this);
        adapterAreaCode.setItemClickListener(this);
        recycleview.setAdapter(adapterAreaCode);
        recycleview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        edit.addTextChangedListener(this);
        // The activity is passed both as the context and as the HttpResponseListener that receives
        // the onSucess and onFailure calls.
        httpProxyStrategy = new HttpProxyStrategy(this, this);

        BeanConnectHelp beanConnectHelp = new BeanConnectHelp();
        beanConnectHelp.setShowLodingDialog(true);
        // onSucess checks this id 1 to route the reply to ResponseAreaCode.
        beanConnectHelp.setWhat(1);
        beanConnectHelp.setUrl(HttpUrl.areacode);
        httpProxyStrategy.createNewCallGet(beanConnectHelp);

    }

    @Override
    public void onSucess(BeanConnectHelp beanConnectHelp) {
        if (beanConnectHelp.getWhat() == 1) {
            ResponseAreaCode(beanConnectHelp.getResult());
        }
    }

    @Override
    public void onFailure(BeanConnectHelp beanConnectHelp) {

    }

    private void ResponseAreaCode(String result) {
        BeanResponseAreaCode mBeanResponseAreaCode = new Gson().fromJson(result, BeanResponseAreaCode.class);
        // Both lists are cleared only on a successful reply, and a null data array leaves them
        // empty instead of failing.
        if (mBeanResponseAreaCode.isSuccess()) {
            listSearch.clear();
            list.clear();
            if (mBeanResponseAreaCode.getData() != null) {
                listSearch.addAll(mBeanResponseAreaCode.getData());
                list.addAll(mBeanResponseAreaCode.getData());
            }

            recycleview.getAdapter().notifyDataSetChanged();
        }
    }

    @OnClick({R.id.back, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancel:
                // Clearing the text fires afterTextChanged, which restores the full list and hides
                // the cancel button.
                edit.setText("");
                break;
        }
    }

    @Override
    public void onItemClickEvent(View v, int position) {
        Intent intent = new Intent();
        intent.setPackage(getPackageName());
        // position indexes listSearch, the filtered list the adapter shows, not the full list;
        // e.g. if a filter leaves one entry, position 0 is that entry and its code is returned.
        intent.putExtra("AreaCode", listSearch.get(position).getCodeX());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String sType = s.toString();
        listSearch.clear();
        // An empty query shows every entry again and hides cancel, while any other text shows
        // cancel and filters.
        if (TextUtils.isEmpty(sType)) {
            listSearch.addAll(list);
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                String twName = list.get(i).getTw_name();
                String codeX = list.get(i).getCodeX();
                // The match is a case-sensitive substring test on either tw_name or the code; e.g.
                // typing "85" keeps entries whose code contains 85, such as 852 and 853.
                if (twName.contains(sType) || codeX.contains(sType)) {
                    listSearch.add(list.get(i));
                }
            }
        }
        recycleview.getAdapter().notifyDataSetChanged();

    }
}
