/*
 * Backs a RecyclerView of product option rows taken from a goods detail response, with one row per
 * options bean. Each row is inflated from the add-to-cart item layout into a holder whose title
 * and tag flow views ButterKnife binds. The row count follows the list passed to the constructor,
 * and the adapter keeps a reference to that list rather than a copy.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.data.bean.shopping.BeanResponseGoodsDetail;
import com.zenvizo.homefix.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class AdapterAddToCart extends RecyclerView.Adapter {
    private List<BeanResponseGoodsDetail.DataBean.OptionsBean> list;
    private Context context;
    public AdapterAddToCart(List<BeanResponseGoodsDetail.DataBean.OptionsBean> list, Context context){
        this.list=list;
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView, which then attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.items_addtocart, parent, false);
        return new AddToCartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddToCartViewHolder viewHolder = (AddToCartViewHolder) holder;

    }

    @Override
    public int getItemCount() {
        // The list must not be null by the time the RecyclerView asks for the count, or this call
        // throws.
        return list.size();
    }

    static class AddToCartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tagflow)
        TagFlowLayout tagflow;

        public AddToCartViewHolder(View itemView) {
            super(itemView);
            // Fills title and tagflow from the item view; without this call both fields stay null.
            ButterKnife.bind(this,itemView);
        }
    }
}
