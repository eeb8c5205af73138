/*
 * Binds the name text view and the flow layout of an attribute-select row to its view holder, and
 * clears them again later. The constructor looks both views up by id. unbind must follow it and
 * can succeed only once.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AdapterAttrSelect$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAttrSelect.ViewHolder target;

  public AdapterAttrSelect$ViewHolder_ViewBinding(AdapterAttrSelect.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAttrSelect.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.flowlayout = null;
  }
}
