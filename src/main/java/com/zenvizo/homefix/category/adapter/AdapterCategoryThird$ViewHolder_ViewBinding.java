/*
 * Binds the icon ImageView and the text TextView of an AdapterCategoryThird row holder by id from
 * its item view. unbind nulls both fields and the target.
 */
package com.zenvizo.homefix.category.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterCategoryThird$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCategoryThird.ViewHolder target;

  public AdapterCategoryThird$ViewHolder_ViewBinding(AdapterCategoryThird.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterCategoryThird.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.text = null;
  }
}
