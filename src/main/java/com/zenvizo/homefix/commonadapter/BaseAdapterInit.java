/*
 * Contract for subclasses: a layout per view type, a holder from an inflated view, and binding by
 * position.
 */
package com.zenvizo.homefix.commonadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface BaseAdapterInit {

    void refreshView(RecyclerView.ViewHolder viewHolder,int position);

    RecyclerView.ViewHolder getViewHolder(View view,int viewType);

    int getLayoutId(int viewType);
}
