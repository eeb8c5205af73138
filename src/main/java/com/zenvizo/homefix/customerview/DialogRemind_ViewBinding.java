/*
 * Binds a DialogRemind to its window by storing the content text view and the button. Debounced
 * button clicks go to the dialog's onViewClicked, which takes no arguments, so the clicked view is
 * dropped. Lookups throw if a view is missing or has the wrong type. unbind clears both fields and
 * the button listener once and throws if called again.
 */
package com.zenvizo.homefix.customerview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class DialogRemind_ViewBinding implements Unbinder {
  private DialogRemind target;

  /**
   * Kept only so unbind can detach the button's listener.
   */
  private View view2131230872;

  public DialogRemind_ViewBinding(DialogRemind target) {
    // Uses the decor view as the search root, so the dialog's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DialogRemind_ViewBinding(final DialogRemind target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the tapped view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DialogRemind target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.btn = null;

    view2131230872.setOnClickListener(null);
    view2131230872 = null;
  }
}
