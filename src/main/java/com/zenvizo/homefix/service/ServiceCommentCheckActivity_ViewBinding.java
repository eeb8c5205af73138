/*
 * Binds ServiceCommentCheckActivity's six annotated view fields from a root view. Only the back
 * view gets a click listener, which calls onViewClicked and closes the screen. unbind clears the
 * fields and that listener, and it throws if called a second time.
 */
package com.zenvizo.homefix.service;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.RatingBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ServiceCommentCheckActivity_ViewBinding implements Unbinder {
    private ServiceCommentCheckActivity target;

    /**
     * Kept so unbind can remove the back view's listener.
     */
    private View view7f08007c;

    @UiThread
    public ServiceCommentCheckActivity_ViewBinding(ServiceCommentCheckActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set with
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceCommentCheckActivity_ViewBinding(final ServiceCommentCheckActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f08007c = view;
        // Debouncing ignores rapid repeat taps on the back view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
        target.commentedit = Utils.findRequiredViewAsType(source, R.id.commentedit, "field 'commentedit'", EditText.class);
        // The refresh layout is bound like the other views; the activity attaches its own refresh
        // listener in init.
        target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    }

    @Override
    public void unbind() {
        ServiceCommentCheckActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.ratingbar = null;
        target.commentedit = null;
        target.smartrefresh = null;
        target.avatar = null;

        // Detaching the listener drops the view's reference to the activity.
        view7f08007c.setOnClickListener(null);
        view7f08007c = null;
    }
}
