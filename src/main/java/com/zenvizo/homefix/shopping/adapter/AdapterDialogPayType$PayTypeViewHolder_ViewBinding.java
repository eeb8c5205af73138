/*
 * Binds the icon image view and the text view of a payment-type row to its view holder, and clears
 * them again later. Both views are looked up by id. unbind must follow the constructor and can
 * succeed only once.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterDialogPayType$PayTypeViewHolder_ViewBinding implements Unbinder {
  private AdapterDialogPayType.PayTypeViewHolder target;

  public AdapterDialogPayType$PayTypeViewHolder_ViewBinding(
      AdapterDialogPayType.PayTypeViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDialogPayType.PayTypeViewHolder target = this.target;
    // A repeat unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.text = null;
  }
}
