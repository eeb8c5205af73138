/*
 * Renders the user's discount coupons as rows and opens CouponDetailActivity when a row is tapped.
 * Each row shows the name, the expiry date, the discount amount and the minimum spend. The two
 * prices are formatted by BigDecimalHelp and prefixed "HK$". The is_overdue flag picks one of two
 * colour schemes: valid coupons get the blue stripe and normal colours, and expired ones are
 * greyed out. Every list item must be a BeanResponseDiscountCoupon.DataBean.
 */
package com.zenvizo.homefix.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.data.bean.mine.BeanResponseDiscountCoupon;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.MyBaseAdapter;
import com.zenvizo.homefix.commonadapter.MyBaseViewHolder;
import com.zenvizo.homefix.mine.CouponDetailActivity;
import com.zenvizo.utils.BigDecimalHelp;
import com.zenvizo.utils.IntentHelp;

import java.util.List;

public class AdapterMineDiscountCoupon extends MyBaseAdapter {

    public AdapterMineDiscountCoupon(List<?> list, Context context) {
        super(list, context);
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent) {
        // The row is inflated with no parent, so layout_* attributes on its root element are
        // ignored.
        View   view = LayoutInflater.from(getContext()).inflate(R.layout.items_mydiscountcoupon, null, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, int position) {
        CouponViewHolder viewHolder = (CouponViewHolder)holder;
        final  BeanResponseDiscountCoupon.DataBean bean = (BeanResponseDiscountCoupon.DataBean)getList().get(position);
        viewHolder.name.setText(bean.getName());
        // The Chinese prefix means "valid until:" and is followed by the date string the bean has
        // already formatted.
        viewHolder.time.setText("有效期至："+bean.getEffective_date_format());
        viewHolder.price.setText("HK$"+ BigDecimalHelp.decimalFormat(bean.getDiscounts_price()));
        // This reads as "spend HK$X to use", where X is the meet price formatted the same way as
        // the discount.
        viewHolder.uselimit.setText("满"+"HK$"+ BigDecimalHelp.decimalFormat(bean.getMeet_price())+"可使用");

        // Only the exact value 0 counts as valid, and any other value takes the expired branch.
        // Each branch sets all five colours so a recycled row never keeps the other scheme.
        if (bean.getIs_overdue()==0){
            //有效期内
            viewHolder.leftline.setBackgroundResource(R.color.blue_6F8CE8);
            viewHolder.name.setTextColor(getContext().getResources().getColor(R.color.black));
            viewHolder.time.setTextColor(getContext().getResources().getColor(R.color.gray_838383));
            viewHolder.price.setTextColor(getContext().getResources().getColor(R.color.yellow_F0AE14));
            viewHolder.uselimit.setTextColor(getContext().getResources().getColor(R.color.gray_838383));
        }else{
            //过期
            viewHolder.leftline.setBackgroundResource(R.color.gray_C5C5C5);
            viewHolder.name.setTextColor(getContext().getResources().getColor(R.color.gray_CDCDCD));
            viewHolder.time.setTextColor(getContext().getResources().getColor(R.color.gray_CDCDCD));
            viewHolder.price.setTextColor(getContext().getResources().getColor(R.color.gray_CDCDCD));
            viewHolder.uselimit.setTextColor(getContext().getResources().getColor(R.color.gray_CDCDCD));
        }

        // The click is taken on itemlay rather than on the holder's root view.
        viewHolder.itemlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                // Appending "" sends the id as a String extra, so the detail screen has to read it
                // as a string.
                intentBuild.getIntent().putExtra("user_coupon_id",bean.getId()+"");
                intentBuild.toOtherPage(getContext(), CouponDetailActivity.class,100);
            }
        });
    }

    /**
     * ButterKnife fills these package-private fields by id in the constructor.
     */
    static class CouponViewHolder extends MyBaseViewHolder{
        @BindView(R.id.leftline)
        ImageView leftline;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.uselimit)
        TextView uselimit;
        @BindView(R.id.itemlay)
        LinearLayout itemlay;

        public CouponViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
