/*
 * Binds views from the order detail layout to fields of a ShoppingOrderDetailActivity and sends
 * clicks on four of them to its onViewClicked method. The constructor finds each view by id under
 * a root view, checks its class and stores it on the activity. For the four clickable views it
 * also keeps the view privately and attaches a debouncing listener. unbind undoes this by clearing
 * every activity field and detaching those four listeners, and it may run only once per binding.
 */
package com.zenvizo.homefix.shopping;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShoppingOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null and uses that null to reject a second
   * call.
   */
  private ShoppingOrderDetailActivity target;

  /**
   * These four fields keep the clickable views so unbind can still reach them to remove listeners
   * after the activity's own fields are cleared.
   */
  private View view7f08007c;

  private View view7f0800f9;

  private View view7f0800f8;

  private View view7f0800b5;

  public ShoppingOrderDetailActivity_ViewBinding(ShoppingOrderDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingOrderDetailActivity_ViewBinding(final ShoppingOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing; the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f08007c = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a reset posted to the
    // main thread runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four buttons share this one handler; the passed view is the only thing that tells
        // which was pressed.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines lookup and cast; a view of another class raises an
    // IllegalStateException naming the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.ordernumber = Utils.findRequiredViewAsType(source, R.id.ordernumber, "field 'ordernumber'", TextView.class);
    target.ordertime = Utils.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
    target.childitemlay = Utils.findRequiredViewAsType(source, R.id.childitemlay, "field 'childitemlay'", LinearLayout.class);
    target.usecoupon = Utils.findRequiredViewAsType(source, R.id.usecoupon, "field 'usecoupon'", TextView.class);
    target.releasenote = Utils.findRequiredViewAsType(source, R.id.releasenote, "field 'releasenote'", TextView.class);
    target.totalprice = Utils.findRequiredViewAsType(source, R.id.totalprice, "field 'totalprice'", TextView.class);
    target.couponprice = Utils.findRequiredViewAsType(source, R.id.couponprice, "field 'couponprice'", TextView.class);
    target.realpay = Utils.findRequiredViewAsType(source, R.id.realpay, "field 'realpay'", TextView.class);
    target.paytypeicon = Utils.findRequiredViewAsType(source, R.id.paytypeicon, "field 'paytypeicon'", ImageView.class);
    target.paytypetext = Utils.findRequiredViewAsType(source, R.id.paytypetext, "field 'paytypetext'", TextView.class);
    target.paytypelay = Utils.findRequiredViewAsType(source, R.id.paytypelay, "field 'paytypelay'", LinearLayout.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.totaltext = Utils.findRequiredViewAsType(source, R.id.totaltext, "field 'totaltext'", TextView.class);
    target.totalpricebottom = Utils.findRequiredViewAsType(source, R.id.totalpricebottom, "field 'totalpricebottom'", TextView.class);
    // Same pattern as back: find, cast to Button, keep in a private field, then attach the shared
    // debounced handler.
    view = Utils.findRequiredView(source, R.id.confirmtopay, "field 'confirmtopay' and method 'onViewClicked'");
    target.confirmtopay = Utils.castView(view, R.id.confirmtopay, "field 'confirmtopay'", Button.class);
    view7f0800f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmreceive, "field 'confirmreceive' and method 'onViewClicked'");
    target.confirmreceive = Utils.castView(view, R.id.confirmreceive, "field 'confirmreceive'", Button.class);
    view7f0800f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelorder, "field 'cancelorder' and method 'onViewClicked'");
    target.cancelorder = Utils.castView(view, R.id.cancelorder, "field 'cancelorder'", Button.class);
    view7f0800b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like every lookup here, this needs the id to exist in the layout, otherwise construction
    // stops with an exception and later fields stay unset.
    target.paytypeitemlay = Utils.findRequiredViewAsType(source, R.id.paytypeitemlay, "field 'paytypeitemlay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingOrderDetailActivity target = this.target;
    // A second unbind fails fast here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above holds even if a later step throws.
    this.target = null;

    // Nulling the activity fields lets the views be released while the activity object itself may
    // still be referenced.
    target.back = null;
    target.title = null;
    target.name = null;
    target.tel = null;
    target.address = null;
    target.ordernumber = null;
    target.ordertime = null;
    target.childitemlay = null;
    target.usecoupon = null;
    target.releasenote = null;
    target.totalprice = null;
    target.couponprice = null;
    target.realpay = null;
    target.paytypeicon = null;
    target.paytypetext = null;
    target.paytypelay = null;
    target.smartrefresh = null;
    target.totaltext = null;
    target.totalpricebottom = null;
    target.confirmtopay = null;
    target.confirmreceive = null;
    target.cancelorder = null;
    target.paytypeitemlay = null;

    // Each listener captures the activity, so the listeners are removed as well as the view
    // references dropped.
    view7f08007c.setOnClickListener(null);
    view7f08007c = null;
    view7f0800f9.setOnClickListener(null);
    view7f0800f9 = null;
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
  }
}
