/*
 * ButterKnife binder for the city picker: it finds the cancel and confirm texts and both wheels in
 * the dialog's view tree and stores them in the dialog's fields. It also routes clicks on cancel
 * and confirm to onViewClicked, and unbind undoes all of this.
 */
package com.zenvizo.homefix.customerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.contrarywind.view.WheelView;

public class DialogCitySelect_ViewBinding implements Unbinder {
  private DialogCitySelect target;

  /**
   * These views are kept so unbind can detach the click listeners after the dialog's own fields
   * are cleared.
   */
  private View cancelView;
  private View confirmView;

  public DialogCitySelect_ViewBinding(DialogCitySelect target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogCitySelect_ViewBinding(final DialogCitySelect target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops a repeat tap that arrives while the previous one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wheelcity = Utils.findRequiredViewAsType(source, R.id.wheelcity, "field 'wheelcity'", WheelView.class);
    target.wheeltown = Utils.findRequiredViewAsType(source, R.id.wheeltown, "field 'wheeltown'", WheelView.class);
  }

  @Override
  public void unbind() {
    DialogCitySelect target = this.target;
    // This guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.confirm = null;
    target.wheelcity = null;
    target.wheeltown = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
