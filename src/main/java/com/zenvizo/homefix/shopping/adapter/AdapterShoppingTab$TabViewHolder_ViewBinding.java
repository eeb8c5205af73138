/*
 * Looks up the tab TextView of an AdapterShoppingTab.TabViewHolder by id when constructed and
 * clears it on unbind. The target is nulled on the first unbind, so a second call throws.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterShoppingTab$TabViewHolder_ViewBinding implements Unbinder {
  private AdapterShoppingTab.TabViewHolder target;

  public AdapterShoppingTab$TabViewHolder_ViewBinding(AdapterShoppingTab.TabViewHolder target,
      View source) {
    this.target = target;

    // Throws at construction if R.id.tab is missing or is not a TextView.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterShoppingTab.TabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
  }
}
