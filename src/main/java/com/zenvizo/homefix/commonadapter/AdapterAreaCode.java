/*
 * Shows area entries in a RecyclerView, one row per item, with a name and a code in two text
 * views. The base adapter inflates the row from getLayoutId, wraps it with getViewHolder and calls
 * refreshView to fill it. Tapping a row reports its position to the listener the base class holds.
 */
package com.zenvizo.homefix.commonadapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.data.bean.common.BeanResponseAreaCode;
import com.zenvizo.homefix.R;

import java.util.List;

public class AdapterAreaCode extends BaseRecyclerViewAdapter {

    public AdapterAreaCode(List<?> list, Context context) {
        super(list, context);
    }

    @Override
    public void refreshView(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder h = (ViewHolder) viewHolder;
        // Every list item must be a BeanResponseAreaCode.DataBean, or this cast fails.
        BeanResponseAreaCode.DataBean dataBean = (BeanResponseAreaCode.DataBean) getList().get(position);
        h.area.setText(dataBean.getTw_name());
        h.areaCode.setText(dataBean.getCodeX());
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clickEvent is read at tap time, not at bind time, so a listener set after
                // binding is still reached; while it is null, taps do nothing.
                if (clickEvent != null) {
                    clickEvent.onItemClickEvent(view, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.items_areacode;
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.area)
        TextView area;
        @BindView(R.id.areaCode)
        TextView areaCode;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding against itemView fills the area and areaCode fields before refreshView uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
