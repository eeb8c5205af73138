/*
 * Fills ShoppingCartActivity's annotated view fields from its layout and points four clickable
 * views at its onViewClicked; unbind later clears those fields and click listeners. The four views
 * are kept in fields for that purpose.
 */
package com.zenvizo.homefix.shopping;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the target and the four clickable views so unbind can detach their listeners.
 */
public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  private View view2131230844;

  private View view2131231534;

  private View view2131230880;

  private View view2131230969;

  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView or no views
    // will be found.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the given description in its message, when the id is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230844 = view;
    // A debouncing listener drops repeated clicks that arrive before the first is handled, so a
    // quick double tap does not finish or navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnadd, "field 'btnadd' and method 'onViewClicked'");
    target.btnadd = Utils.castView(view, R.id.btnadd, "field 'btnadd'", Button.class);
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nogoodslay = Utils.findRequiredViewAsType(source, R.id.nogoodslay, "field 'nogoodslay'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.selectall, "field 'selectall' and method 'onViewClicked'");
    target.selectall = Utils.castView(view, R.id.selectall, "field 'selectall'", TextView.class);
    view2131231534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmtopay, "field 'confirmtopay' and method 'onViewClicked'");
    target.confirmtopay = Utils.castView(view, R.id.confirmtopay, "field 'confirmtopay'", Button.class);
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // unbind may run only once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.btnadd = null;
    target.nogoodslay = null;
    target.listview = null;
    target.smartrefresh = null;
    target.selectall = null;
    target.total = null;
    target.confirmtopay = null;

    // Removing the listeners stops the views from still pointing at the activity through their
    // click handlers.
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131231534.setOnClickListener(null);
    view2131231534 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
  }
}
