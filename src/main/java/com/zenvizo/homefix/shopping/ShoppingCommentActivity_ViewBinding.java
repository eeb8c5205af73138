/*
 * Connects ShoppingCommentActivity's view fields to layout views by id and sends clicks on the
 * back and submit views to its onViewClicked; unbind undoes all of it.
 */
package com.zenvizo.homefix.shopping;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.RatingBar;

public class ShoppingCommentActivity_ViewBinding implements Unbinder {
    private ShoppingCommentActivity target;

    /**
     * Kept so unbind can detach the click listeners after the target's fields are cleared.
     */
    private View backClickView;
    private View cmmitcommentClickView;

    public ShoppingCommentActivity_ViewBinding(ShoppingCommentActivity target) {
        // Searches views under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ShoppingCommentActivity_ViewBinding(final ShoppingCommentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, naming the field in the
        // message.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClickView = view;
        // DebouncingOnClickListener ignores a second click arriving right after the first, so a
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.recycleviewimg = Utils.findRequiredViewAsType(source, R.id.recycleviewimg, "field 'recycleviewimg'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cmmitcomment, "field 'cmmitcomment' and method 'onViewClicked'");
        target.cmmitcomment = Utils.castView(view, R.id.cmmitcomment, "field 'cmmitcomment'", Button.class);
        cmmitcommentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingCommentActivity target = this.target;
        // unbind may run once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.icon = null;
        target.ratingbar = null;
        target.edit = null;
        target.recycleviewimg = null;
        target.cmmitcomment = null;

        // Removing the listeners drops the views' references to the target.
        backClickView.setOnClickListener(null);
        backClickView = null;
        cmmitcommentClickView.setOnClickListener(null);
        cmmitcommentClickView = null;
    }
}
