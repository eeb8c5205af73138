/*
 * Connects AdapterAreaCode's row holder to its layout: the constructor finds the area and areaCode
 * text views in the row and stores them in the holder, and unbind drops them.
 */
package com.zenvizo.homefix.commonadapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterAreaCode$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAreaCode.ViewHolder target;

  @UiThread
  public AdapterAreaCode$ViewHolder_ViewBinding(AdapterAreaCode.ViewHolder target, View source) {
    this.target = target;

    // Required lookups fail here if the row layout lacks this id, rather than leaving the field
    // null.
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.areaCode = Utils.findRequiredViewAsType(source, R.id.areaCode, "field 'areaCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAreaCode.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.area = null;
    target.areaCode = null;
  }
}
