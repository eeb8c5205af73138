/*
 * Looks up the seventeen views of a service order row by id under the root view and assigns them
 * to the holder: seven TextViews, two ImageViews and eight Buttons. unbind reverses this by
 * nulling every field and the stored target. After that the holder keeps no view references, and a
 * second unbind throws.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterServiceOrder$OrderViewHolder_ViewBinding implements Unbinder {
  private AdapterServiceOrder.OrderViewHolder target;

  @UiThread
  public AdapterServiceOrder$OrderViewHolder_ViewBinding(
      AdapterServiceOrder.OrderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different class,
    // and names the field in the message. A layout that drops or retypes one of these ids
    // therefore fails as soon as the holder is built, not later during binding.
    target.ordernumber = Utils.findRequiredViewAsType(source, R.id.ordernumber, "field 'ordernumber'", TextView.class);
    target.orderstate = Utils.findRequiredViewAsType(source, R.id.orderstate, "field 'orderstate'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.servicetype = Utils.findRequiredViewAsType(source, R.id.servicetype, "field 'servicetype'", TextView.class);
    target.dropintime = Utils.findRequiredViewAsType(source, R.id.dropintime, "field 'dropintime'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.offer = Utils.findRequiredViewAsType(source, R.id.offer, "field 'offer'", TextView.class);
    // The eight buttons bound from here on are the per-status actions that the adapter's
    // onBindViewHolder shows or hides. Every one must exist in the layout, even for orders whose
    // status never shows it.
    target.deleteorder = Utils.findRequiredViewAsType(source, R.id.deleteorder, "field 'deleteorder'", Button.class);
    target.checkcomment = Utils.findRequiredViewAsType(source, R.id.checkcomment, "field 'checkcomment'", Button.class);
    target.cancelorder = Utils.findRequiredViewAsType(source, R.id.cancelorder, "field 'cancelorder'", Button.class);
    target.feenotright = Utils.findRequiredViewAsType(source, R.id.feenotright, "field 'feenotright'", Button.class);
    target.confirmfee = Utils.findRequiredViewAsType(source, R.id.confirmfee, "field 'confirmfee'", Button.class);
    target.commentnow = Utils.findRequiredViewAsType(source, R.id.commentnow, "field 'commentnow'", Button.class);
    target.reallocation = Utils.findRequiredViewAsType(source, R.id.reallocation, "field 'reallocation'", Button.class);
    target.viewBill = Utils.findRequiredViewAsType(source, R.id.viewBill, "field 'viewBill'", Button.class);
    target.videoplay = Utils.findRequiredViewAsType(source, R.id.videoplay, "field 'videoplay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterServiceOrder.OrderViewHolder target = this.target;
    // A null target means the bindings were already cleared, and throwing here makes a double
    // unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordernumber = null;
    target.orderstate = null;
    target.icon = null;
    target.address = null;
    target.servicetype = null;
    target.dropintime = null;
    target.description = null;
    target.offer = null;
    target.deleteorder = null;
    target.checkcomment = null;
    target.cancelorder = null;
    target.feenotright = null;
    target.confirmfee = null;
    target.commentnow = null;
    target.reallocation = null;
    target.viewBill = null;
    target.videoplay = null;
  }
}
