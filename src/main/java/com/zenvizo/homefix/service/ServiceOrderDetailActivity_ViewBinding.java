/*
 * Fills thirty-one fields of ServiceOrderDetailActivity from its layout in one constructor pass,
 * and clears them all in unbind, which may run once. Most fields are display-only: TextViews, two
 * RecyclerViews, an ImageView and LinearLayout groups. The clickable views all call the same
 * onViewClicked, so the activity must branch on the view id. This class keeps its own copies of
 * those views only so unbind can detach their listeners. Construction belongs on the main thread,
 * after the layout is set.
 */
package com.zenvizo.homefix.service;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds ServiceOrderDetailActivity's views and routes the back icon and the eight order buttons
 * to onViewClicked. A missing id or wrong view type throws during construction.
 */
public class ServiceOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, whose null check makes a second unbind throw.
     */
    private ServiceOrderDetailActivity target;

    /**
     * Holds back. The others are view7f08050b deleteorder, view7f080508 commentrightnow,
     * view7f080509 checkcomment, view7f0800b5 cancelorder, view7f080507 confirmmoney, view7f080506
     * feenottrue, view7f080504 reallocation and view7f08050a viewBill.
     */
    private View view7f08007c;
    private View view7f08050b;
    private View view7f080508;
    private View view7f080509;
    private View view7f0800b5;
    private View view7f080507;
    private View view7f080506;
    private View view7f080504;
    private View view7f08050a;

    @UiThread
    public ServiceOrderDetailActivity_ViewBinding(ServiceOrderDetailActivity target) {
        // Searches the decor view, so the content view must be set before construction.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceOrderDetailActivity_ViewBinding(final ServiceOrderDetailActivity target, View source) {
        // Set before the lookups. A failing lookup leaves the earlier activity fields assigned and
        // the later ones null.
        this.target = target;

        View view;
        // back is the only clickable view bound before the order fields.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f08007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged, so onViewClicked can compare its id.
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
        // The order fields from here to note are plain lookups with no listeners. A missing id or
        // a view that is not a TextView throws with that field's description.
        target.orderstate = Utils.findRequiredViewAsType(source, R.id.orderstate, "field 'orderstate'", TextView.class);
        target.ordernum = Utils.findRequiredViewAsType(source, R.id.ordernum, "field 'ordernum'", TextView.class);
        // servicetype, repairman and tel are TextView fields here. castView to TextView also
        // accepts an EditText, since EditText extends TextView, so the layout may use either.
        target.servicetype = Utils.findRequiredViewAsType(source, R.id.servicetype, "field 'servicetype'", TextView.class);
        target.repairman = Utils.findRequiredViewAsType(source, R.id.repairman, "field 'repairman'", TextView.class);
        target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
        target.dropintime = Utils.findRequiredViewAsType(source, R.id.dropintime, "field 'dropintime'", TextView.class);
        target.dropinaddr = Utils.findRequiredViewAsType(source, R.id.dropinaddr, "field 'dropinaddr'", TextView.class);
        target.troubledescription = Utils.findRequiredViewAsType(source, R.id.troubledescription, "field 'troubledescription'", TextView.class);
        target.needpart = Utils.findRequiredViewAsType(source, R.id.needpart, "field 'needpart'", TextView.class);
        // recycleviewTrouble and recycleviewOverimg are only looked up. No adapter or layout
        // manager is set on them here.
        target.recycleviewTrouble = Utils.findRequiredViewAsType(source, R.id.recycleview_trouble, "field 'recycleviewTrouble'", RecyclerView.class);
        target.repairmanname = Utils.findRequiredViewAsType(source, R.id.repairmanname, "field 'repairmanname'", TextView.class);
        target.repairmantel = Utils.findRequiredViewAsType(source, R.id.repairmantel, "field 'repairmantel'", TextView.class);
        target.totalfee = Utils.findRequiredViewAsType(source, R.id.totalfee, "field 'totalfee'", TextView.class);
        target.recycleviewOverimg = Utils.findRequiredViewAsType(source, R.id.recycleview_overimg, "field 'recycleviewOverimg'", RecyclerView.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
        // Each order button follows the same four steps: find it, cast it to Button, keep it in
        // its own field, and attach a debounced listener. A view of another type throws with the
        // description text.
        view = Utils.findRequiredView(source, R.id.deleteorder, "field 'deleteorder' and method 'onViewClicked'");
        target.deleteorder = Utils.castView(view, R.id.deleteorder, "field 'deleteorder'", Button.class);
        view7f08050b = view;
        // Debounced, so a click that arrives before the previous debounced click has been handled
        // is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // commentrightnow and checkcomment each get their own listener instance, though both call
        // the same method.
        view = Utils.findRequiredView(source, R.id.commentrightnow, "field 'commentrightnow' and method 'onViewClicked'");
        target.commentrightnow = Utils.castView(view, R.id.commentrightnow, "field 'commentrightnow'", Button.class);
        view7f080508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkcomment, "field 'checkcomment' and method 'onViewClicked'");
        target.checkcomment = Utils.castView(view, R.id.checkcomment, "field 'checkcomment'", Button.class);
        view7f080509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // cancelorder is wired like the other buttons. Only its id tells it apart inside
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.cancelorder, "field 'cancelorder' and method 'onViewClicked'");
        target.cancelorder = Utils.castView(view, R.id.cancelorder, "field 'cancelorder'", Button.class);
        view7f0800b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // confirmmoney and feenottrue are bound one after the other, each with its own kept view
        // field.
        view = Utils.findRequiredView(source, R.id.confirmmoney, "field 'confirmmoney' and method 'onViewClicked'");
        target.confirmmoney = Utils.castView(view, R.id.confirmmoney, "field 'confirmmoney'", Button.class);
        view7f080507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feenottrue, "field 'feenottrue' and method 'onViewClicked'");
        target.feenottrue = Utils.castView(view, R.id.feenottrue, "field 'feenottrue'", Button.class);
        view7f080506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // telicon is bound as an ImageView with no listener, unlike back. buttonlay is only looked
        // up.
        target.telicon = Utils.findRequiredViewAsType(source, R.id.telicon, "field 'telicon'", ImageView.class);
        target.buttonlay = Utils.findRequiredViewAsType(source, R.id.buttonlay, "field 'buttonlay'", LinearLayout.class);
        // reallocation and viewBill are looked up after telicon and buttonlay. This order matters
        // only when a lookup fails, because it decides which fields were already set.
        view = Utils.findRequiredView(source, R.id.reallocation, "field 'reallocation' and method 'onViewClicked'");
        target.reallocation = Utils.castView(view, R.id.reallocation, "field 'reallocation'", Button.class);
        view7f080504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewBill, "field 'viewBill' and method 'onViewClicked'");
        target.viewBill = Utils.castView(view, R.id.viewBill, "field 'viewBill'", Button.class);
        view7f08050a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Three LinearLayout groups are bound last, with no listeners. A missing one fails
        // construction after every button already has its listener.
        target.overimglay = Utils.findRequiredViewAsType(source, R.id.overimglay, "field 'overimglay'", LinearLayout.class);
        target.repairmaninfolay = Utils.findRequiredViewAsType(source, R.id.repairmaninfolay, "field 'repairmaninfolay'", LinearLayout.class);
        target.feedetaillay = Utils.findRequiredViewAsType(source, R.id.feedetaillay, "field 'feedetaillay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ServiceOrderDetailActivity target = this.target;
        // A second unbind throws here, before any view field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all thirty-one fields the constructor set, in the same order.
        target.back = null;
        target.title = null;
        target.smartrefresh = null;
        target.orderstate = null;
        target.ordernum = null;
        target.servicetype = null;
        target.repairman = null;
        target.tel = null;
        target.dropintime = null;
        target.dropinaddr = null;
        target.troubledescription = null;
        target.needpart = null;
        target.recycleviewTrouble = null;
        target.repairmanname = null;
        target.repairmantel = null;
        target.totalfee = null;
        target.recycleviewOverimg = null;
        target.note = null;
        target.deleteorder = null;
        target.commentrightnow = null;
        target.checkcomment = null;
        target.cancelorder = null;
        target.confirmmoney = null;
        target.feenottrue = null;
        target.telicon = null;
        target.buttonlay = null;
        target.reallocation = null;
        target.viewBill = null;
        target.overimglay = null;
        target.repairmaninfolay = null;
        target.feedetaillay = null;

        // Each of the nine kept views loses its listener and then its reference, in constructor
        // order. This drops every anonymous listener's hold on target.
        view7f08007c.setOnClickListener(null);
        view7f08007c = null;
        view7f08050b.setOnClickListener(null);
        view7f08050b = null;
        view7f080508.setOnClickListener(null);
        view7f080508 = null;
        view7f080509.setOnClickListener(null);
        view7f080509 = null;
        view7f0800b5.setOnClickListener(null);
        view7f0800b5 = null;
        view7f080507.setOnClickListener(null);
        view7f080507 = null;
        view7f080506.setOnClickListener(null);
        view7f080506 = null;
        view7f080504.setOnClickListener(null);
        view7f080504 = null;
        view7f08050a.setOnClickListener(null);
        view7f08050a = null;
    }
}
