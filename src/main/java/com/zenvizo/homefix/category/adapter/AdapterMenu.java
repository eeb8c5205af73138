/*
 * Shows filter groups: each row is a ProductAttributeBean whose name heads a TagFlowLayout of its
 * children shown as tags. The tag adapter writes each selection change back into the child bean's
 * selected flag and restyles the tag: white on black when selected, black on light gray when not.
 * The beans therefore carry the filter choices. Each bind rebuilds the selection set from those
 * flags, which keeps recycled rows in step with the data.
 */
package com.zenvizo.homefix.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvizo.data.bean.category.ResponseFilterConfition;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewAdapter;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdapterMenu extends BaseRecyclerViewAdapter {

    public AdapterMenu(List<?> list, Context context) {
        super(list, context);
    }

    @Override
    public void refreshView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ResponseFilterConfition.DataBean.ProductAttributeBean bean = (ResponseFilterConfition.DataBean.ProductAttributeBean) getList().get(position);
        List<ResponseFilterConfition.DataBean.ProductAttributeBean.ChildrenBean> list = bean.getChildren();
        // A null children list clears the flow layout's adapter, so a recycled row does not keep
        // the previous group's tags.
        if (list != null) {
            // A new tag adapter is made on every bind and captures this row's children list, so
            // its callbacks always change the right beans.
            viewHolder.flowlayout.setAdapter(new TagAdapter<ResponseFilterConfition.DataBean.ProductAttributeBean.ChildrenBean>(list) {
                @Override
                public View getView(FlowLayout flowLayout, int position, ResponseFilterConfition.DataBean.ProductAttributeBean.ChildrenBean childrenBean) {
                    // Each tag is a new view inflated from items_menu_flow_layout; that layout's
                    // root must be a TextView, or the cast fails.
                    TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.items_menu_flow_layout, null, false);
                    view.setText(list.get(position).getName());
                    return view;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    // Writing the flag to the bean lets the choice survive scrolling and lets any
                    // code that reads the list see it.
                    list.get(position).setSelected(true);
                    TextView v = (TextView) view;
                    v.setTextColor(getContext().getResources().getColor(R.color.white));
                    v.setBackgroundColor(getContext().getResources().getColor(R.color.black));
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    // Clearing the flag here keeps the bean in step when a tag is deselected.
                    list.get(position).setSelected(false);
                    TextView v = (TextView) view;
                    v.setTextColor(getContext().getResources().getColor(R.color.black));
                    v.setBackgroundColor(getContext().getResources().getColor(R.color.gray_E8E8E8));
                }
            });
            // A rebound row shows again the tags its beans hold as selected.
            Set<Integer> selected = new HashSet<>();
            // For example, flags false, true, true give the set {1, 2}.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected()) {
                    selected.add(i);
                }
            }
            // Hands the rebuilt index set to the tag adapter, so those tags start out selected
            // when the row is shown again.
            viewHolder.flowlayout.getAdapter().setSelectedList(selected);
        } else {
            viewHolder.flowlayout.setAdapter(null);
        }
        // The group name is set in both branches, including for a group with no children.
        viewHolder.name.setText(bean.getName());
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int i) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.items_menu;
    }

    static class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.flowlayout)
        TagFlowLayout flowlayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
