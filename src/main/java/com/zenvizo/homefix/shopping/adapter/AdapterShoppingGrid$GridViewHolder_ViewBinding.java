/*
 * Binds the text, icon and itemlay fields of a grid cell holder to the views with matching ids in
 * its source view, failing in the constructor if one is absent or of another type, and nulls those
 * fields on unbind.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterShoppingGrid$GridViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private AdapterShoppingGrid.GridViewHolder target;

  public AdapterShoppingGrid$GridViewHolder_ViewBinding(AdapterShoppingGrid.GridViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.itemlay = Utils.findRequiredViewAsType(source, R.id.itemlay, "field 'itemlay'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AdapterShoppingGrid.GridViewHolder target = this.target;
    // Only one unbind is allowed; a second finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.icon = null;
    target.itemlay = null;
  }
}
