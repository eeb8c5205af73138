/*
 * A bottom sheet listing the user's coupons for an order. The caller fills it with setList and
 * sets the order total with setTotalPrice. Tapping a coupon checks the coupon's minimum spend
 * against that total, then either reports the coupon and closes or shows a toast and stays open. A
 * separate row reports that no coupon is wanted, and the close icon only dismisses.
 */
package com.zenvizo.homefix.customerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.data.bean.shopping.BeanResponseConfirmOrder;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.shopping.adapter.AdapterDisountCoupon;
import com.zenvizo.utils.LinearDecoration;

import java.util.ArrayList;
import java.util.List;

public class DialogDiscountCoupon extends BaseDialog implements AdapterDisountCoupon.ItemSelectListener{
    /**
     * The adapter receives this same list instance, so the list must be changed in place rather
     * than replaced.
     */
    private List<BeanResponseConfirmOrder.DataBean.UserCouponListBean> list = new ArrayList<>();
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * The total starts at 0, so any coupon with a positive minimum is refused until setTotalPrice
     * is called.
     */
    private double totalPrice = 0;
    @BindView(R.id.itemcoupon)
    TextView itemcoupon;
    private NoneuseCouponListner listner;
    private CouponSelectListener selectListener;

    public DialogDiscountCoupon(Context context) {
        super(context);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initParams() {
        super.initParams();
        this.setGravity(Gravity.BOTTOM);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setCurrentAnimation(BOTTOM_WINDOW_ANIMATION);
    }

    @Override
    void initContent() {
        setContentView(R.layout.dialog_discountcoupon);
    }

    private void initView(){
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDecoration linearDecoration = new LinearDecoration(0,0,0
                ,0.5f,0.5f,getContext());
        recycleview.addItemDecoration(linearDecoration);
        AdapterDisountCoupon adapter = new AdapterDisountCoupon(list,getContext());
        adapter.setItemSelectListener(this);
        recycleview.setAdapter(adapter);
        recycleview.setNestedScrollingEnabled(false);
        recycleview.setHasFixedSize(true);
    }

    public void setList(List<BeanResponseConfirmOrder.DataBean.UserCouponListBean> list){
        // clear and addAll keep the adapter's list instance, and the notify then redraws every
        // row.
        this.list.clear();
        this.list.addAll(list);
        recycleview.getAdapter().notifyDataSetChanged();
    }
    public void setTotalPrice(double totalPrice){
        this.totalPrice = totalPrice;
    }
    /**
     * This returns the live list that the adapter also reads, not a copy.
     */
    public List<BeanResponseConfirmOrder.DataBean.UserCouponListBean> getList(){
        return list;
    }

    @OnClick({R.id.close, R.id.itemcoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itemcoupon:
                if(listner!=null){
                    listner.NoneuseCouponEnent();
                }
                break;
        }
        // The close icon has no case and only dismisses; the no-coupon row reports first and then
        // dismisses too.
        this.dismiss();
    }

    @Override
    public void onItemtSelectEvent(int position) {
        // A null or empty minimum counts as "0", so such a coupon is accepted for any total that
        // is not negative.
        String meetPrice = list.get(position).getMeet_price()!=null&&!list.get(position).getMeet_price().equals("")?
                list.get(position).getMeet_price():"0";
        // A minimum that is not a number makes parseDouble throw NumberFormatException.
        double price = Double.parseDouble(meetPrice);
        // Equal amounts pass: with a minimum of 100, a total of 100 uses the coupon and a total of
        // 80 is refused.
        if(totalPrice<price){//总价小于使用满足条件
            ToastUtils.getInstance().makeText(getContext().getString(R.string.cannotUseCoupon)).show();
            return;
        }
        if(selectListener!=null){
            selectListener.CouponSelectEvent(list.get(position));
        }
        this.dismiss();
    }

    public void setCouponSelectListener(CouponSelectListener listener){
        this.selectListener = listener;
    }

    public void setNoneuseCouponListner(NoneuseCouponListner listner){
        this.listner = listner;
    }

    public interface CouponSelectListener{
        void CouponSelectEvent(BeanResponseConfirmOrder.DataBean.UserCouponListBean couponBean);
    }
    public interface NoneuseCouponListner{
        void NoneuseCouponEnent();
    }
}
