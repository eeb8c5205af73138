/*
 * Binds the views of the FragMine fragment's layout to its fields and routes their clicks back to
 * the fragment, using ButterKnife helpers. The constructor looks up each id in the given root
 * view, checks the view's type, and stores it on the fragment. For each clickable view it also
 * attaches a debouncing listener and keeps the view in a field of its own. unbind() later clears
 * the fragment's fields and detaches those listeners, and the two steps must pair up: bind once,
 * unbind at most once.
 */
package com.zenvizo.homefix.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragMine_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind(), so it doubles as the flag that tells a
     * second unbind() the bindings are already gone.
     */
    private FragMine target;

    /**
     * The clickable views are kept here only so unbind() can remove their listeners after the
     * fragment's own fields have been cleared.
     */
    private View usericonClick;
    private View vipimgClick;
    private View orderlayClick;
    private View couponlayClick;
    private View mycollectClick;
    private View servicetellayClick;
    private View setClick;
    private View termsOfServiceClick;
    private View provicyPolicyClick;

    /**
     * source must be the inflated root that contains every listed id; each required lookup fails
     * at once, with the quoted field description in its message, if an id is missing, so a layout
     * change breaks binding here rather than later with a null field.
     */
    public FragMine_ViewBinding(final FragMine target, View source) {
        this.target = target;

        View view;
        // Clickable views use a two-step lookup: find the view, then cast it to the field's
        // declared type, so the same View can also be kept in usericonClick for its listener.
        view = Utils.findRequiredView(source, R.id.usericon, "field 'usericon' and method 'onViewClicked'");
        target.usericon = Utils.castView(view, R.id.usericon, "field 'usericon'", ImageView.class);
        usericonClick = view;
        // Every clickable view forwards to the same onViewClicked, passing the clicked view, so
        // the fragment tells the views apart by their id; the debouncing base class drops a repeat
        // click that arrives before it re-enables on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler only need the combined find-and-cast call and get no
        // listener field.
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vipimg, "field 'vipimg' and method 'onViewClicked'");
        target.vipimg = Utils.castView(view, R.id.vipimg, "field 'vipimg'", TextView.class);
        vipimgClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.orderpoint = Utils.findRequiredViewAsType(source, R.id.orderpoint, "field 'orderpoint'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.orderlay, "field 'orderlay' and method 'onViewClicked'");
        target.orderlay = Utils.castView(view, R.id.orderlay, "field 'orderlay'", FrameLayout.class);
        orderlayClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.couponpoint = Utils.findRequiredViewAsType(source, R.id.couponpoint, "field 'couponpoint'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.couponlay, "field 'couponlay' and method 'onViewClicked'");
        target.couponlay = Utils.castView(view, R.id.couponlay, "field 'couponlay'", FrameLayout.class);
        couponlayClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mycollect, "field 'mycollect' and method 'onViewClicked'");
        target.mycollect = Utils.castView(view, R.id.mycollect, "field 'mycollect'", TextView.class);
        mycollectClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.servicetellay, "field 'servicetellay' and method 'onViewClicked'");
        target.servicetellay = Utils.castView(view, R.id.servicetellay, "field 'servicetellay'", LinearLayout.class);
        servicetellayClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set, "field 'set' and method 'onViewClicked'");
        target.set = Utils.castView(view, R.id.set, "field 'set'", TextView.class);
        setClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The refresh layout is bound as a field only; any refresh listener has to be attached by
        // the fragment itself.
        target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.termsOfService, "field 'termsOfService' and method 'onViewClicked'");
        target.termsOfService = Utils.castView(view, R.id.termsOfService, "field 'termsOfService'", TextView.class);
        termsOfServiceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.provicyPolicy, "field 'provicyPolicy' and method 'onViewClicked'");
        target.provicyPolicy = Utils.castView(view, R.id.provicyPolicy, "field 'provicyPolicy'", TextView.class);
        provicyPolicyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.serviceTime = Utils.findRequiredViewAsType(source, R.id.serviceTime, "field 'serviceTime'", TextView.class);
    }

    @Override
    public void unbind() {
        FragMine target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to the old view tree, so a destroyed
        // view isn't held through the fragment.
        target.usericon = null;
        target.username = null;
        target.vipimg = null;
        target.orderpoint = null;
        target.orderlay = null;
        target.couponpoint = null;
        target.couponlay = null;
        target.mycollect = null;
        target.servicetellay = null;
        target.set = null;
        target.smartrefresh = null;
        target.termsOfService = null;
        target.provicyPolicy = null;
        target.serviceTime = null;

        // Removing each listener matters because the anonymous listeners capture the fragment; a
        // view that outlives the binding would otherwise still call onViewClicked.
        usericonClick.setOnClickListener(null);
        usericonClick = null;
        vipimgClick.setOnClickListener(null);
        vipimgClick = null;
        orderlayClick.setOnClickListener(null);
        orderlayClick = null;
        couponlayClick.setOnClickListener(null);
        couponlayClick = null;
        mycollectClick.setOnClickListener(null);
        mycollectClick = null;
        servicetellayClick.setOnClickListener(null);
        servicetellayClick = null;
        setClick.setOnClickListener(null);
        setClick = null;
        termsOfServiceClick.setOnClickListener(null);
        termsOfServiceClick = null;
        provicyPolicyClick.setOnClickListener(null);
        provicyPolicyClick = null;
    }
}
