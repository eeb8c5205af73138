/*
 * Binds the title text view and the tag flow layout of an add-to-cart row to its view holder, and
 * clears them again later. The constructor looks both views up by id in the row view. unbind must
 * come after the constructor, and it can succeed only once.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AdapterAddToCart$AddToCartViewHolder_ViewBinding implements Unbinder {
  private AdapterAddToCart.AddToCartViewHolder target;

  public AdapterAddToCart$AddToCartViewHolder_ViewBinding(AdapterAddToCart.AddToCartViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tagflow = Utils.findRequiredViewAsType(source, R.id.tagflow, "field 'tagflow'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAddToCart.AddToCartViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding is released at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tagflow = null;
  }
}
