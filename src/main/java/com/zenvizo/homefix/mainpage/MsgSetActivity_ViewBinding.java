/*
 * Wires MsgSetActivity's view fields to views found by id under a source view, and routes taps on
 * the back button and the three switches to onViewClicked. The tapped view is passed along so that
 * its id picks the action. unbind reverses this by clearing the fields and the four click
 * listeners, and it may run only once per binding.
 */
package com.zenvizo.homefix.mainpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class MsgSetActivity_ViewBinding implements Unbinder {
  private MsgSetActivity target;

  /**
   * Views that received click listeners are kept here so unbind can detach them later.
   */
  private View backView;

  private View allMsgView;

  private View orderMsgView;

  private View actionMsgView;

  @UiThread
  public MsgSetActivity_ViewBinding(MsgSetActivity target) {
    // Uses the window's decor view as the root to search, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgSetActivity_ViewBinding(final MsgSetActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field and method when the id is
    // missing, instead of leaving the field null; the same view both fills back and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a second tap that arrives in quick succession, so a fast
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.topbarlay = Utils.findRequiredViewAsType(source, R.id.topbarlay, "field 'topbarlay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_allmsg, "field 'switchAllmsg' and method 'onViewClicked'");
    target.switchAllmsg = Utils.castView(view, R.id.switch_allmsg, "field 'switchAllmsg'", ImageView.class);
    allMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_ordermsg, "field 'switchOrdermsg' and method 'onViewClicked'");
    target.switchOrdermsg = Utils.castView(view, R.id.switch_ordermsg, "field 'switchOrdermsg'", ImageView.class);
    orderMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_actionmsg, "field 'switchActionmsg' and method 'onViewClicked'");
    target.switchActionmsg = Utils.castView(view, R.id.switch_actionmsg, "field 'switchActionmsg'", ImageView.class);
    actionMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgSetActivity target = this.target;
    // Clearing target first makes a second unbind call throw rather than run again on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.topbarlay = null;
    target.switchAllmsg = null;
    target.switchOrdermsg = null;
    target.switchActionmsg = null;

    backView.setOnClickListener(null);
    backView = null;
    allMsgView.setOnClickListener(null);
    allMsgView = null;
    orderMsgView.setOnClickListener(null);
    orderMsgView = null;
    actionMsgView.setOnClickListener(null);
    actionMsgView = null;
  }
}
