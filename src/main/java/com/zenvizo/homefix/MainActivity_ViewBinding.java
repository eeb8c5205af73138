/*
 * Binds MainActivity's container and its four tab TextViews by id and routes clicks on the tabs to
 * onViewClicked. The constructor fills the target's fields and keeps the clicked views so unbind
 * can detach their listeners and clear every reference.
 */
package com.zenvizo.homefix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View mainpageClickView;
  private View serviceClickView;
  private View storeClickView;
  private View mineClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout, with the quoted field name
    // in the error message.
    target.replacelay = Utils.findRequiredViewAsType(source, R.id.replacelay, "field 'replacelay'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mainpage, "field 'mainpage' and method 'onViewClicked'");
    target.mainpage = Utils.castView(view, R.id.mainpage, "field 'mainpage'", TextView.class);
    mainpageClickView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onViewClicked'");
    target.service = Utils.castView(view, R.id.service, "field 'service'", TextView.class);
    serviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store, "field 'store' and method 'onViewClicked'");
    target.store = Utils.castView(view, R.id.store, "field 'store'", TextView.class);
    storeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine, "field 'mine' and method 'onViewClicked'");
    target.mine = Utils.castView(view, R.id.mine, "field 'mine'", TextView.class);
    mineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replacelay = null;
    target.mainpage = null;
    target.service = null;
    target.store = null;
    target.mine = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    mainpageClickView.setOnClickListener(null);
    mainpageClickView = null;
    serviceClickView.setOnClickListener(null);
    serviceClickView = null;
    storeClickView.setOnClickListener(null);
    storeClickView = null;
    mineClickView.setOnClickListener(null);
    mineClickView = null;
  }
}
