/*
 * Offers keyword suggestions while the user types. Each edit to the search box either requests
 * matches for the whole current text from the server or, when the box is empty, clears the list at
 * once. The previous call is canceled before the next one starts. Replies arrive through onSucess
 * tagged with what 1. They are parsed with Gson into listKeyWord, after which the RecyclerView is
 * refreshed and the empty-state text is toggled. The cancel view closes the screen.
 */
package com.zenvizo.homefix.category;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.zenvizo.data.bean.category.BeanResponseKeyword;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.category.adapter.AdapterSearchkeywords;
import com.zenvizo.homefix.customerview.ClearEdittext;
import com.zenvizo.homefix.customerview.decoration.DecorationLinearVertical;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Search2Activity extends BaseActivity implements TextWatcher, HttpResponseListener {
    @BindView(R.id.searchEdit)
    ClearEdittext searchEdit;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.recyclerViewKeyWords)
    RecyclerView recyclerViewKeyWords;
    @BindView(R.id.noDataView)
    TextView noDataView;

    /**
     * Built in init; afterTextChanged uses it for every request.
     */
    private HttpProxyStrategy httpProxyStrategy;

    /**
     * The list handed to the adapter in init. It is filled only by ResponseSearch and emptied when
     * the box is cleared, and each change is followed by notifyDataSetChanged.
     */
    private List<String> listKeyWord = new ArrayList<>();
    /**
     * The latest call, kept only so that the next edit or a cleared box can cancel it; it stays
     * null until the first non-empty edit.
     */
    private Call disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search2);
        ButterKnife.bind(this);
        // 初始化状态栏，启用自动dark模式
        ImmersionBar.with(this).autoDarkModeEnable(true).fitsSystemWindows(true).
                statusBarColor(R.color.white).init();
        // init runs after ButterKnife.bind because it uses the bound searchEdit and RecyclerView.
        init();
    }

    private void init() {
        httpProxyStrategy = new HttpProxyStrategy(this, this);
        searchEdit.addTextChangedListener(this);
        recyclerViewKeyWords.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewKeyWords.setAdapter(new AdapterSearchkeywords(
                listKeyWord, this));

        // getDimension returns pixels for the current screen density as a float; the int cast
        // drops any fraction, so 40.5 becomes 40.
        int spaceLeftRight = (int) getResources().getDimension(R.dimen.dp_16);
        int spaceTopBottom = (int) getResources().getDimension(R.dimen.dp_12);
        recyclerViewKeyWords.addItemDecoration(new DecorationLinearVertical(
                spaceLeftRight, spaceTopBottom, 0));
    }

    /**
     * Only afterTextChanged does any work, because it reads the complete text after each edit.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString() != null && s.length() > 0) {
            // 取消之前的请求
            if (disposable != null && !disposable.isCanceled()) {
                disposable.cancel();
            }
            // The text is appended encoded as one path segment. Example: typing "ab" requests
            // HttpUrl.searchKeyword + "/ab" and cancels the "/a" call if it is still running.
            String url = HttpUrl.searchKeyword + "/" + Uri.encode(s.toString());
            // what 1 is the tag that onSucess matches to route this reply to ResponseSearch.
            disposable = httpProxyStrategy.createNewCallGet(
                    new BeanConnectHelp().
                            setWhat(1).
                            setShowLodingDialog(false).
                            setUrl(url).
                            setHeaders(HttpParamsHelp.getInstance().headersKaza())
            );
        } else {
            // Clearing the box cancels the pending call and empties the list at once, without
            // waiting for a server reply, which leaves noDataView visible.
            if (disposable != null && !disposable.isCanceled()) {
                disposable.cancel();
            }

            listKeyWord.clear();
            recyclerViewKeyWords.getAdapter().notifyDataSetChanged();
            resetNoDataUI();
        }
    }

    /**
     * Shows the empty-state text whenever the list is empty. This happens right after the box is
     * cleared, and after a successful reply whose data is null or empty.
     */
    private void resetNoDataUI() {
        if (listKeyWord.size() > 0)
            noDataView.setVisibility(View.GONE);
        else
            noDataView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSucess(BeanConnectHelp beanConnectHelp) {
        // Only what 1 is handled; any other tag is ignored.
        switch (beanConnectHelp.getWhat()) {
            case 1:
                ResponseSearch(beanConnectHelp.getResult());
                break;
        }
    }

    /**
     * Failures change nothing, so the list keeps showing the last successful suggestions.
     */
    @Override
    public void onFailure(BeanConnectHelp beanConnectHelp) {

    }

    private void ResponseSearch(String result) {
        BeanResponseKeyword beanResponseKeyword = new Gson().fromJson(result,
                BeanResponseKeyword.class);
        // Only a reply marked as successful replaces the list. An unsuccessful reply leaves the
        // previous suggestions and the empty-state text as they were.
        if (beanResponseKeyword.isSuccess()){
            listKeyWord.clear();
            if (beanResponseKeyword.getData()!=null){
                listKeyWord.addAll(beanResponseKeyword.getData());
            }
            recyclerViewKeyWords.getAdapter().notifyDataSetChanged();
            resetNoDataUI();
        }
    }
}
