/*
 * Binds AdvertisingActivity's img and close views and sends taps on either one to onClick with the
 * tapped view. unbind nulls both fields and removes both listeners, and it throws if called a
 * second time.
 */
package com.zenvizo.homefix.shopping;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdvertisingActivity_ViewBinding implements Unbinder {
  private AdvertisingActivity target;

  private View view7f0801c8;

  private View view7f0800e5;

  /**
   * Binds against the decor view, so it must run after setContentView.
   */
  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
    this.target = target;

    View view;
    // Both views get a listener, though onClick acts only on close.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view7f0801c8 = view;
    // DebouncingOnClickListener ignores extra taps until it re-enables itself, so a double tap on
    // close calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view7f0800e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertisingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.close = null;

    // Removing the listeners drops their reference to the activity, which the anonymous classes
    // hold.
    view7f0801c8.setOnClickListener(null);
    view7f0801c8 = null;
    view7f0800e5.setOnClickListener(null);
    view7f0800e5 = null;
  }
}
