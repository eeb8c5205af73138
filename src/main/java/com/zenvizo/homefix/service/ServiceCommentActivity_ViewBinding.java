/*
 * Binds ServiceCommentActivity's six annotated view fields from a root view. Clicks on both the
 * back view and the submit button go to the same onViewClicked, which tells them apart by view id.
 * The one-argument constructor uses the activity window's decor view as the root, so it must run
 * after setContentView. unbind clears the fields and both click listeners, and it can run only
 * once.
 */
package com.zenvizo.homefix.service;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.RatingBar;

public class ServiceCommentActivity_ViewBinding implements Unbinder {
    private ServiceCommentActivity target;

    /**
     * The two clickable views, kept so unbind can detach their listeners.
     */
    private View view7f08007c;
    private View view7f0800ef;

    @UiThread
    public ServiceCommentActivity_ViewBinding(ServiceCommentActivity target) {
        // Searches the whole window content, where setContentView has already placed the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceCommentActivity_ViewBinding(final ServiceCommentActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f08007c = view;
        // Debouncing ignores rapid repeat taps on back, so finish is not requested twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
        target.commentedit = Utils.findRequiredViewAsType(source, R.id.commentedit, "field 'commentedit'", EditText.class);
        // The submit button gets the same debounced handler, which keeps a double tap from opening
        // the confirmation dialog twice.
        view = Utils.findRequiredView(source, R.id.commitcomment, "field 'commitcomment' and method 'onViewClicked'");
        target.commitcomment = Utils.castView(view, R.id.commitcomment, "field 'commitcomment'", Button.class);
        view7f0800ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    }

    @Override
    public void unbind() {
        ServiceCommentActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.ratingbar = null;
        target.commentedit = null;
        target.commitcomment = null;
        target.avatar = null;

        // Clearing both listeners drops the views' references to the activity.
        view7f08007c.setOnClickListener(null);
        view7f08007c = null;
        view7f0800ef.setOnClickListener(null);
        view7f0800ef = null;
    }
}
