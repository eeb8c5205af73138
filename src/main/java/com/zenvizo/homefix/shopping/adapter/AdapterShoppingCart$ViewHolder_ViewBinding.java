/*
 * Binds each view field of the cart row holder to the child view with the matching id in the given
 * source view, and clears those fields again on unbind. All ten lookups happen in the constructor,
 * so a layout that lacks one of the ids, or holds a view of another type there, fails at
 * construction rather than on first use. The stored target is non-null only between construction
 * and the single allowed unbind.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.d.lib.slidelayout.SlideLayout;

public class AdapterShoppingCart$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks that the bindings were already
   * cleared.
   */
  private AdapterShoppingCart.ViewHolder target;

  public AdapterShoppingCart$ViewHolder_ViewBinding(AdapterShoppingCart.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view cannot be cast, and the quoted
    // field name is used in that error.
    target.selecticon = Utils.findRequiredViewAsType(source, R.id.selecticon, "field 'selecticon'", ImageView.class);
    target.godsicon = Utils.findRequiredViewAsType(source, R.id.godsicon, "field 'godsicon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.attr = Utils.findRequiredViewAsType(source, R.id.attr, "field 'attr'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.slidelayout = Utils.findRequiredViewAsType(source, R.id.slidelayout, "field 'slidelayout'", SlideLayout.class);
    target.subtract = Utils.findRequiredViewAsType(source, R.id.subtract, "field 'subtract'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterShoppingCart.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selecticon = null;
    target.godsicon = null;
    target.name = null;
    target.attr = null;
    target.price = null;
    target.num = null;
    target.delete = null;
    target.slidelayout = null;
    target.subtract = null;
    target.add = null;
  }
}
