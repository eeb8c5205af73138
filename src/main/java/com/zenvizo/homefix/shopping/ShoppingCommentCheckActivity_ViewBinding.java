/*
 * Connects ShoppingCommentCheckActivity's view fields to views looked up by id, and routes the
 * back button's click to onViewClicked. unbind reverses both steps. The constructor needs the
 * activity's layout to be set already, and unbind may run only once.
 */
package com.zenvizo.homefix.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.RatingBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShoppingCommentCheckActivity_ViewBinding implements Unbinder {
  private ShoppingCommentCheckActivity target;

  /**
   * Keeps the back view so unbind can detach its click listener later.
   */
  private View view7f08007c;

  public ShoppingCommentCheckActivity_ViewBinding(ShoppingCommentCheckActivity target) {
    // Searches from the window's decor view, so every bound view must be in the activity's current
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCommentCheckActivity_ViewBinding(ShoppingCommentCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.back is not found; the string names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f08007c = view;
    // DebouncingOnClickListener ignores further taps that arrive before it re-enables after
    // handling one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is missing or if the view is not an instance of the given
    // class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.recycleviewimg = Utils.findRequiredViewAsType(source, R.id.recycleviewimg, "field 'recycleviewimg'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCommentCheckActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.icon = null;
    target.ratingbar = null;
    target.comment = null;
    target.recycleviewimg = null;
    target.smartrefresh = null;

    // Removing the listener drops its reference to the activity, along with the cleared fields
    // above.
    view7f08007c.setOnClickListener(null);
    view7f08007c = null;
  }
}
