/*
 * Finds the icon and delete image views of a comment-image row in its source view and nulls both
 * fields on unbind; a missing or wrongly typed view fails in the constructor.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterShoppingCommentImg$ImgViewHolder_ViewBinding implements Unbinder {
  private AdapterShoppingCommentImg.ImgViewHolder target;

  public AdapterShoppingCommentImg$ImgViewHolder_ViewBinding(
      AdapterShoppingCommentImg.ImgViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterShoppingCommentImg.ImgViewHolder target = this.target;
    // The first unbind nulls target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.delete = null;
  }
}
