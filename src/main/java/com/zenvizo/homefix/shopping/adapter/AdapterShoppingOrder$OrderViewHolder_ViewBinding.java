/*
 * Looks up each view of an order row by its resource id and stores it in the matching field of an
 * AdapterShoppingOrder.OrderViewHolder, then clears those fields again on unbind. The constructor
 * does every lookup at once, so a missing view or a view of the wrong type fails there, before the
 * adapter ever binds data. The target reference tells a first unbind from a repeated one.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterShoppingOrder$OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by the first unbind, which is how a second unbind is
   * detected.
   */
  private AdapterShoppingOrder.OrderViewHolder target;

  public AdapterShoppingOrder$OrderViewHolder_ViewBinding(AdapterShoppingOrder.OrderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted string names the field in that error.
    target.ordernumber = Utils.findRequiredViewAsType(source, R.id.ordernumber, "field 'ordernumber'", TextView.class);
    target.orderstate = Utils.findRequiredViewAsType(source, R.id.orderstate, "field 'orderstate'", TextView.class);
    target.confirmtopay = Utils.findRequiredViewAsType(source, R.id.confirmtopay, "field 'confirmtopay'", Button.class);
    target.cancelorder = Utils.findRequiredViewAsType(source, R.id.cancelorder, "field 'cancelorder'", Button.class);
    target.deleteorder = Utils.findRequiredViewAsType(source, R.id.deleteorder, "field 'deleteorder'", Button.class);
    target.commentnow = Utils.findRequiredViewAsType(source, R.id.commentnow, "field 'commentnow'", Button.class);
    target.seecomment = Utils.findRequiredViewAsType(source, R.id.seecomment, "field 'seecomment'", Button.class);
    target.confirmreceive = Utils.findRequiredViewAsType(source, R.id.confirmreceive, "field 'confirmreceive'", Button.class);
    target.childlay = Utils.findRequiredViewAsType(source, R.id.childlay, "field 'childlay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterShoppingOrder.OrderViewHolder target = this.target;
    // The target is nulled right after this check, so only the first call clears the fields and
    // any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordernumber = null;
    target.orderstate = null;
    target.confirmtopay = null;
    target.cancelorder = null;
    target.deleteorder = null;
    target.commentnow = null;
    target.seecomment = null;
    target.confirmreceive = null;
    target.childlay = null;
  }
}
