/*
 * Binds LoginActivity's annotated view fields and its click handler by looking up each view by id
 * under a root view and assigning it to the activity, then undoes all of this in unbind. Each
 * clickable view gets a debouncing listener that forwards to onViewClicked, and is also kept in a
 * private field so unbind can remove that listener later. The constructor must run after the
 * activity's content view is set, because the lookups search the window's views.
 */
package com.zenvizo.homefix;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private LoginActivity target;

  /**
   * Held only so unbind can detach their click listeners.
   */
  private View backView;
  private View registerView;
  private View getVerifyCodeView;
  private View loginView;
  private View usePssdLoginView;
  private View forgetPssdView;
  private View areaCodeView;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's current layout.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous one's
    // frame has passed, then hands the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
    target.verifycode = Utils.findRequiredViewAsType(source, R.id.verifycode, "field 'verifycode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getverifycode, "field 'getverifycode' and method 'onViewClicked'");
    target.getverifycode = Utils.castView(view, R.id.getverifycode, "field 'getverifycode'", TextView.class);
    getVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usepssdlogin, "field 'usepssdlogin' and method 'onViewClicked'");
    target.usepssdlogin = Utils.castView(view, R.id.usepssdlogin, "field 'usepssdlogin'", TextView.class);
    usePssdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verifycodelay = Utils.findRequiredViewAsType(source, R.id.verifycodelay, "field 'verifycodelay'", LinearLayout.class);
    target.pssd = Utils.findRequiredViewAsType(source, R.id.pssd, "field 'pssd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgetpssd, "field 'forgetpssd' and method 'onViewClicked'");
    target.forgetpssd = Utils.castView(view, R.id.forgetpssd, "field 'forgetpssd'", TextView.class);
    forgetPssdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areacode, "field 'areacode' and method 'onViewClicked'");
    target.areacode = Utils.castView(view, R.id.areacode, "field 'areacode'", TextView.class);
    areaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Prevents unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.register = null;
    target.tel = null;
    target.verifycode = null;
    target.getverifycode = null;
    target.login = null;
    target.usepssdlogin = null;
    target.verifycodelay = null;
    target.pssd = null;
    target.forgetpssd = null;
    target.areacode = null;

    // Listeners are detached so the views stop holding the anonymous classes, which capture the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    usePssdLoginView.setOnClickListener(null);
    usePssdLoginView = null;
    forgetPssdView.setOnClickListener(null);
    forgetPssdView = null;
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
  }
}
