/*
 * Binds OrderMsgActivity's toolbar, list and refresh-layout fields to views found by id and routes
 * back-button taps to onViewClicked. unbind clears those fields and the single click listener, and
 * throws if it is called a second time.
 */
package com.zenvizo.homefix.mainpage;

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

public class OrderMsgActivity_ViewBinding implements Unbinder {
  private OrderMsgActivity target;

  /**
   * Only the back button gets a listener, so it is the only view kept for unbind to detach.
   */
  private View backView;

  @UiThread
  public OrderMsgActivity_ViewBinding(OrderMsgActivity target) {
    // Searches from the window's decor view, which holds the layout once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMsgActivity_ViewBinding(final OrderMsgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on because back is the only clickable view bound here.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.righticon = Utils.findRequiredViewAsType(source, R.id.righticon, "field 'righticon'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.righticon = null;
    target.listview = null;
    target.smartrefresh = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
