/*
 * Pages through a fixed list of ready-made views. Each page's key is the view itself, added to the
 * container when shown and removed when dropped.
 */
package com.zenvizo.homefix.commonadapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapterNormal extends PagerAdapter {

    private List<View> list;

    public ViewPagerAdapterNormal(List<View> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view in the list must not already have a parent, or addView throws.
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removal looks the view up by position rather than using the passed key; here both name
        // the same view.
        container.removeView(list.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
