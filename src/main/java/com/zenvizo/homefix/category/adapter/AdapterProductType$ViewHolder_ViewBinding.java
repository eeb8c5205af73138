/*
 * Finds the one label view of a product-type row by id and stores it in the holder; unbind clears
 * it. Unbind drops the target reference the first time, so a second call throws
 * IllegalStateException.
 */
package com.zenvizo.homefix.category.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterProductType$ViewHolder_ViewBinding implements Unbinder {
  private AdapterProductType.ViewHolder target;

  public AdapterProductType$ViewHolder_ViewBinding(AdapterProductType.ViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterProductType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
