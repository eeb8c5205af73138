/*
 * Connects FragService's annotated view fields to views found under a given root and routes clicks
 * on the back view to FragService.onClick. Utils.findRequiredView throws if one of the ids is
 * missing from the layout. unbind reverses the binding.
 */
package com.zenvizo.homefix.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragService_ViewBinding implements Unbinder {
    private FragService target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View view7f08007c;

    @UiThread
    public FragService_ViewBinding(final FragService target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f08007c = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not open two
        // chat windows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FragService target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.smartrefresh = null;
        target.recycleview = null;

        // Detaching the listener drops its reference to the fragment held by the view.
        view7f08007c.setOnClickListener(null);
        view7f08007c = null;
    }
}
