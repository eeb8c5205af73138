/*
 * Renders a row of text tabs from BeanServiceOrderTab entries, coloring selected entries with the
 * primary color and the rest black. Taps are forwarded, with the row position and the clicked
 * view, to the ItemClickListener given to setItemClickListener. No code here changes an entry's
 * selection, so the caller has to update the beans and refresh the adapter to move the highlight.
 */
package com.zenvizo.homefix.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.data.bean.service.BeanServiceOrderTab;
import com.zenvizo.homefix.R;

import java.util.List;

public class AdapterServiceOrderTab extends RecyclerView.Adapter {
    private List<BeanServiceOrderTab> list;
    private Context context;
    private ItemClickListener listener;


    public AdapterServiceOrderTab(List<BeanServiceOrderTab> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public interface ItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.items_serviceorder_tab, parent, false);
        RecyclerView.ViewHolder holder = new TabViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder viewHolder = (TabViewHolder) holder;
        viewHolder.tab.setText(list.get(position).getText());
        // Both colors are set on every bind because holders are recycled, and a row that was once
        // selected would otherwise stay highlighted.
        if (list.get(position).isSelected()) {
            viewHolder.tab.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            viewHolder.tab.setTextColor(context.getResources().getColor(R.color.black));
        }
        viewHolder.tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener is set, and position is the index this row had
                // when it was bound.
                if (listener != null) {
                    listener.onItemClick(position,view);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holder for the single tab label, filled by ButterKnife.bind from the item view.
     */
    static class TabViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tab)
        TextView tab;

        public TabViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
