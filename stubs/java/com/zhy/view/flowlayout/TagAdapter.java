// Stand-in for the flow-layout library's TagAdapter (not served here): makes one tag view per item for a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the caller's own list, so refilling that list and calling notifyDataChanged redraws the tags.
 */
public abstract class TagAdapter<T> {

    private final List<T> mDatas;
    private final HashSet<Integer> mCheckedPosList = new HashSet<>();
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mDatas = datas;
    }

    int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    T getItem(int position) {
        return mDatas.get(position);
    }

    void setLayout(TagFlowLayout layout) {
        mLayout = layout;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Called when a tap selects the tag at position. */
    public void onSelected(int position, View view) {
    }

    /** Called when a tap, or the selection of another tag past the limit, clears the tag at position. */
    public void unSelected(int position, View view) {
    }

    /** The tags at these positions start selected whenever the tags are built; redraws them. */
    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) mCheckedPosList.addAll(set);
        notifyDataChanged();
    }

    HashSet<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    /** Rebuilds every tag from the list; tags start unselected, except those given to setSelectedList. */
    public void notifyDataChanged() {
        if (mLayout != null) mLayout.rebuild();
    }
}
