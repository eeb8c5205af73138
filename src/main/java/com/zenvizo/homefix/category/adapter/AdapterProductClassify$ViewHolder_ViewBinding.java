/*
 * Looks up the six views of a product row by id under the given root view and stores them in the
 * holder's fields; unbind clears them again. The stored target doubles as the flag for whether
 * bindings are live, so unbind works once per binding and any later call throws.
 */
package com.zenvizo.homefix.category.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterProductClassify$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. It is set to null by unbind so that a second unbind can be
   * detected.
   */
  private AdapterProductClassify.ViewHolder target;

  public AdapterProductClassify$ViewHolder_ViewBinding(AdapterProductClassify.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error if the id is missing or the view is not the given class, and
    // the quoted field name appears in that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.priceNow = Utils.findRequiredViewAsType(source, R.id.priceNow, "field 'priceNow'", TextView.class);
    target.priceOrignal = Utils.findRequiredViewAsType(source, R.id.priceOrignal, "field 'priceOrignal'", TextView.class);
    target.priceLocal = Utils.findRequiredViewAsType(source, R.id.priceLocal, "field 'priceLocal'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterProductClassify.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.priceNow = null;
    target.priceOrignal = null;
    target.priceLocal = null;
    target.discount = null;
  }
}
