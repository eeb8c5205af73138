/*
 * Lists goods in a RecyclerView. Each row has a cover image, name, a price in HK$ and a collect
 * icon chosen by the item's collected flag. The list is typed as List<?>, but onBindViewHolder
 * casts every element to ResponseGoodsList.DataBeanX.DataBean, so the caller must supply only
 * those. Taps on the row and on the collect icon go by position to two separate, optional
 * listeners. The adapter never changes the collected state itself, so the caller must update the
 * bean and refresh for the icon to switch.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.data.bean.category.ResponseGoodsList;
import com.zenvizo.homefix.R;
import com.zenvizo.utils.BigDecimalHelp;
import com.zenvizo.utils.ImgLoadHelp;

import java.util.List;

public class AdapterSingleGoodsType extends RecyclerView.Adapter {
    /**
     * Held by reference, so getItemCount reads its current size.
     */
    private List<?> list;
    private Context context;
    private ItemClickListener itemClickListener;
    private CollectClickListener collectClickListener;

    public AdapterSingleGoodsType(List<?> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.items_singlegoodstype, viewGroup, false);
        GoodsTypeViewHolder holder = new GoodsTypeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        GoodsTypeViewHolder holderin = (GoodsTypeViewHolder) viewHolder;
        ResponseGoodsList.DataBeanX.DataBean bean = (ResponseGoodsList.DataBeanX.DataBean) list.get(i);
        holderin.name.setText(bean.getName());
        // A null or empty selling price falls back to "0", so the row shows a formatted zero and
        // decimalFormat never receives an empty string.
        String sellingPrice = "0";
        if (!TextUtils.isEmpty(bean.getSelling_price())) {
            sellingPrice = bean.getSelling_price();
        }
        holderin.price.setText("HK$ " + BigDecimalHelp.decimalFormat(sellingPrice));
        ImgLoadHelp.getInstance().loadNetImg(context.getApplicationContext(), holderin.icon, bean.getCover_image());
        // Only the value 1 counts as collected; 0 or any other value shows the not-collected icon.
        // Setting the image in both branches keeps recycled rows correct.
        if (bean.getIs_collect() == 1) {
            holderin.collect.setImageResource(R.mipmap.home_icon_like02);
        } else {
            holderin.collect.setImageResource(R.mipmap.home_icon_like01);
        }

        // Both listeners capture the bind position i and read their listener field at click time.
        // A listener set later still gets events, and a null one is skipped.
        holderin.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (collectClickListener != null) {
                    collectClickListener.collectClick(i);
                }
            }
        });

        holderin.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.ItemClickEvent(i);
                }
            }
        });


    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setCollectClickListener(CollectClickListener collectClickListener) {
        this.collectClickListener = collectClickListener;
    }

    static class GoodsTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.collect)
        ImageView collect;

        public GoodsTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void ItemClickEvent(int position);
    }

    public interface CollectClickListener {
        void collectClick(int position);
    }
}
