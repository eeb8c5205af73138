package com.zenvizo.homefix.shopping.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages are the given fragments. The pages load when shown, through setUserVisibleHint, so the
 * adapter keeps the behaviour that calls it.
 */
public class AdapterFragViewPager extends FragmentPagerAdapter {

    private List<Fragment> list;

    public AdapterFragViewPager(FragmentManager fm, List<Fragment> list) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
