/*
 * Wires the icon, delete and videoplay ImageView fields of
 * AdapterServiceOrderProblemImg.ProblemViewHolder to the views with the same ids in an inflated
 * item row, and nulls them on unbind. A missing id makes the constructor fail, and the field text
 * passed in names that field in the error.
 */
package com.zenvizo.homefix.service.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterServiceOrderProblemImg$ProblemViewHolder_ViewBinding implements Unbinder {
  private AdapterServiceOrderProblemImg.ProblemViewHolder target;

  public AdapterServiceOrderProblemImg$ProblemViewHolder_ViewBinding(
      AdapterServiceOrderProblemImg.ProblemViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.videoplay = Utils.findRequiredViewAsType(source, R.id.videoplay, "field 'videoplay'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterServiceOrderProblemImg.ProblemViewHolder target = this.target;
    // target is cleared before the fields, so unbinding the same instance twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.delete = null;
    target.videoplay = null;
  }
}
