/*
 * Binds AddressManagerActivity's view fields and sends clicks on back, addaddressbtn and righttext
 * to its onViewClicked. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. Each clickable view is also kept in a field here so unbind can
 * detach its listener. unbind clears the target's fields and may run only once.
 */
package com.zenvizo.homefix.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  /**
   * Holds the back view so unbind can remove its click listener; the next two fields do the same
   * for the other clickable views.
   */
  private View view7f08007c;

  private View view7f080056;

  private View view7f080301;

  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    // Uses the decor view as the search root, which is why the activity calls ButterKnife.bind
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in this text, if the layout lacks the
    // id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f08007c = view;
    // The debouncing listener drops rapid repeat clicks before forwarding a click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in a single step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addaddressbtn, "field 'addaddressbtn' and method 'onViewClicked'");
    target.addaddressbtn = Utils.castView(view, R.id.addaddressbtn, "field 'addaddressbtn'", Button.class);
    view7f080056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noaddrlay = Utils.findRequiredViewAsType(source, R.id.noaddrlay, "field 'noaddrlay'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.righttext, "field 'righttext' and method 'onViewClicked'");
    target.righttext = Utils.castView(view, R.id.righttext, "field 'righttext'", TextView.class);
    view7f080301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressManagerActivity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.addaddressbtn = null;
    target.noaddrlay = null;
    target.listview = null;
    target.smartrefresh = null;
    target.righttext = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    view7f08007c.setOnClickListener(null);
    view7f08007c = null;
    view7f080056.setOnClickListener(null);
    view7f080056 = null;
    view7f080301.setOnClickListener(null);
    view7f080301 = null;
  }
}
