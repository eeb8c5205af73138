/*
 * Shows the second-level category list, where each row is a ChildrenBeanX from the base adapter's
 * list. A row shows the bean's name, with a white background when the bean is marked selected and
 * a transparent one otherwise. A click goes to the base adapter's clickEvent with the row
 * position. The adapter never changes the selected flag itself, so the caller must set it and
 * refresh the rows.
 */
package com.zenvizo.homefix.category.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvizo.data.bean.category.ResponseCategory;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewAdapter;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewHolder;

import java.util.List;

public class AdapterCategorySecondary extends BaseRecyclerViewAdapter {

    public AdapterCategorySecondary(List<?> list, Context context) {
        super(list, context);
    }

    @Override
    public void refreshView(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The list must hold ChildrenBeanX elements; any other type fails this cast.
        ResponseCategory.DataBean.ChildrenBeanX childrenBeanX = (ResponseCategory.DataBean.ChildrenBeanX) getList().get(position);
        if (childrenBeanX.isSelected()) {
            viewHolder.text.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        } else {
            // The explicit reset is needed because holders are recycled; otherwise a reused row
            // could keep the white background of an earlier selected bean.
            viewHolder.text.setBackgroundColor(Color.TRANSPARENT);
        }
        viewHolder.text.setText(childrenBeanX.getName());
        // The position is captured at bind time, so it stays right only while the list is not
        // changed without rebinding.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickEvent != null) {
                    clickEvent.onItemClickEvent(view, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int i) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId(int i) {
        // Every view type uses this same row layout.
        return R.layout.items_category_secondary;
    }

    static class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.text)
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
