/*
 * Renders goods type entries as grid cells that show each entry's name, drawing selected entries
 * with one bordered background and a visible icon and the rest with another background and the
 * icon removed. Selection is read from each bean only when a cell is bound, so code that changes
 * isSelected must refresh the adapter; this adapter sets no click handling itself.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.data.bean.shopping.BeanResponseGoodsTypeList;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.MyBaseAdapter;
import com.zenvizo.homefix.commonadapter.MyBaseViewHolder;

import java.util.List;

public class AdapterShoppingGrid extends MyBaseAdapter {
    public AdapterShoppingGrid(List<?> list, Context context) {
        super(list, context);
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated without a parent, so the root's layout_* attributes are not applied.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.items_shoppinggrid,null);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, int position) {
        GridViewHolder gridViewHolder=(GridViewHolder)holder;
        BeanResponseGoodsTypeList.DataBean bean=(BeanResponseGoodsTypeList.DataBean)getList().get(position);
        // Both branches set background and icon visibility, so a recycled cell never keeps the
        // previous entry's look.
        if(bean.isSelected()){
            gridViewHolder.itemlay.setBackgroundResource(R.drawable.layout_nocorner_white_greenborder_shape);
            gridViewHolder.icon.setVisibility(View.VISIBLE);
        }else{
            gridViewHolder.itemlay.setBackgroundResource(R.drawable.layout_nocorner_white_grayborder_shape);
            // GONE takes the icon out of the layout entirely rather than leaving an empty space.
            gridViewHolder.icon.setVisibility(View.GONE);
        }
        gridViewHolder.text.setText(bean.getName());
    }
    static class GridViewHolder extends MyBaseViewHolder{
        @BindView(R.id.itemlay)
        FrameLayout itemlay;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.icon)
        ImageView icon;
        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
