/*
 * Binds RepairCaseActivity's header, refresh layout, list and two buttons to the activity's
 * fields. Clicks on back, freesize and repaircaseCheck all go to the one onViewClicked, which has
 * to tell them apart by view id. The constructor does every lookup in one pass. unbind reverses
 * that work exactly once: it clears the same fields and detaches the three listeners kept here.
 */
package com.zenvizo.homefix.mainpage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RepairCaseActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks bindings that are already
   * cleared.
   */
  private RepairCaseActivity target;

  /**
   * Holds the back view so unbind can remove its click listener. freesize and repaircaseCheck are
   * held the same way in the next two fields.
   */
  private View view7f08048a;

  private View view7f0804a5;

  private View view7f0804a6;

  public RepairCaseActivity_ViewBinding(RepairCaseActivity target) {
    // Searches from the window's decor view, so the activity must have called setContentView
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RepairCaseActivity_ViewBinding(final RepairCaseActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f08048a = view;
    // Debounced: a click that arrives before the previous debounced click has been handled is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view itself, which is how onViewClicked can tell the three views
        // apart.
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.freesize, "field 'freesize' and method 'onViewClicked'");
    target.freesize = Utils.castView(view, R.id.freesize, "field 'freesize'", Button.class);
    view7f0804a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.repaircase_check, "field 'repaircaseCheck' and method 'onViewClicked'");
    target.repaircaseCheck = Utils.castView(view, R.id.repaircase_check, "field 'repaircaseCheck'", Button.class);
    view7f0804a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RepairCaseActivity target = this.target;
    // A second unbind fails here rather than dereferencing view fields the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.smartrefresh = null;
    target.recycleview = null;
    target.freesize = null;
    target.repaircaseCheck = null;

    // Removing the listener drops the anonymous class's reference to target. The kept view is then
    // released.
    view7f08048a.setOnClickListener(null);
    view7f08048a = null;
    view7f0804a5.setOnClickListener(null);
    view7f0804a5 = null;
    view7f0804a6.setOnClickListener(null);
    view7f0804a6 = null;
  }
}
