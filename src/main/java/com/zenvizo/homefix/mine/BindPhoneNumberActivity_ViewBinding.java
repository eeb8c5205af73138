/*
 * Binds BindPhoneNumberActivity's seven view fields and sends clicks on back, getverifycode,
 * confirm and areacode to its onViewClicked. title, phonenumber and verifycode are only looked up
 * and cast. The clickable views are also kept here so unbind can detach their listeners. The
 * one-argument constructor searches the window's decor view, so the layout must be set first.
 * unbind clears the target's fields and may run only once.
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

public class BindPhoneNumberActivity_ViewBinding implements Unbinder {
  private BindPhoneNumberActivity target;

  /**
   * Holds the back view for unbind; the next three fields do the same for the other clickable
   * views.
   */
  private View view7f08007c;

  private View view7f080197;

  private View view7f0800f2;

  private View view7f08006f;

  public BindPhoneNumberActivity_ViewBinding(BindPhoneNumberActivity target) {
    // Searches the decor view, so binding must happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneNumberActivity_ViewBinding(final BindPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method from this text, if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f08007c = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot, for example, send two
    // code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The two input fields have no click handling and are only looked up.
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", EditText.class);
    target.verifycode = Utils.findRequiredViewAsType(source, R.id.verifycode, "field 'verifycode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getverifycode, "field 'getverifycode' and method 'onViewClicked'");
    target.getverifycode = Utils.castView(view, R.id.getverifycode, "field 'getverifycode'", TextView.class);
    view7f080197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view7f0800f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areacode, "field 'areacode' and method 'onViewClicked'");
    target.areacode = Utils.castView(view, R.id.areacode, "field 'areacode'", TextView.class);
    view7f08006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneNumberActivity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.phonenumber = null;
    target.verifycode = null;
    target.getverifycode = null;
    target.confirm = null;
    target.areacode = null;

    // Removing each listener stops the views from holding a reference to the closed activity.
    view7f08007c.setOnClickListener(null);
    view7f08007c = null;
    view7f080197.setOnClickListener(null);
    view7f080197 = null;
    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
    view7f08006f.setOnClickListener(null);
    view7f08006f = null;
  }
}
