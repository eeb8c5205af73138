/*
 * Adapter for tab rows inflated from items_select_tab, with a holder that exposes one text view.
 */
package com.zenvizo.homefix.category.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewAdapter;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewHolder;

import java.util.List;

public class AdapterSelectTab extends BaseRecyclerViewAdapter {

    public AdapterSelectTab(List<?> list, Context context) {
        super(list, context);
    }

    @Override
    public void refreshView(RecyclerView.ViewHolder holder, int position) {
        final AdapterSelectTab.ViewHolder viewHolder = (AdapterSelectTab.ViewHolder) holder;
    }

    /**
     * Holder whose text field is filled by AdapterSelectTab$ViewHolder_ViewBinding from the id
     * text in the row view.
     */
    static class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.text)
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int viewType) {
        return new AdapterSelectTab.ViewHolder(view);
    }

    /**
     * viewType is ignored, so every row uses the same layout whatever type the base adapter asks
     * for.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.items_select_tab;
    }
}
