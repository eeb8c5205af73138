/*
 * Binds the views of ModifyPssdActivity's layout to its fields and routes clicks on the back
 * arrow, area code, resend-code and save views to its onClick, using ButterKnife helpers.
 * Construction does the lookups and attaches debouncing listeners; unbind() clears the activity's
 * fields and then detaches the four listeners kept in this class.
 */
package com.zenvizo.homefix.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class ModifyPssdActivity_ViewBinding implements Unbinder {
    /**
     * Set on construction and nulled first in unbind(), which makes a repeated unbind() throw.
     */
    private ModifyPssdActivity target;

    /**
     * Kept only so unbind() can remove the listeners from these four views.
     */
    private View backClick;
    private View areacodeClick;
    private View getverifycodeClick;
    private View storeClick;

    /**
     * An activity binds against its window's decor view, which contains the content set by
     * setContentView, so this must be called after the layout is set.
     */
    public ModifyPssdActivity_ViewBinding(ModifyPssdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPssdActivity_ViewBinding(final ModifyPssdActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found, cast to its field type, remembered for unbinding, and
        // given a listener that passes the clicked view to onClick, where the activity switches on
        // its id.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without handlers only need the combined find-and-cast; a missing id or a wrong
        // type fails here with the quoted field description.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.righticon = Utils.findRequiredViewAsType(source, R.id.righticon, "field 'righticon'", ImageView.class);
        target.righttext = Utils.findRequiredViewAsType(source, R.id.righttext, "field 'righttext'", TextView.class);
        target.toppoint = Utils.findRequiredViewAsType(source, R.id.toppoint, "field 'toppoint'", ImageView.class);
        target.topbarlay = Utils.findRequiredViewAsType(source, R.id.topbarlay, "field 'topbarlay'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.areacode, "field 'areacode' and method 'onClick'");
        target.areacode = Utils.castView(view, R.id.areacode, "field 'areacode'", TextView.class);
        areacodeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
        target.verifycode = Utils.findRequiredViewAsType(source, R.id.verifycode, "field 'verifycode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.getverifycode, "field 'getverifycode' and method 'onClick'");
        target.getverifycode = Utils.castView(view, R.id.getverifycode, "field 'getverifycode'", TextView.class);
        getverifycodeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.verifycodelay = Utils.findRequiredViewAsType(source, R.id.verifycodelay, "field 'verifycodelay'", LinearLayout.class);
        target.pssd = Utils.findRequiredViewAsType(source, R.id.pssd, "field 'pssd'", EditText.class);
        target.resetpssd = Utils.findRequiredViewAsType(source, R.id.resetpssd, "field 'resetpssd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.store, "field 'store' and method 'onClick'");
        target.store = Utils.castView(view, R.id.store, "field 'store'", Button.class);
        storeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPssdActivity target = this.target;
        // Bindings are one-shot: a second unbind() throws rather than running on already-cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.righticon = null;
        target.righttext = null;
        target.toppoint = null;
        target.topbarlay = null;
        target.areacode = null;
        target.tel = null;
        target.verifycode = null;
        target.getverifycode = null;
        target.verifycodelay = null;
        target.pssd = null;
        target.resetpssd = null;
        target.store = null;

        // The listeners capture the activity, so removing them stops a view that outlives the
        // binding from calling onClick.
        backClick.setOnClickListener(null);
        backClick = null;
        areacodeClick.setOnClickListener(null);
        areacodeClick = null;
        getverifycodeClick.setOnClickListener(null);
        getverifycodeClick = null;
        storeClick.setOnClickListener(null);
        storeClick = null;
    }
}
