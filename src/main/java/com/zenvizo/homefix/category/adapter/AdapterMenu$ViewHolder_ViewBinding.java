/*
 * Binds the name TextView and the flowlayout TagFlowLayout of an AdapterMenu row holder by id.
 * unbind nulls both fields and its target, and throws if it is called again.
 */
package com.zenvizo.homefix.category.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AdapterMenu$ViewHolder_ViewBinding implements Unbinder {
  private AdapterMenu.ViewHolder target;

  public AdapterMenu$ViewHolder_ViewBinding(AdapterMenu.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    AdapterMenu.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.flowlayout = null;
  }
}
