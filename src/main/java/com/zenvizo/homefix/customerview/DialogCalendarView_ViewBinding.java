/*
 * ButterKnife binder for the calendar dialog: it looks up the required calendar widget in the
 * dialog's view tree and assigns it to the dialog's field, and unbind clears that field.
 */
package com.zenvizo.homefix.customerview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class DialogCalendarView_ViewBinding implements Unbinder {
  private DialogCalendarView target;

  public DialogCalendarView_ViewBinding(DialogCalendarView target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogCalendarView_ViewBinding(DialogCalendarView target, View source) {
    this.target = target;

    target.calendarview = Utils.findRequiredViewAsType(source, R.id.calendarview, "field 'calendarview'", MaterialCalendarView.class);
  }

  @Override
  public void unbind() {
    DialogCalendarView target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarview = null;
  }
}
