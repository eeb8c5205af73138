/*
 * Binds DiscountCouponActivity's five annotated views from the given source view and routes clicks
 * on back to the activity's no-argument onViewClicked. unbind nulls those fields and detaches the
 * listener. The one-argument constructor uses the window's decor view as the source, so the layout
 * must already be set.
 */
package com.zenvizo.homefix.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DiscountCouponActivity_ViewBinding implements Unbinder {
  private DiscountCouponActivity target;

  /**
   * Kept so unbind can still detach the back listener after the activity's back field has been
   * cleared.
   */
  private View backClickView;

  @UiThread
  public DiscountCouponActivity_ViewBinding(DiscountCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountCouponActivity_ViewBinding(final DiscountCouponActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores a repeat click made before the first one is handled, so a
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class)
;
    target.nodataview = Utils.findRequiredViewAsType(source, R.id.nodataview, "field 'nodataview'", TextView.class)
;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class)
;
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class)
;
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCouponActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.nodataview = null;
    target.listview = null;
    target.smartrefresh = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
