/*
 * Lists the attributes of a product, each row showing the attribute name and a tag flow of its
 * option values for the user to pick. BaseRecyclerViewAdapter supplies the list, the context and
 * the row layout, and refreshView binds each BeanProductAttribute. Selection state lives on the
 * option beans, so flags set by tag taps outlive view recycling and are read back when a row is
 * bound again. A registered listener is told each time an option becomes selected.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvizo.data.bean.category.BeanProductAttribute;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewAdapter;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdapterAttrSelect extends BaseRecyclerViewAdapter {
    /**
     * Optional; it stays null until setAttrValueSelectListener is called, and while it is null
     * selections are not reported.
     */
    private AttrValueSelectListener listener;

    public AdapterAttrSelect(List<?> list, Context context) {
        super(list, context);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void refreshView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        BeanProductAttribute bean = (BeanProductAttribute) getList().get(position);
        viewHolder.name.setText(bean.getName());
        // An attribute with no options gets an empty list, so the tag adapter and the selection
        // loop below see zero items instead of null.
        if (bean.getData() == null) {
            bean.setData(new ArrayList<BeanProductAttribute.DataBean>());
        }
        // A new TagAdapter on each bind captures this row's bean, so taps on a recycled view
        // update the bean now shown.
        viewHolder.flowlayout.setAdapter(new TagAdapter(bean.getData()) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // Inflating without a parent gives the tag view no layout params from a parent;
                // the flow layout places it.
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.items_flow_layout, null, false);
                tv.setText(bean.getData().get(position).getProduct_attribute_option_value());
                return tv;
            }
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // The bean is flagged before the listener fires, so the listener can read the new
                // selection straight from the beans.
                bean.getData().get(position).setSelected(true);
                TextView _tv = (TextView) view;
                _tv.setTextColor(getContext().getResources().getColor(R.color.white));
                _tv.setBackgroundColor(getContext().getResources().getColor(R.color.black));
                // Only a selection notifies the listener; unselecting just clears the flag and
                // restores the plain style.
                if (listener!=null){
                    listener.AttrValueSelectEvent();
                }
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                bean.getData().get(position).setSelected(false);
                TextView _tv = (TextView) view;
                _tv.setTextColor(getContext().getResources().getColor(R.color.black_1D1D1D));
                // Restores the unselected look: dark text on a gray-bordered background with no
                // fill.
                _tv.setBackgroundResource(R.drawable.shape_nocolor_nocorner_grayborder);
            }
        });
        // A rebound row shows again the tags its beans hold as selected.
        Set<Integer> selected = new HashSet<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            if (bean.getData().get(i).isSelected()) {
                selected.add(i);
            }
        }
        // The set holds indexes into bean.getData(); for flags [false, true, true] it is {1, 2}.
        viewHolder.flowlayout.getAdapter().setSelectedList(selected);
    }

    public void setAttrValueSelectListener(AttrValueSelectListener listener){
        this.listener=listener;
    }

    @Override
    public int getLayoutId(int itemType) {
        // Every row uses this one layout, whatever the item type.
        return R.layout.items_dialog_attr_select;
    }

    public interface AttrValueSelectListener{
        void AttrValueSelectEvent();
    }

    static class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.flowlayout)
        TagFlowLayout flowlayout;

        public ViewHolder(View convertView) {
            super(convertView);
        }

    }

}
