/*
 * Connects a DialogLicense to the views in its window. It looks up two check boxes, two clickable
 * text views and two more text views by id, and stores each in the dialog's matching field. Clicks
 * on agree and refuse both go to the dialog's single onViewClicked handler. The constructor does
 * every lookup at once, so the layout must already be in the window; a missing or wrongly typed
 * view makes ButterKnife throw. unbind reverses all of this once and throws on a second call.
 */
package com.zenvizo.homefix.customerview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class DialogLicense_ViewBinding implements Unbinder {
  private DialogLicense target;

  /**
   * Holds the agree view only so unbind can detach its click listener later.
   */
  private View view2131230783;

  private View view2131231335;

  public DialogLicense_ViewBinding(DialogLicense target) {
    // Searches from the window's decor view, so every id inside the dialog's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public DialogLicense_ViewBinding(final DialogLicense target, View source) {
    this.target = target;

    View view;
    target.appinfo = Utils.findRequiredViewAsType(source, R.id.appinfo, "field 'appinfo'", CheckBox.class);
    target.pushinfo = Utils.findRequiredViewAsType(source, R.id.pushinfo, "field 'pushinfo'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
    view2131230783 = view;
    // Debouncing collapses rapid repeat taps; agree and refuse share one handler, which must tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse, "field 'refuse' and method 'onViewClicked'");
    target.refuse = Utils.castView(view, R.id.refuse, "field 'refuse'", TextView.class);
    view2131231335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomtext = Utils.findRequiredViewAsType(source, R.id.bottomtext, "field 'bottomtext'", TextView.class);
    target.getuiPrivacy = Utils.findRequiredViewAsType(source, R.id.getuiPrivacy, "field 'getuiPrivacy'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogLicense target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appinfo = null;
    target.pushinfo = null;
    target.agree = null;
    target.refuse = null;
    target.bottomtext = null;
    target.getuiPrivacy = null;

    // Clearing the listeners on the kept views stops them from holding the dialog through the
    // anonymous classes after unbinding.
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131231335.setOnClickListener(null);
    view2131231335 = null;
  }
}
