/*
 * Binds ForgetPssdActivity's views by id, searching a root view that defaults to the window's
 * decor view. The four clickable views (back, get code, submit, area code) all forward to
 * onViewClicked, and each goes through a DebouncingOnClickListener. unbind nulls the fields,
 * detaches the listeners and may be called only once.
 */
package com.zenvizo.homefix;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetPssdActivity_ViewBinding implements Unbinder {
	private ForgetPssdActivity target;

	/**
	 * These are kept so unbind can still detach the listeners after the target's fields are
	 * nulled.
	 */
	private View backView;
	private View getVerifyCodeView;
	private View storeModifyView;
	private View areaCodeView;

	public ForgetPssdActivity_ViewBinding(ForgetPssdActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public ForgetPssdActivity_ViewBinding(final ForgetPssdActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent from the layout, and the description string
		// names the field and method in that error.
		view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
		target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
		backView = view;
		// DebouncingOnClickListener drops a second click that arrives before the first one has
		// been handled, so one tap cannot send two requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Views without a click handler are looked up and cast in a single step.
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
		target.verifycode = Utils.findRequiredViewAsType(source, R.id.verifycode, "field 'verifycode'", EditText.class);
		view = Utils.findRequiredView(source, R.id.getverifycode, "field 'getverifycode' and method 'onViewClicked'");
		target.getverifycode = Utils.castView(view, R.id.getverifycode, "field 'getverifycode'", TextView.class);
		getVerifyCodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.verifycodelay = Utils.findRequiredViewAsType(source, R.id.verifycodelay, "field 'verifycodelay'", LinearLayout.class);
		target.pssd = Utils.findRequiredViewAsType(source, R.id.pssd, "field 'pssd'", EditText.class);
		target.resetpssd = Utils.findRequiredViewAsType(source, R.id.resetpssd, "field 'resetpssd'", EditText.class);
		view = Utils.findRequiredView(source, R.id.storemodify, "field 'storemodify' and method 'onViewClicked'");
		target.storemodify = Utils.castView(view, R.id.storemodify, "field 'storemodify'", Button.class);
		storeModifyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.areacode, "field 'areacode' and method 'onViewClicked'");
		target.areacode = Utils.castView(view, R.id.areacode, "field 'areacode'", TextView.class);
		areaCodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ForgetPssdActivity target = this.target;
		// Clearing this.target first makes any second call fail with this exception.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.back = null;
		target.title = null;
		target.tel = null;
		target.verifycode = null;
		target.getverifycode = null;
		target.verifycodelay = null;
		target.pssd = null;
		target.resetpssd = null;
		target.storemodify = null;
		target.areacode = null;

		// Removing each listener drops its anonymous class's hold on the activity.
		backView.setOnClickListener(null);
		backView = null;
		getVerifyCodeView.setOnClickListener(null);
		getVerifyCodeView = null;
		storeModifyView.setOnClickListener(null);
		storeModifyView = null;
		areaCodeView.setOnClickListener(null);
		areaCodeView = null;
	}
}
