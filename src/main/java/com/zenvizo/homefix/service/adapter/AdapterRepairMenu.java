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
 * Service type drawer: each category over the tags of its second-level categories. One tag in the
 * whole list is selected at a time; the selection lives in the beans and is reported by position.
 */
public class AdapterRepairMenu extends BaseRecyclerViewAdapter {

    private ItemSelectListener itemSelectListener;

    public AdapterRepairMenu(List<BeanResponseServiceOrderIncome.DataBean.ServiceCategoryBean> list, Context context) {
        super(list, context);
    }

    @Override
    public void refreshView(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        BeanResponseServiceOrderIncome.DataBean.ServiceCategoryBean bean = (BeanResponseServiceOrderIncome.DataBean.ServiceCategoryBean) getList().get(position);
        viewHolder.name.setText(bean.getName());
        viewHolder.flowlayout.setAdapter(new TagAdapter<BeanResponseServiceOrderIncome.DataBean.ServiceCategoryBean.WithServiceCategoryTwoBean>(bean.getWith_service_category_two()) {
            @Override
            public View getView(FlowLayout parent, int childPosition, BeanResponseServiceOrderIncome.DataBean.ServiceCategoryBean.WithServiceCategoryTwoBean child) {
                TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.items_flow_layout, parent, false);
                view.setText(child.getName());
                AdapterRepairPart.showSelected(view, child.isSelected());
                return view;
            }
        });
        viewHolder.flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int childPosition, FlowLayout parent) {
                for (Object o : getList()) {
                    for (BeanResponseServiceOrderIncome.DataBean.ServiceCategoryBean.WithServiceCategoryTwoBean child
                            : ((BeanResponseServiceOrderIncome.DataBean.ServiceCategoryBean) o).getWith_service_category_two()) {
                        child.setSelected(false);
                    }
                }
                bean.getWith_service_category_two().get(childPosition).setSelected(true);
                notifyDataSetChanged();
                if (itemSelectListener != null) {
                    itemSelectListener.ItemSelectEvent(position, childPosition);
                }
                return true;
            }
        });
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public interface ItemSelectListener {
        void ItemSelectEvent(int outsidePosition, int insidePosition);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.items_menu;
    }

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
