/*
 * Binds a DialogPayType to its window by finding the close icon and the list view by id and
 * storing both in the dialog. Debounced clicks on the close icon go to the dialog's onViewClicked.
 * Row taps are not wired here; the dialog sets its own item listener after binding. unbind clears
 * both fields and the listener once and throws if called again.
 */
package com.zenvizo.homefix.customerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class DialogPayType_ViewBinding implements Unbinder {
  private DialogPayType target;

  /**
   * Kept only so unbind can detach the close icon's listener.
   */
  private View view2131230783;

  public DialogPayType_ViewBinding(DialogPayType target) {
    // Searches the dialog's decor view, so the content must already be in the window when binding
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DialogPayType_ViewBinding(final DialogPayType target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    DialogPayType target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.listview = null;

    view2131230783.setOnClickListener(null);
    view2131230783 = null;
  }
}
