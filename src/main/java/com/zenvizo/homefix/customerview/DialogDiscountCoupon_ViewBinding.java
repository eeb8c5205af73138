/*
 * ButterKnife binder for the coupon dialog: it fetches the close icon, the list and the no-coupon
 * row from the dialog's view tree into the dialog's fields. It wires the icon and the row to
 * onViewClicked through debouncing listeners, and unbind clears both the fields and the listeners.
 */
package com.zenvizo.homefix.customerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class DialogDiscountCoupon_ViewBinding implements Unbinder {
  private DialogDiscountCoupon target;

  /**
   * These views are held only so unbind can remove the click listeners attached to them.
   */
  private View closeView;
  private View itemcouponView;

  /**
   * The whole decor view of the dialog's window is used as the search root.
   */
  public DialogDiscountCoupon_ViewBinding(DialogDiscountCoupon target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogDiscountCoupon_ViewBinding(final DialogDiscountCoupon target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list has no click handler, so only its field is assigned.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.itemcoupon, "field 'itemcoupon' and method 'onViewClicked'");
    target.itemcoupon = Utils.castView(view, R.id.itemcoupon, "field 'itemcoupon'", TextView.class);
    itemcouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogDiscountCoupon target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.recycleview = null;
    target.itemcoupon = null;

    closeView.setOnClickListener(null);
    closeView = null;
    itemcouponView.setOnClickListener(null);
    itemcouponView = null;
  }
}
