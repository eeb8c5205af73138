/*
 * Shows third-level category names as rounded tabs and reports taps by position through an
 * optional listener. The selected tab gets a dark background with white text, and the others get
 * gray with near-black text. Selection is read from each item's isSelected flag, so the caller
 * must update those flags and refresh the adapter to move the highlight, since this class never
 * changes them.
 */
package com.zenvizo.homefix.category.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvizo.data.bean.category.ResponseThirdCategory;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewAdapter;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewHolder;

import java.util.List;

public class AdapterProductType extends BaseRecyclerViewAdapter {
    public AdapterProductType(List<?> list, Context context) {
        super(list, context);
    }

    @Override
    public void refreshView(RecyclerView.ViewHolder holder, int position) {
        final AdapterProductType.ViewHolder viewHolder = (AdapterProductType.ViewHolder) holder;
        ResponseThirdCategory.DataBean model = (ResponseThirdCategory.DataBean) getList().get(position);
        viewHolder.text.setText(model.getName());
        // Both branches set the background and the text color because holders are reused, and
        // skipping either would leave a previous row's style behind.
        if (model.isSelected()) {
            viewHolder.text.setBackgroundResource(R.drawable.shape_black_corner20_noborder);
            viewHolder.text.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            viewHolder.text.setBackgroundResource(R.drawable.shape_gray_corner20_noborder);
            viewHolder.text.setTextColor(getContext().getResources().getColor(R.color.black_202020));
        }
        // Only the position is reported. With no listener set, taps do nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.TypeItemClickEvent(position);
                }
            }
        });
    }

    static class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.text)
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface TypeItemClickListener {
        void TypeItemClickEvent(int position);
    }

    /**
     * Single callback set through setTypeItemClickListener; a later call replaces the earlier one.
     */
    private TypeItemClickListener listener;

    public void setTypeItemClickListener(TypeItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int viewType) {
        return new AdapterProductType.ViewHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.items_product_type;
    }
}
