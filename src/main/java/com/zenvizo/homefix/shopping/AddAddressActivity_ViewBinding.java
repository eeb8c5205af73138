/*
 * Connects AddAddressActivity's fields to the views in its layout. Clicks on back, area,
 * setdefault, store and areacode go to onViewClicked with the tapped view, and the activity tells
 * them apart by id. Each clickable view is kept in its own field, so unbind can remove its
 * listener after the activity's fields are nulled. title, name, tel and addressdetail are only
 * looked up. unbind works once; a second call throws IllegalStateException.
 */
package com.zenvizo.homefix.shopping;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * view7f08007c through view7f08006f each hold one clickable view, so unbind can detach its
   * listener.
   */
  private View view7f08007c;

  private View view7f08006d;

  private View view7f080376;

  private View view7f08033f;

  private View view7f08006f;

  /**
   * Binds against the decor view, which contains the content set by setContentView, so this must
   * run after setContentView for the ids to exist.
   */
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a View first, so one reference is cast into the field, stored and given its
    // listener; a missing id throws here.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f08007c = view;
    // Each listener passes the clicked view through, so the activity can tell the five views apart
    // by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups: these views get no listener and no stored reference beyond the activity's
    // field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onViewClicked'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    view7f08006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressdetail = Utils.findRequiredViewAsType(source, R.id.addressdetail, "field 'addressdetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setdefault, "field 'setdefault' and method 'onViewClicked'");
    target.setdefault = Utils.castView(view, R.id.setdefault, "field 'setdefault'", TextView.class);
    view7f08033f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store, "field 'store' and method 'onViewClicked'");
    target.store = Utils.castView(view, R.id.store, "field 'store'", Button.class);
    view7f080376 = view;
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
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.name = null;
    target.tel = null;
    target.area = null;
    target.addressdetail = null;
    target.setdefault = null;
    target.store = null;
    target.areacode = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view7f08007c.setOnClickListener(null);
    view7f08007c = null;
    view7f08006d.setOnClickListener(null);
    view7f08006d = null;
    view7f08033f.setOnClickListener(null);
    view7f08033f = null;
    view7f080376.setOnClickListener(null);
    view7f080376 = null;
    view7f08006f.setOnClickListener(null);
    view7f08006f = null;
  }
}
