/*
 * Binds LicenseActivity's close button, web view and refresh layout from a root view, which
 * defaults to the window's decor view. A click on close goes through a DebouncingOnClickListener
 * to onViewClicked. unbind nulls the three fields, detaches that listener and may be called only
 * once.
 */
package com.zenvizo.homefix;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.customerview.X5WebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LicenseActivity_ViewBinding implements Unbinder {
	private LicenseActivity target;

	/**
	 * This is kept so unbind can detach the close listener after target.close is nulled.
	 */
	private View closeView;

	public LicenseActivity_ViewBinding(LicenseActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public LicenseActivity_ViewBinding(final LicenseActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
		target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
		closeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The clicked view is not passed on, because onViewClicked here takes no
				// arguments.
				target.onViewClicked();
			}
		});
		target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
		target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LicenseActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.close = null;
		target.webview = null;
		target.smartrefresh = null;

		// Removing the listener drops its anonymous class's hold on the activity.
		closeView.setOnClickListener(null);
		closeView = null;
	}
}
