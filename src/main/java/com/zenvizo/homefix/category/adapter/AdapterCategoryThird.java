/*
 * Shows third-level categories as rows with an icon and a name. Each row takes a ChildrenBean from
 * the base list, loads its app_list_image into the icon through ImgLoadHelp and sets its name as
 * the text. A row click goes to a CategoryThirdItemClickListener set on this adapter, not to the
 * base clickEvent, and it passes only the position.
 */
package com.zenvizo.homefix.category.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvizo.data.bean.category.ResponseCategory;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewAdapter;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewHolder;
import com.zenvizo.utils.ImgLoadHelp;

import java.util.List;

public class AdapterCategoryThird extends BaseRecyclerViewAdapter {

    public AdapterCategoryThird(List<?> list, Context context) {
        super(list, context);
    }

    @Override
    public void refreshView(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The list must hold ChildrenBean elements, or this cast fails.
        ResponseCategory.DataBean.ChildrenBeanX.ChildrenBean bean = (ResponseCategory.DataBean.ChildrenBeanX.ChildrenBean) getList().get(position);
        // The image is loaded on every bind, so a recycled row gets the image of its new bean.
        ImgLoadHelp.getInstance().loadNetImg(getContext(), viewHolder.icon, bean.getApp_list_image());
        viewHolder.text.setText(bean.getName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap on a row does nothing.
                if (listener != null) {
                    listener.CategoryThirdItemClick(position);
                }
            }
        });
    }

    /**
     * There is one listener slot: a later set replaces the earlier one, and setting null turns
     * clicks off.
     */
    private CategoryThirdItemClickListener listener;

    public void setCategoryThirdItemClickListener(CategoryThirdItemClickListener listener) {
        this.listener = listener;
    }

    public interface CategoryThirdItemClickListener {
        /**
         * Receives the position captured when the row was last bound.
         */
        void CategoryThirdItemClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int i) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.items_category_third;
    }

    static class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.text)
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
