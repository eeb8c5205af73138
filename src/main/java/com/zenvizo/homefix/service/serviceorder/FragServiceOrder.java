/*
 * Shows service orders split into four status pages. A horizontal RecyclerView acts as a tab strip
 * above a ViewPager that holds one FragServiceChild per status. init builds the page list and the
 * tab list in the same order, so tab i and page i always mean the same status. Tab taps and page
 * swipes both go through changeSelectTab, which marks one tab selected, redraws the strip and
 * moves the pager. Views are bound in onCreateView and released in onDestroyView through the
 * stored Unbinder.
 */
package com.zenvizo.homefix.service.serviceorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvizo.data.bean.service.BeanServiceOrderTab;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.service.adapter.AdapterServiceOrderTab;
import com.zenvizo.homefix.shopping.adapter.AdapterFragViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务订单
 */

public class FragServiceOrder extends Fragment implements ViewPager.OnPageChangeListener, AdapterServiceOrderTab.ItemClickListener {


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView uses it to null the bound views.
     */
    Unbinder unbinder;
    /**
     * 存放Fragment的容器
     */
    private List<Fragment> listFrag = new ArrayList<>();
    /**
     * Tab models shown by the strip; their order must match listFrag, because the two share
     * positions.
     */
    private List<BeanServiceOrderTab> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the width and height given on the layout's root are not resolved
        // against container.
        View view = inflater.inflate(R.layout.frag_serviceorder, null, false);
        unbinder = ButterKnife.bind(this, view);
        // Must come after bind, because init uses recycleview and viewpager.
        init();
        return view;
    }


    private void init() {
        // Pages are built before tabs, and both lists are cleared and refilled, so a recreated
        // view starts again from the same four entries.
        initListFrag();
        initList();
        AdapterServiceOrderTab adapter = new AdapterServiceOrderTab(list, getActivity());
        adapter.setItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(adapter);

        // With four pages the limit is 6, more than the pager can need, so every child page stays
        // created while the user switches.
        viewpager.setOffscreenPageLimit(listFrag.size() + 2);
        // The child fragment manager ties the pages to this fragment's lifecycle.
        viewpager.setAdapter(new AdapterFragViewPager(getChildFragmentManager(), listFrag));
        viewpager.addOnPageChangeListener(this);
        viewpager.setCurrentItem(0);
    }

    private void initList() {
        // Tab 0 starts selected to match setCurrentItem(0) in init. Cleared first, like listFrag,
        // so that building the view again does not append a second set of tabs.
        list.clear();
        int kinds[] = {R.string.all, R.string.waitForPay, R.string.waitForEvaluate, R.string.over};
        for (int i = 0; i < kinds.length; i++) {
            BeanServiceOrderTab temp = new BeanServiceOrderTab();
            if (i == 0)
                temp.setSelected(true);
            else
                temp.setSelected(false);
            temp.setText(getString(kinds[i]));
            list.add(temp);
        }
    }

    /**
     * 初始化列表
     */
    private void initListFrag() {
        listFrag.clear();
        // Each child gets its mode before it is added; the add order below fixes page indices 0 to
        // 3, which line up with the tab strings in initList.
        FragServiceChild fragAll = new FragServiceChild().setCurrMode(FragServiceChild.MODE_All);
        FragServiceChild fragPending = new FragServiceChild().setCurrMode(FragServiceChild.MODE_WAITFOR_CONFIRM);
        FragServiceChild fragWaitEvaluate = new FragServiceChild().setCurrMode(FragServiceChild.MODE_WAITFOR_COMMENT);
        FragServiceChild fragCompleted = new FragServiceChild().setCurrMode(FragServiceChild.MODE_OVER);
        listFrag.add(fragAll);
        listFrag.add(fragPending);
        listFrag.add(fragWaitEvaluate);
        listFrag.add(fragCompleted);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the next onCreateView binds fresh ones.
        unbinder.unbind();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A swipe updates the tab highlight; the setCurrentItem inside changeSelectTab then
        // targets the page already shown.
        changeSelectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(int position, View tiew) {
        changeSelectTab(position);
    }

    /**
     * Example: position 2 selects tab 2 and unselects tabs 0, 1 and 3, refreshes the strip, then
     * smooth-scrolls the pager to page 2.
     */
    private void changeSelectTab(int position) {
        for (int i = 0; i < list.size(); i++) {
            if (position == i)
                list.get(i).setSelected(true);
            else
                list.get(i).setSelected(false);
        }
        // A full refresh, so both the old and the new selected tab redraw.
        recycleview.getAdapter().notifyDataSetChanged();
        viewpager.setCurrentItem(position, true);//切换fragment
    }


}
