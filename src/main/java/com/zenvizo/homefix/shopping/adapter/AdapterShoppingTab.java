/*
 * Shows goods categories as tabs in a RecyclerView, each labelled with its name and coloured by
 * its selected flag. Selection lives in the data beans, not in the adapter. A tap only reports the
 * position to the TabItemClickListener, so the caller must update isSelected and refresh the
 * adapter for the colours to change.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.data.bean.shopping.BeanResponseGoodsTypeList;
import com.zenvizo.homefix.R;

import java.util.List;

public class AdapterShoppingTab extends RecyclerView.Adapter {
    /**
     * Holds the caller's list by reference. Changes to it show after a notify call, and
     * getItemCount throws if it is null.
     */
    private List<BeanResponseGoodsTypeList.DataBean> list = null;
    private Context context;
    private TabItemClickListener listener;

    public AdapterShoppingTab(List<BeanResponseGoodsTypeList.DataBean> tabList, Context context) {
        this.list = tabList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against viewGroup without attaching, so the row gets the RecyclerView's layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.items_shopping_tag, viewGroup, false);
        TabViewHolder holder = new TabViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        TabViewHolder holder = (TabViewHolder) viewHolder;
        holder.tab.setText(list.get(i).getName());
        // Both branches set a colour, so a recycled row never keeps the colour of the tab it
        // showed before.
        if (list.get(i).isSelected()) {
            // 选中状态
            holder.tab.setTextColor(context.getResources().getColor(R.color.colorPrimary));

        } else {
            // 非选中状态
            holder.tab.setTextColor(context.getResources().getColor(R.color.black));

        }

        // Captures the position i of this bind. The listener field is read at click time, so a
        // listener set after binding still receives events.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.TabItemClickEvent(i);
                }
            }
        });
    }

    public void setTabItemClickListener(TabItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class TabViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tab)
        TextView tab;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface TabItemClickListener {
        void TabItemClickEvent(int position);
    }
}
