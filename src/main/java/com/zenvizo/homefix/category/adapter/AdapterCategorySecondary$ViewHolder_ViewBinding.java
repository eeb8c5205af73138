/*
 * Binds the text TextView of an AdapterCategorySecondary row holder by id from its item view.
 * unbind clears that field and the stored target.
 */
package com.zenvizo.homefix.category.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterCategorySecondary$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCategorySecondary.ViewHolder target;

  public AdapterCategorySecondary$ViewHolder_ViewBinding(AdapterCategorySecondary.ViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterCategorySecondary.ViewHolder target = this.target;
    // A second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
