/*
 * Looks up the icon, name, price and collect views of an
 * AdapterSingleGoodsType.GoodsTypeViewHolder by id when constructed, and nulls the same four
 * fields on unbind. A missing id or a wrong view type throws in the constructor.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterSingleGoodsType$GoodsTypeViewHolder_ViewBinding implements Unbinder {
  private AdapterSingleGoodsType.GoodsTypeViewHolder target;

  public AdapterSingleGoodsType$GoodsTypeViewHolder_ViewBinding(
      AdapterSingleGoodsType.GoodsTypeViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSingleGoodsType.GoodsTypeViewHolder target = this.target;
    // The target is nulled right after this check, so only the first unbind clears fields and a
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.price = null;
    target.collect = null;
  }
}
