/*
 * Connects the stripe image, the four texts and the clickable container of a coupon row holder to
 * their views, and releases them on unbind. The constructor finds each view by id in the source
 * view and casts it to ImageView, TextView or LinearLayout. If the id is missing or the type does
 * not match, it throws.
 */
package com.zenvizo.homefix.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterMineDiscountCoupon$CouponViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null to mark the bindings as cleared.
   */
  private AdapterMineDiscountCoupon.CouponViewHolder target;

  public AdapterMineDiscountCoupon$CouponViewHolder_ViewBinding(
      AdapterMineDiscountCoupon.CouponViewHolder target, View source) {
    this.target = target;

    target.leftline = Utils.findRequiredViewAsType(source, R.id.leftline, "field 'leftline'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.uselimit = Utils.findRequiredViewAsType(source, R.id.uselimit, "field 'uselimit'", TextView.class);
    target.itemlay = Utils.findRequiredViewAsType(source, R.id.itemlay, "field 'itemlay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterMineDiscountCoupon.CouponViewHolder target = this.target;
    // The null check comes before clearing, so calling unbind a second time throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftline = null;
    target.name = null;
    target.time = null;
    target.price = null;
    target.uselimit = null;
    target.itemlay = null;
  }
}
