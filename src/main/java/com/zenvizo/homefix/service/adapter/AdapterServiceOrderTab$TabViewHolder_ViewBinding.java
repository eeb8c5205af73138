/*
 * Wires the tab TextView field of AdapterServiceOrderTab.TabViewHolder to the view with id tab in
 * an inflated row, and nulls it on unbind; a row without that id makes the constructor fail, and
 * unbinding twice throws IllegalStateException.
 */
package com.zenvizo.homefix.service.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterServiceOrderTab$TabViewHolder_ViewBinding implements Unbinder {
  private AdapterServiceOrderTab.TabViewHolder target;

  public AdapterServiceOrderTab$TabViewHolder_ViewBinding(AdapterServiceOrderTab.TabViewHolder target,
      View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterServiceOrderTab.TabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
  }
}
