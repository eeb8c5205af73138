/*
 * Each row shows a first-level service category's name above a TagFlowLayout of its second-level
 * categories. Each tag is inflated from items_flow_layout and styled by
 * AdapterRepairPart.showSelected from the child's selected flag. A tap on a tag goes to tagClick
 * with the row and tag positions. Here tagClick only forwards them to the GridItemClickListener
 * and never changes any flag. AdapterRepairMenu overrides tagClick to move the selection.
 */
package com.zenvizo.homefix.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvizo.data.bean.service.BeanResponseServiceOrderIncome;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewAdapter;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Service tab rows: a category name over the tags of its second-level categories. A tag tap
 * reports the row and the tag position. Tags show the beans' selection (AdapterRepairMenu keeps one).
 */
public class AdapterService extends BaseRecyclerViewAdapter {

    private GridItemClickListener gridItemClickListener;

    /**
     * The wildcard lets a list of any ServiceCategoryBean subtype be passed; rows are read back
     * through a cast to ServiceCategoryBean.
     */
    public AdapterService(List<? extends BeanResponseServiceOrderIncome.DataBean.ServiceCategoryBean> list, Context context) {
        super(list, context);
    }

    @Override
    public void refreshView(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        BeanResponseServiceOrderIncome.DataBean.ServiceCategoryBean bean = (BeanResponseServiceOrderIncome.DataBean.ServiceCategoryBean) getList().get(position);
        viewHolder.name.setText(bean.getName());
        // A new TagAdapter is built on every bind, so after notifyDataSetChanged the tags are
        // rebuilt from the beans and show any changed selection.
        viewHolder.flowlayout.setAdapter(new TagAdapter<BeanResponseServiceOrderIncome.DataBean.ServiceCategoryBean.WithServiceCategoryTwoBean>(bean.getWith_service_category_two()) {
            @Override
            public View getView(FlowLayout parent, int childPosition, BeanResponseServiceOrderIncome.DataBean.ServiceCategoryBean.WithServiceCategoryTwoBean child) {
                TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.items_flow_layout, parent, false);
                view.setText(child.getName());
                AdapterRepairPart.showSelected(view, child.isSelected());
                return view;
            }
        });
        // The listener captures this bind's row position; childPosition comes from the tag that
        // was tapped.
        viewHolder.flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int childPosition, FlowLayout parent) {
                tagClick(position, childPosition);
                // Returns true, telling the layout that the tap has been handled.
                return true;
            }
        });
    }

    /**
     * Package-private so that a subclass in this package can override it. If no listener is set,
     * the tap does nothing.
     */
    void tagClick(int position, int childPosition) {
        if (gridItemClickListener != null) {
            gridItemClickListener.GridItemClickEvent(position, childPosition);
        }
    }

    public void setGridItemClickListener(GridItemClickListener gridItemClickListener) {
        this.gridItemClickListener = gridItemClickListener;
    }

    public interface GridItemClickListener {
        void GridItemClickEvent(int position, int childPosition);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.items_menu;
    }

    /**
     * Looks up both views once per holder. items_menu must contain both ids: findViewById returns
     * null for a missing id, and refreshView would then throw.
     */
    static class ViewHolder extends BaseRecyclerViewHolder {
        TextView name;
        TagFlowLayout flowlayout;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            flowlayout = itemView.findViewById(R.id.flowlayout);
        }
    }
}
