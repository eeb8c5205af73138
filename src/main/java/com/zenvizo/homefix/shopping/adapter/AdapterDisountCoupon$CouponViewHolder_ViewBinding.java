/*
 * Binds the single coupon text view of a discount-coupon row to its view holder, and clears it
 * again later. unbind must follow the constructor and can succeed only once.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterDisountCoupon$CouponViewHolder_ViewBinding implements Unbinder {
  private AdapterDisountCoupon.CouponViewHolder target;

  public AdapterDisountCoupon$CouponViewHolder_ViewBinding(
      AdapterDisountCoupon.CouponViewHolder target, View source) {
    this.target = target;

    target.itemcoupon = Utils.findRequiredViewAsType(source, R.id.itemcoupon, "field 'itemcoupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDisountCoupon.CouponViewHolder target = this.target;
    // A repeat unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemcoupon = null;
  }
}
