/*
 * ButterKnife binding that sets FragGoodsDetailImg.webview from R.id.webview in the inflated view,
 * throwing if that view is missing or is not an X5WebView.
 */
package com.zenvizo.homefix.shopping;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.X5WebView;

public class FragGoodsDetailImg_ViewBinding implements Unbinder {
  private FragGoodsDetailImg target;

  @UiThread
  public FragGoodsDetailImg_ViewBinding(FragGoodsDetailImg target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragGoodsDetailImg target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
