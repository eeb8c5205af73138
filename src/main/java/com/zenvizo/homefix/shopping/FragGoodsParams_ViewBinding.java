/*
 * ButterKnife binding that assigns FragGoodsParams.webview from R.id.webview in the inflated view,
 * throwing if that view is missing or has the wrong type.
 */
package com.zenvizo.homefix.shopping;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.X5WebView;

public class FragGoodsParams_ViewBinding implements Unbinder {
  private FragGoodsParams target;

  @UiThread
  public FragGoodsParams_ViewBinding(FragGoodsParams target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragGoodsParams target = this.target;
    // Because target is nulled before the field, calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
