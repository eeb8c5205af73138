/*
 * ButterKnife binding for FragShopping: the constructor looks up each required view by id, assigns
 * it to the fragment's field and, for search, icon and downicon, attaches a debounced click
 * listener that forwards to onViewClicked. unbind nulls every field and detaches those three
 * listeners, and can run only once.
 */
package com.zenvizo.homefix.shopping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragShopping_ViewBinding implements Unbinder {
  private FragShopping target;

  /**
   * Kept so unbind can remove the click listeners it set, even after the target's own fields have
   * been nulled.
   */
  private View searchClick;
  private View iconClick;
  private View downiconClick;

  @UiThread
  public FragShopping_ViewBinding(final FragShopping target, android.view.View source) {
    this.target = target;

    View view;
    // Clickable views are looked up untyped and then cast, since the same View becomes both the
    // field value and the listener source; a missing id or a wrong type throws with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchClick = view;
    // Debounced so rapid repeat taps do not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onViewClicked'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", ImageView.class);
    iconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.msgpoint = Utils.findRequiredViewAsType(source, R.id.msgpoint, "field 'msgpoint'", ImageView.class);
    target.messagelay = Utils.findRequiredViewAsType(source, R.id.messagelay, "field 'messagelay'", FrameLayout.class);
    target.recycleviewTabbar = Utils.findRequiredViewAsType(source, R.id.recycleview_tabbar, "field 'recycleviewTabbar'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.downicon, "field 'downicon' and method 'onViewClicked'");
    target.downicon = Utils.castView(view, R.id.downicon, "field 'downicon'", ImageView.class);
    downiconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.tabbaylay = Utils.findRequiredViewAsType(source, R.id.tabbaylay, "field 'tabbaylay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragShopping target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.icon = null;
    target.msgpoint = null;
    target.messagelay = null;
    target.recycleviewTabbar = null;
    target.downicon = null;
    target.recycleview = null;
    target.smartrefresh = null;
    target.tabbaylay = null;

    // Detaching the listeners drops their references to target, so the views no longer reach the
    // fragment.
    searchClick.setOnClickListener(null);
    searchClick = null;
    iconClick.setOnClickListener(null);
    iconClick = null;
    downiconClick.setOnClickListener(null);
    downiconClick = null;
  }
}
