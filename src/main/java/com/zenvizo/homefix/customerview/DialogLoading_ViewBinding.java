/*
 * Finds the ImageView with id icon in a DialogLoading window and stores it in the dialog's icon
 * field, throwing if the view is missing or is not an ImageView; unbind clears that field once and
 * throws if called again.
 */
package com.zenvizo.homefix.customerview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class DialogLoading_ViewBinding implements Unbinder {
  private DialogLoading target;

  public DialogLoading_ViewBinding(DialogLoading target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogLoading_ViewBinding(DialogLoading target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogLoading target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
  }
}
