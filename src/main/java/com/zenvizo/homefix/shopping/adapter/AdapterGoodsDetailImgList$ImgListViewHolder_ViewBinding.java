/*
 * Looks up the single R.id.icon ImageView under the root view for the image-list holder. unbind
 * nulls it along with the stored target, and a second unbind throws.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterGoodsDetailImgList$ImgListViewHolder_ViewBinding implements Unbinder {
  private AdapterGoodsDetailImgList.ImgListViewHolder target;

  @UiThread
  public AdapterGoodsDetailImgList$ImgListViewHolder_ViewBinding(
      AdapterGoodsDetailImgList.ImgListViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not an ImageView, and names the quoted field in
    // the error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsDetailImgList.ImgListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
  }
}
