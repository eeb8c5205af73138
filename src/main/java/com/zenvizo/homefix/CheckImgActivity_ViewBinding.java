/*
 * Binds CheckImgActivity's viewPager field to R.id.viewPager, which the one-argument constructor
 * finds under the window's decor view, and fails with a message naming the field if that view is
 * absent. unbind clears the field once, and a second call throws IllegalStateException.
 */
package com.zenvizo.homefix;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.customerview.ViewPagerPhotoView;

public class CheckImgActivity_ViewBinding implements Unbinder {
  private CheckImgActivity target;

  public CheckImgActivity_ViewBinding(CheckImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckImgActivity_ViewBinding(CheckImgActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerPhotoView.class);
  }

  @Override
  public void unbind() {
    CheckImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
