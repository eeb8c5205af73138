/*
 * Connects the six TextViews of an address row holder to their views inside a row, and releases
 * them again on unbind. The constructor looks up each view by id in the source view and casts it.
 * unbind then clears the holder's references.
 */
package com.zenvizo.homefix.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterAddressManager$AddressViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which marks the bindings as cleared.
   */
  private AdapterAddressManager.AddressViewHolder target;

  public AdapterAddressManager$AddressViewHolder_ViewBinding(
      AdapterAddressManager.AddressViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted field name goes into the message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.settodefault = Utils.findRequiredViewAsType(source, R.id.settodefault, "field 'settodefault'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterAddressManager.AddressViewHolder target = this.target;
    // The null check comes before clearing, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.tel = null;
    target.address = null;
    target.settodefault = null;
    target.delete = null;
    target.edit = null;
  }
}
