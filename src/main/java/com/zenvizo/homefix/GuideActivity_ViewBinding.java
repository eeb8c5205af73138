/*
 * Binds GuideActivity's single ViewPager from the given root view, which defaults to the window's
 * decor view. unbind nulls the field and throws if the bindings were already cleared.
 */
package com.zenvizo.homefix;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GuideActivity_ViewBinding implements Unbinder {
	private GuideActivity target;

	public GuideActivity_ViewBinding(GuideActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public GuideActivity_ViewBinding(GuideActivity target, View source) {
		this.target = target;

		// This throws if the layout has no view with this id or the view is of the wrong type.
		target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GuideActivity target = this.target;
		// A second unbind fails here because target was set to null on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewpager = null;
	}
}
