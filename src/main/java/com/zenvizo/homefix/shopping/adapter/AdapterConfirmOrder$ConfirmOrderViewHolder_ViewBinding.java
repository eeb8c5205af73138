/*
 * Binds the five views of a confirm-order row to its view holder: the goods icon and the name,
 * attribute, price and quantity text views. Each view is looked up by id in the row view. unbind
 * clears all five and must be called only once, after construction.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterConfirmOrder$ConfirmOrderViewHolder_ViewBinding implements Unbinder {
  private AdapterConfirmOrder.ConfirmOrderViewHolder target;

  public AdapterConfirmOrder$ConfirmOrderViewHolder_ViewBinding(
      AdapterConfirmOrder.ConfirmOrderViewHolder target, View source) {
    this.target = target;

    target.godsicon = Utils.findRequiredViewAsType(source, R.id.godsicon, "field 'godsicon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.attr = Utils.findRequiredViewAsType(source, R.id.attr, "field 'attr'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterConfirmOrder.ConfirmOrderViewHolder target = this.target;
    // A repeat unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.godsicon = null;
    target.name = null;
    target.attr = null;
    target.price = null;
    target.num = null;
  }
}
