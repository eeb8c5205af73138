/*
 * Wraps the tab strip's adapter, with a fixed row height, in a four-column RecyclerView that fills
 * the popup's width. The adapter's tap callback lands in TabItemClickEvent, which forwards the
 * position to the window listener and then dismisses. show anchors the window below a view.
 * notifyDataSetChanged passes straight to the adapter, so the grid can be redrawn after the tab
 * data changes.
 */
package com.zenvizo.homefix.customerview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvizo.data.bean.shopping.BeanResponseGoodsTypeList;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.shopping.adapter.AdapterShoppingTab;
import com.zenvizo.utils.SizeConversion;

import java.util.List;

/**
 * Drop-down grid of all goods-type tabs under the tab strip, drawn by the strip's own adapter over
 * the same list. A tap reports the tab's position and closes the window.
 */
public class PopupWindowShopping extends PopupWindow implements AdapterShoppingTab.TabItemClickListener {
    private AdapterShoppingTab adapter;
    private WindowTabItemClickListener listener;

    public PopupWindowShopping(Context context, List<BeanResponseGoodsTypeList.DataBean> list) {
        super(context);
        final int rowHeight = SizeConversion.dip2px(context, 40);
        // The strip's tab item fills its parent's height; each grid row gets a fixed one instead.
        adapter = new AdapterShoppingTab(list, context) {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                RecyclerView.ViewHolder holder = super.onCreateViewHolder(viewGroup, i);
                // Replaces the height on the layout params the inflated item already carries, so
                // each grid row is rowHeight (dip2px of 40) whatever height the parent has.
                holder.itemView.getLayoutParams().height = rowHeight;
                return holder;
            }
        };
        adapter.setTabItemClickListener(this);
        RecyclerView recyclerView = new RecyclerView(context);
        // Four spans: twelve tabs fill three full rows, read left to right.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        // With outside touches allowed and focus taken, a tap outside the window or a back press
        // closes it.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public boolean isShow() {
        return isShowing();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void setWindowTabItemClickListener(WindowTabItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void TabItemClickEvent(int position) {
        if (listener != null) {
            listener.onWindowTabItemClick(position);
        }
        // The listener runs first, while the window is still showing.
        dismiss();
    }

    public interface WindowTabItemClickListener {
        void onWindowTabItemClick(int position);
    }
}
