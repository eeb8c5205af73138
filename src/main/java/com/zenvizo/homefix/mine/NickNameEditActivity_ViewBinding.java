/*
 * Attaches NickNameEditActivity's bound fields to views under a root view and sends clicks on back
 * and confirm to onViewClicked. unbind clears the fields and detaches both listeners, then marks
 * the binding done by nulling the target. The one-argument constructor searches the window's decor
 * view, so it needs the layout to be set first.
 */
package com.zenvizo.homefix.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class NickNameEditActivity_ViewBinding implements Unbinder {
  /**
   * A null here means unbind has already run.
   */
  private NickNameEditActivity target;

  private View backClickView;
  private View confirmClickView;

  public NickNameEditActivity_ViewBinding(NickNameEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NickNameEditActivity_ViewBinding(final NickNameEditActivity target, View source) {
    this.target = target;

    View view;
    // Throws if back is missing from the layout; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // Repeat taps in quick succession reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The edit field has no click handler, so it is found and cast in one step.
    target.nicknameedit = Utils.findRequiredViewAsType(source, R.id.nicknameedit, "field 'nicknameedit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NickNameEditActivity target = this.target;
    // A second call throws instead of touching the already nulled click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.nicknameedit = null;
    target.confirm = null;

    // Listeners are removed so the views stop referencing the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
