/*
 * Stores nineteen views of ServiceOrderActivity in the activity's fields in one pass. A debounced
 * listener goes on each clickable view. Every clickable view ends in the same handler, so that
 * handler must branch on the view id. This class also keeps the clickable views for itself, so
 * unbind can later detach their listeners and then null every field the constructor set. The
 * constructor has to run after the layout is in place and before any bound field is read, and
 * unbind can run only once.
 */
package com.zenvizo.homefix.service;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds ServiceOrderActivity's form, drawer and list views and routes its seven clickable views
 * to onViewClicked. A missing id or wrong view type throws during construction.
 */
public class ServiceOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private ServiceOrderActivity target;

    /**
     * Holds the servicetype view. The others are view7f080152 dropintime, view7f0804f0 dropinaddr,
     * view7f08009f btnSubmit, view7f08006f areacode, view7f0800f2 confirm and view7f08007c back.
     * They are kept only so unbind can remove their listeners.
     */
    private View view7f0804ee;
    private View view7f080152;
    private View view7f0804f0;
    private View view7f08009f;
    private View view7f08006f;
    private View view7f0800f2;
    private View view7f08007c;

    /**
     * Main thread only. The search starts at the decor view, so setContentView must already have
     * run or the first required lookup fails.
     */
    @UiThread
    public ServiceOrderActivity_ViewBinding(ServiceOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceOrderActivity_ViewBinding(final ServiceOrderActivity target, View source) {
        // Assigned before any lookup. Lookups run in order, so if one throws, the activity fields
        // before it are already set and the ones after it stay null.
        this.target = target;

        View view;
        // The description text appears only in the exception message for a missing id.
        view = Utils.findRequiredView(source, R.id.servicetype, "field 'servicetype' and method 'onViewClicked'");
        // castView checks the found view against TextView and throws with the description if it is
        // another type.
        target.servicetype = Utils.castView(view, R.id.servicetype, "field 'servicetype'", TextView.class);
        view7f0804ee = view;
        // A click that arrives before the previous debounced click has been handled is dropped, so
        // rapid repeated taps do not each reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through, which is what lets one handler serve all seven
                // views.
                target.onViewClicked(p0);
            }
        });
        // repairman and tel are bound as EditText without listeners, so the activity can use
        // editable-text methods on them without casting.
        target.repairman = Utils.findRequiredViewAsType(source, R.id.repairman, "field 'repairman'", EditText.class);
        target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dropintime, "field 'dropintime' and method 'onViewClicked'");
        target.dropintime = Utils.castView(view, R.id.dropintime, "field 'dropintime'", TextView.class);
        view7f080152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dropinaddr, "field 'dropinaddr' and method 'onViewClicked'");
        target.dropinaddr = Utils.castView(view, R.id.dropinaddr, "field 'dropinaddr'", TextView.class);
        view7f0804f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Four plain fields are bound between the clickable ones. None of them gets a listener.
        target.addrdetail = Utils.findRequiredViewAsType(source, R.id.addrdetail, "field 'addrdetail'", EditText.class);
        target.troubledescription = Utils.findRequiredViewAsType(source, R.id.troubledescription, "field 'troubledescription'", EditText.class);
        target.imgtext = Utils.findRequiredViewAsType(source, R.id.imgtext, "field 'imgtext'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view7f08009f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The drawer and the three lists are only bound here. No adapter, layout manager or
        // listener is set on them.
        target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
        target.menurecycleview = Utils.findRequiredViewAsType(source, R.id.menurecycleview, "field 'menurecycleview'", RecyclerView.class);
        target.partrecycleview = Utils.findRequiredViewAsType(source, R.id.partrecycleview, "field 'partrecycleview'", RecyclerView.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        // Unlike the plain fields around them, areacode and confirm are clickable.
        view = Utils.findRequiredView(source, R.id.areacode, "field 'areacode' and method 'onViewClicked'");
        target.areacode = Utils.castView(view, R.id.areacode, "field 'areacode'", TextView.class);
        view7f08006f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
        view7f0800f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // back is bound near the end. A layout without it fails only after the earlier fields and
        // listeners are in place.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f08007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // title and smartrefresh are bound last, with no listeners.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ServiceOrderActivity target = this.target;
        // A second call throws here, before touching any view field the first call already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same nineteen fields the constructor set, so the activity holds no bound
        // views after unbind.
        target.servicetype = null;
        target.repairman = null;
        target.tel = null;
        target.dropintime = null;
        target.dropinaddr = null;
        target.addrdetail = null;
        target.troubledescription = null;
        target.imgtext = null;
        target.img = null;
        target.btnSubmit = null;
        target.drawerlayout = null;
        target.menurecycleview = null;
        target.partrecycleview = null;
        target.recycleview = null;
        target.areacode = null;
        target.confirm = null;
        target.back = null;
        target.title = null;
        target.smartrefresh = null;

        // Each kept view loses its listener, which drops the anonymous class's reference to
        // target, and is then released.
        view7f0804ee.setOnClickListener(null);
        view7f0804ee = null;
        view7f080152.setOnClickListener(null);
        view7f080152 = null;
        view7f0804f0.setOnClickListener(null);
        view7f0804f0 = null;
        view7f08009f.setOnClickListener(null);
        view7f08009f = null;
        view7f08006f.setOnClickListener(null);
        view7f08006f = null;
        view7f0800f2.setOnClickListener(null);
        view7f0800f2 = null;
        view7f08007c.setOnClickListener(null);
        view7f08007c = null;
    }
}
