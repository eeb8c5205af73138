/*
 * Shows each service option as one text tag whose look follows that bean's selected flag. A tap
 * rewrites the flags of the whole list so that only the tapped position is selected, then redraws
 * every row. The choice is kept nowhere but in those flags. The static showSelected is shared with
 * AdapterService, so tags in both lists are styled the same way.
 */
package com.zenvizo.homefix.service.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvizo.data.bean.service.BeanResponseServiceOrderIncome;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewAdapter;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * Service options (parts), single choice: a tap selects that option in the beans and clears the
 * others.
 */
public class AdapterRepairPart extends BaseRecyclerViewAdapter {

    public AdapterRepairPart(List<BeanResponseServiceOrderIncome.DataBean.ServiceOptionsBean> list, Context context) {
        super(list, context);
    }

    @Override
    public void refreshView(RecyclerView.ViewHolder holder, final int position) {
        // The root of items_flow_layout must be a TextView, or this cast throws.
        TextView text = (TextView) holder.itemView;
        BeanResponseServiceOrderIncome.DataBean.ServiceOptionsBean bean = (BeanResponseServiceOrderIncome.DataBean.ServiceOptionsBean) getList().get(position);
        text.setText(bean.getName());
        showSelected(text, bean.isSelected());
        // The listener is set again on every bind and captures this bind's position, so a recycled
        // view reports its new row.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting and clearing happen in one pass: with three options and a tap on
                // position 1, the flags become false, true, false.
                for (int i = 0; i < getList().size(); i++) {
                    ((BeanResponseServiceOrderIncome.DataBean.ServiceOptionsBean) getList().get(i)).setSelected(i == position);
                }
                // A full refresh is needed because the row that was selected before can be
                // anywhere in the list.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Selected tags get the green border and text, the others the gray border.
     */
    static void showSelected(TextView view, boolean selected) {
        // Both background and text color are set every time because views are recycled; setting
        // only the selected case would leave a reused view with its old look.
        view.setBackgroundResource(selected ? R.drawable.layout_nocorner_white_greenborder_shape : R.drawable.shape_nocolor_nocorner_grayborder);
        view.setTextColor(view.getResources().getColor(selected ? R.color.colorPrimary : R.color.black_1D1D1D));
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int viewType) {
        return new BaseRecyclerViewHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.items_flow_layout;
    }
}
