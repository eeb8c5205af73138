/*
 * The two lists are the data the adapters draw from, so the fragment changes them in place and
 * then notifies. A loaded category tree is flattened into listSecondary. Choosing an entry marks
 * it selected and refills listThird with its children. Network answers reach onSucess under what
 * number 1. The cart button falls back to LoginActivity when no one is logged in.
 */
package com.zenvizo.homefix.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.bean.category.ResponseCategory;
import com.zenvizo.homefix.LoginActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.category.adapter.AdapterCategorySecondary;
import com.zenvizo.homefix.category.adapter.AdapterCategoryThird;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewItemClickEvent;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.shopping.ShoppingCartActivity;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.LoginCheck;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The store tab: the second-level categories of every top category on the left, the third level
 * of the selected one on the right. A third-level category opens its product list. The tree loads
 * when the tab is shown and has none yet. Search and cart open from the top bar (request 104, whose
 * result MainActivity answers with this tab).
 */
public class FragmentCategory extends Fragment implements View.OnClickListener, HttpResponseListener,
        BaseRecyclerViewItemClickEvent, AdapterCategoryThird.CategoryThirdItemClickListener {

    private RecyclerView recycleviewsecondary;
    private RecyclerView recycleviewthird;
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * Shared with the adapters created in onCreateView. Replacing either list object, instead of
     * clearing it, would leave the adapters drawing the old one.
     */
    private List<ResponseCategory.DataBean.ChildrenBeanX> listSecondary = new ArrayList<>();
    private List<ResponseCategory.DataBean.ChildrenBeanX.ChildrenBean> listThird = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_category, container, false);
        view.findViewById(R.id.search).setOnClickListener(this);
        view.findViewById(R.id.cart).setOnClickListener(this);
        recycleviewsecondary = view.findViewById(R.id.recycleviewsecondary);
        recycleviewthird = view.findViewById(R.id.recycleviewthird);
        httpProxyStrategy = new HttpProxyStrategy(getActivity(), this);
        // The second level is a single column and the third level a three-column grid.
        recycleviewsecondary.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterCategorySecondary adapterSecondary = new AdapterCategorySecondary(listSecondary, getActivity());
        adapterSecondary.setItemClickListener(this);
        recycleviewsecondary.setAdapter(adapterSecondary);
        recycleviewthird.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        AdapterCategoryThird adapterThird = new AdapterCategoryThird(listThird, getActivity());
        adapterThird.setCategoryThirdItemClickListener(this);
        recycleviewthird.setAdapter(adapterThird);
        return view;
    }

    /**
     * Fires on hide and show, not on first creation. The tree loads the first time the tab is
     * shown, and again on later shows only while the list is still empty, for example after a
     * failed or unsuccessful load.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && listSecondary.isEmpty()) {
            httpProxyStrategy.createNewCallGet(new BeanConnectHelp()
                    .setWhat(1)
                    .setShowLodingDialog(true)
                    .setUrl(HttpUrl.category)
                    .setHeaders(HttpParamsHelp.getInstance().headersKaza()));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                // Request code 104 is used for search and cart alike.
                IntentHelp.getInstance().getIntentBuild().toOtherPage(getActivity(), Search2Activity.class, 104);
                break;
            case R.id.cart:
                // The cart needs a login, as in the other shop screens.
                if (LoginCheck.isLogin()) {
                    IntentHelp.getInstance().getIntentBuild().toOtherPage(getActivity(), ShoppingCartActivity.class, 104);
                } else {
                    IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                    // The login screen gets tag "otherPage" and is not opened for a result.
                    intentBuild.getIntent().putExtra("tag", "otherPage");
                    intentBuild.toOtherPage(getActivity(), LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void onFailure(BeanConnectHelp bean) {
    }

    @Override
    public void onSucess(BeanConnectHelp bean) {
        if (bean.getWhat() == 1) {
            ResponseCategory responseCategory = new Gson().fromJson(bean.getResult(), ResponseCategory.class);
            if (responseCategory.isSuccess()) {
                // Cleared first so a reload does not add entries twice. Children of every top
                // category go into one list, e.g. tops with 3 and 2 children give 5 entries.
                listSecondary.clear();
                for (ResponseCategory.DataBean dataBean : responseCategory.getData()) {
                    listSecondary.addAll(dataBean.getChildren());
                }
                // The first entry is selected without a click, passing a null view, which
                // onItemClickEvent does not use. With no entries the right side stays as it was.
                if (listSecondary.size() > 0) {
                    onItemClickEvent(null, 0);
                }
                recycleviewsecondary.getAdapter().notifyDataSetChanged();
            } else {
                ToastUtils.getInstance().makeText(responseCategory.getMsg()).show();
            }
        }
    }

    /**
     * Selects the second-level category at position and shows its third level.
     */
    @Override
    public void onItemClickEvent(View view, int position) {
        // Exactly one entry is marked selected, e.g. position 2 of 5 sets only index 2. The
        // position must be inside the list, or get throws.
        for (int i = 0; i < listSecondary.size(); i++) {
            listSecondary.get(i).setSelected(i == position);
        }
        // The third list is cleared and refilled in place, then both adapters redraw.
        listThird.clear();
        listThird.addAll(listSecondary.get(position).getChildren());
        recycleviewsecondary.getAdapter().notifyDataSetChanged();
        recycleviewthird.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void CategoryThirdItemClick(int position) {
        // Passes the chosen third-level category's id, its name as title and its list image as
        // img.
        IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
        intentBuild.getIntent().putExtra("id", listThird.get(position).getId())
                .putExtra("title", listThird.get(position).getName())
                .putExtra("img", listThird.get(position).getApp_list_image());
        intentBuild.toOtherPage(getActivity(), SpecialOfferActivity.class);
    }
}
