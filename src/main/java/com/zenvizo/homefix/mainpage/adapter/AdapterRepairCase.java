/*
 * Shows renovation case entries as grid cells through three overrides of BaseRecyclerViewAdapter.
 * getLayoutId names the cell layout, getViewHolder wraps an inflated cell, and refreshView fills
 * that cell from the entry at its position.
 */
package com.zenvizo.homefix.mainpage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvizo.data.bean.mainpage.BeanResponseRepsirCase;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewAdapter;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewHolder;
import com.zenvizo.utils.ImgLoadHelp;

import java.util.List;

/**
 * Grid cells of the renovation cases: cover image and title.
 */
public class AdapterRepairCase extends BaseRecyclerViewAdapter {

    public AdapterRepairCase(List<BeanResponseRepsirCase.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public void refreshView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The list must hold BeanResponseRepsirCase.DataBean items, and the holder must be this
        // adapter's ViewHolder, or a cast throws.
        BeanResponseRepsirCase.DataBean bean = (BeanResponseRepsirCase.DataBean) getList().get(position);
        // The cover URL is loaded from the network into the icon with the application context, not
        // the adapter's own context.
        ImgLoadHelp.getInstance().loadNetImg(getContext().getApplicationContext(), viewHolder.icon, bean.getCover_image());
        viewHolder.text.setText(bean.getTitle());
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int viewType) {
        // viewType is ignored, so every cell gets the same holder type.
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The same layout is returned for every view type.
        return R.layout.items_repaircase;
    }

    static class ViewHolder extends BaseRecyclerViewHolder {
        ImageView icon;
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both views are found once, when the holder is created.
            icon = itemView.findViewById(R.id.icon);
            text = itemView.findViewById(R.id.text);
        }
    }
}
