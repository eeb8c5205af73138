/*
 * Wires a DialogPayTypeService to its window. The list view is only stored. The confirm button and
 * the close icon are stored and given debounced click listeners that both call the dialog's
 * onViewClicked, which branches on view id. All lookups run once in the constructor and throw if a
 * view is missing or has the wrong type. unbind clears the fields and listeners once and throws on
 * a repeat call.
 */
package com.zenvizo.homefix.customerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class DialogPayTypeService_ViewBinding implements Unbinder {
  private DialogPayTypeService target;

  /**
   * Kept only so unbind can remove the confirm button's listener.
   */
  private View view2131231033;

  /**
   * Kept only so unbind can remove the close icon's listener.
   */
  private View view2131230783;

  public DialogPayTypeService_ViewBinding(DialogPayTypeService target) {
    // Uses the decor view as the search root, so views anywhere in the dialog window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public DialogPayTypeService_ViewBinding(final DialogPayTypeService target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.confirmbtn, "field 'confirmbtn' and method 'onViewClicked'");
    target.confirmbtn = Utils.castView(view, R.id.confirmbtn, "field 'confirmbtn'", TextView.class);
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogPayTypeService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any dialog code that still calls methods on them throws a
    // NullPointerException.
    target.listview = null;
    target.confirmbtn = null;
    target.close = null;

    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
  }
}
