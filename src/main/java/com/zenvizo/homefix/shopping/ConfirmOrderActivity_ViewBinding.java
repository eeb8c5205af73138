/*
 * Connects the view fields of ConfirmOrderActivity to views found by id, and routes clicks on
 * seven of them to its onViewClicked. The constructor looks up each view, checks its type and
 * assigns the field; the clickable views are also kept in fields here so unbind can remove their
 * listeners. unbind clears every field and listener once and refuses a second call.
 */
package com.zenvizo.homefix.shopping;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ConfirmOrderActivity target;

  /**
   * Each stored view is a clickable view whose listener unbind must remove.
   */
  private View view2131230805;

  private View view2131231765;

  private View view2131230844;

  private View view2131231063;

  private View view2131231403;

  private View view2131231213;

  private View view2131230882;

  /**
   * Uses the window's decor view as the root, so every id is searched across the activity's whole
   * content; the layout must already be set.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field when the id is missing or the view has
   * another type, so the layout and the fields must stay in step.
   */
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230844 = view;
    // The debouncing listener drops a click that follows too closely on the previous one, then
    // passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call and need no stored reference.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addaddr, "field 'addaddr' and method 'onViewClicked'");
    target.addaddr = Utils.castView(view, R.id.addaddr, "field 'addaddr'", TextView.class);
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usecoupons, "field 'usecoupons' and method 'onViewClicked'");
    target.usecoupons = Utils.castView(view, R.id.usecoupons, "field 'usecoupons'", TextView.class);
    view2131231765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftnotes, "field 'leftnotes' and method 'onViewClicked'");
    target.leftnotes = Utils.castView(view, R.id.leftnotes, "field 'leftnotes'", EditText.class);
    view2131231213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalprice = Utils.findRequiredViewAsType(source, R.id.totalprice, "field 'totalprice'", TextView.class);
    target.couponprice = Utils.findRequiredViewAsType(source, R.id.couponprice, "field 'couponprice'", TextView.class);
    target.realpay = Utils.findRequiredViewAsType(source, R.id.realpay, "field 'realpay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paytype, "field 'paytype' and method 'onViewClicked'");
    target.paytype = Utils.castView(view, R.id.paytype, "field 'paytype'", TextView.class);
    view2131231403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalpricebottom = Utils.findRequiredViewAsType(source, R.id.totalpricebottom, "field 'totalpricebottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnconfirmtopay, "field 'btnconfirmtopay' and method 'onViewClicked'");
    target.btnconfirmtopay = Utils.castView(view, R.id.btnconfirmtopay, "field 'btnconfirmtopay'", Button.class);
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.addaddr = null;
    target.edit = null;
    target.usecoupons = null;
    target.leftnotes = null;
    target.totalprice = null;
    target.couponprice = null;
    target.realpay = null;
    target.paytype = null;
    target.totalpricebottom = null;
    target.btnconfirmtopay = null;
    target.recycleview = null;
    target.smartrefresh = null;

    // Removing each listener drops its hold on the activity; the stored view is then released.
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231765.setOnClickListener(null);
    view2131231765 = null;
    view2131231213.setOnClickListener(null);
    view2131231213 = null;
    view2131231403.setOnClickListener(null);
    view2131231403 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
  }
}
