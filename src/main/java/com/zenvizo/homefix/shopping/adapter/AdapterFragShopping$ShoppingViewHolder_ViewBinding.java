/*
 * Looks up the shopping row's icon and text views by id under the root view and stores them on the
 * holder. unbind nulls both fields and the stored target.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterFragShopping$ShoppingViewHolder_ViewBinding implements Unbinder {
  private AdapterFragShopping.ShoppingViewHolder target;

  @UiThread
  public AdapterFragShopping$ShoppingViewHolder_ViewBinding(
      AdapterFragShopping.ShoppingViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterFragShopping.ShoppingViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.text = null;
  }
}
