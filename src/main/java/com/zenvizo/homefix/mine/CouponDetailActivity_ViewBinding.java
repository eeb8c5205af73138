/*
 * Connects CouponDetailActivity to its layout. The two-argument constructor looks up each
 * annotated view in the source view, stores it in the activity's fields and attaches click
 * listeners for back and shop-now; unbind later reverses all of this. The one-argument constructor
 * takes the activity window's decor view as the source, so setContentView must already have run.
 */
package com.zenvizo.homefix.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.X5WebView;

public class CouponDetailActivity_ViewBinding implements Unbinder {
  private CouponDetailActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View backClickView;
  private View btnShoppingNowClickView;

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no view with this id. A
    // layout change that drops the id therefore fails when binding, not later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so one double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class)
;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.commoncoupon = Utils.findRequiredViewAsType(source, R.id.commoncoupon, "field 'commoncoupon'", TextView.class)
;
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class)
;
    target.uselimit = Utils.findRequiredViewAsType(source, R.id.uselimit, "field 'uselimit'", TextView.class)
;
    view = Utils.findRequiredView(source, R.id.btnshoppingnow, "field 'btnshoppingnow' and method 'onViewClicked'");
    target.btnshoppingnow = Utils.castView(view, R.id.btnshoppingnow, "field 'btnshoppingnow'", Button.class);
    btnShoppingNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
    target.userknowntitle = Utils.findRequiredViewAsType(source, R.id.userknowntitle, "field 'userknowntitle'", TextView.class)
;
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailActivity target = this.target;
    // Clearing target first makes any second unbind fail with this exception rather than repeat
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.name = null;
    target.time = null;
    target.commoncoupon = null;
    target.price = null;
    target.uselimit = null;
    target.btnshoppingnow = null;
    target.webview = null;
    target.userknowntitle = null;

    // Detaching the listeners releases the anonymous listener classes, which hold the activity
    // reference.
    backClickView.setOnClickListener(null);
    backClickView = null;
    btnShoppingNowClickView.setOnClickListener(null);
    btnShoppingNowClickView = null;
  }
}
