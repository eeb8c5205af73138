/*
 * Looks up the keyword row's text view by id under the root view and assigns it to the holder.
 * Unbind clears the field and nulls the target, so calling unbind twice throws
 * IllegalStateException.
 */
package com.zenvizo.homefix.category.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterSearchkeywords$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchkeywords.ViewHolder target;

  public AdapterSearchkeywords$ViewHolder_ViewBinding(AdapterSearchkeywords.ViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterSearchkeywords.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
