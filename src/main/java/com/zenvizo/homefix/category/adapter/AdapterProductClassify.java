/*
 * Binds products from a goods list into rows that show the cover image, name, discount label,
 * current price, struck-through original price and local price, and passes taps on to the click
 * callback held by the base adapter. The base adapter holds the list and context, and this class
 * supplies the holder type, the layout id and the per-row binding in refreshView. The currency
 * prefix is read once in the constructor and put in front of every shown price.
 */
package com.zenvizo.homefix.category.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvizo.data.bean.category.ResponseGoodsList;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewAdapter;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewHolder;
import com.zenvizo.utils.ImgLoadHelp;
import com.zenvizo.utils.PriceFormatUtil;

import java.util.List;

/**
 * 产品分类
 */
public class AdapterProductClassify extends BaseRecyclerViewAdapter {
    /**
     * Currency symbol read from a string resource when the adapter is built and prepended to each
     * formatted price.
     */
    private String moneyTag;

    public AdapterProductClassify(List<?> list, Context context) {
        super(list, context);
        moneyTag = context.getString(R.string.repaircheck_moneytag);

    }

    @Override
    public void refreshView(RecyclerView.ViewHolder holder, final int position) {
        AdapterProductClassify.ViewHolder viewHolder = (AdapterProductClassify.ViewHolder) holder;
        ResponseGoodsList.DataBeanX.DataBean model = ((ResponseGoodsList.DataBeanX.DataBean) getList().get(position));
        ImgLoadHelp.getInstance().loadNetImg(getContext(), viewHolder.icon, model.getCover_image());
        viewHolder.name.setText(model.getName());
        viewHolder.discount.setText(model.getDiscount_text());
        // The label shows only when the status is 1 and the text is non-empty. Any other status
        // hides it, even though its text was already set.
        if (model.getDiscount_status() == 1 && !TextUtils.isEmpty(model.getDiscount_text())) {
            viewHolder.discount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.discount.setVisibility(View.GONE);
        }
        String price = model.getSelling_price();
        // Empty or null prices become "0" so they format and compare as zero.
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        String orignalPrice = model.getOriginal_price();
        if (TextUtils.isEmpty(orignalPrice)) {
            orignalPrice = "0";
        }
        viewHolder.priceNow.setText(moneyTag + PriceFormatUtil.getPrice(price));
        viewHolder.priceOrignal.setText(moneyTag + PriceFormatUtil.getPrice(orignalPrice));

        //判断价格是否有差距，无差距就隐藏
        if (Double.parseDouble(price) == Double.parseDouble(orignalPrice)) {
            viewHolder.priceOrignal.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(model.getOriginal_price()) && Double.parseDouble(orignalPrice) > 0) {
                viewHolder.priceOrignal.setVisibility(View.VISIBLE);
            } else {
                viewHolder.priceOrignal.setVisibility(View.GONE);
            }
        }
        // The strike-through is set on every bind because holders are reused. setFlags replaces
        // the existing paint flags, so anti-aliasing is passed again here.
        viewHolder.priceOrignal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The local price shows only for a non-empty value that is not zero, but its text below is
        // set whatever the visibility.
        if (!TextUtils.isEmpty(model.getLocal_price()) && Double.parseDouble(model.getLocal_price()) != 0) {
            viewHolder.priceLocal.setVisibility(View.VISIBLE);
        } else {
            viewHolder.priceLocal.setVisibility(View.GONE);

        }
        viewHolder.priceLocal.setText("(" + getContext().getString(R.string.localPrice) + moneyTag + PriceFormatUtil.getPrice(model.getLocal_price()) + ")");
        // The listener keeps the position given to this bind. The null check means taps do nothing
        // until a click callback has been set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickEvent != null) {
                    clickEvent.onItemClickEvent(view, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int viewType) {
        return new AdapterProductClassify.ViewHolder(view);
    }

    /**
     * viewType is ignored, so every row uses items_guss_like.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.items_guss_like;
    }

    /**
     * Holder whose six fields are filled by AdapterProductClassify$ViewHolder_ViewBinding from the
     * row's view ids.
     */
    static class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.priceNow)
        TextView priceNow;
        @BindView(R.id.priceOrignal)
        TextView priceOrignal;
        @BindView(R.id.priceLocal)
        TextView priceLocal;
        @BindView(R.id.discount)
        TextView discount;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
