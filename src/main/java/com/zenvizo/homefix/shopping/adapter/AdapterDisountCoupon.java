/*
 * Lists the user's coupons as text rows, each showing the name, the discount and the spending
 * threshold. Coupons that are not overdue are shown in black and can be clicked, which reports the
 * row position to the registered listener. Overdue coupons are grayed out and have their click
 * listener removed.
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

import com.zenvizo.data.bean.shopping.BeanResponseConfirmOrder;
import com.zenvizo.homefix.R;
import com.zenvizo.utils.BigDecimalHelp;

import java.util.List;

public class AdapterDisountCoupon extends RecyclerView.Adapter {
    /**
     * Null until setItemSelectListener is called; taps on valid coupons are ignored while it is
     * null.
     */
    private ItemSelectListener listener;
    private List<BeanResponseConfirmOrder.DataBean.UserCouponListBean> list;
    private Context context;
    public AdapterDisountCoupon(List<BeanResponseConfirmOrder.DataBean.UserCouponListBean> list, Context context){
        this.list =  list;
        this.context= context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.items_discountcoupon, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponViewHolder viewHolder = (CouponViewHolder) holder;
        BeanResponseConfirmOrder.DataBean.UserCouponListBean bean = list.get(position);
        // Label: the name, then HK$ and the formatted discount, then the formatted threshold in
        // parentheses. Both amounts go through BigDecimalHelp.decimalFormat.
        viewHolder.itemcoupon.setText(bean.getName()+" HK$"+ BigDecimalHelp.decimalFormat(bean.getDiscounts_price())+"(满"+BigDecimalHelp.decimalFormat(bean.getMeet_price())+"可用)");
        // An is_overdue of 0 makes the coupon selectable; any other value grays it out.
        if (bean.getIs_overdue()==0){
            viewHolder.itemcoupon.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.itemcoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        // Passes the position from this bind, which indexes the list given to the
                        // constructor.
                        listener.onItemtSelectEvent(position);
                    }
                }
            });
        }else {
            viewHolder.itemcoupon.setTextColor(context.getResources().getColor(R.color.gray_CDCDCD));
            // Holders are recycled, so without clearing this an overdue coupon bound into a holder
            // that once showed a valid one would stay clickable.
            viewHolder.itemcoupon.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setItemSelectListener(ItemSelectListener listener){
        this.listener=listener;
    }

    public interface ItemSelectListener{
        /**
         * Receives the index of the tapped coupon in the adapter's list.
         */
        void onItemtSelectEvent(int position);
    }

    static class CouponViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemcoupon)
        TextView itemcoupon;

        public CouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
