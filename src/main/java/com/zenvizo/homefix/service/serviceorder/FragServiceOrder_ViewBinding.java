/*
 * Binds FragServiceOrder's ViewPager and RecyclerView fields from its inflated layout by id, and
 * unbind nulls them. A second unbind throws IllegalStateException, because the first one clears
 * target.
 */
package com.zenvizo.homefix.service.serviceorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class FragServiceOrder_ViewBinding implements Unbinder {
  private FragServiceOrder target;

  public FragServiceOrder_ViewBinding(FragServiceOrder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails at bind time.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragServiceOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.recycleview = null;
  }
}
