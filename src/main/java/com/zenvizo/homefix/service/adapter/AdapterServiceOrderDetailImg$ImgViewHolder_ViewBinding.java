/*
 * Wires the two ImageView fields of AdapterServiceOrderDetailImg.ImgViewHolder to the views with
 * ids icon and videoplay inside an inflated item row, and nulls them again on unbind; the row must
 * contain both ids or the constructor fails.
 */
package com.zenvizo.homefix.service.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterServiceOrderDetailImg$ImgViewHolder_ViewBinding implements Unbinder {
  private AdapterServiceOrderDetailImg.ImgViewHolder target;

  public AdapterServiceOrderDetailImg$ImgViewHolder_ViewBinding(
      AdapterServiceOrderDetailImg.ImgViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.videoplay = Utils.findRequiredViewAsType(source, R.id.videoplay, "field 'videoplay'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterServiceOrderDetailImg.ImgViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call on the same instance throws
    // instead of nulling a released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.videoplay = null;
  }
}
