/*
 * Points GoodsDetailActivity's view fields at views under a root and sends clicks from nine of
 * them to target.onViewClicked. Because the clicked view is passed in, that method has to tell the
 * nine apart by id. Each clickable view is looked up once, cast to its field's type, and also kept
 * in its own view7f field, so unbind can still detach its listener after the activity's fields are
 * cleared. unbind may run once: it nulls every field it set and removes every listener.
 */
package com.zenvizo.homefix.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds GoodsDetailActivity's views and routes its nine clickable views to onViewClicked.
 * A missing id or a view of the wrong type throws while binding; unbind undoes both.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  private View view7f08007c;
  private View view7f080300;
  private View view7f08049a;
  private View view7f08049d;
  private View view7f0804a0;
  private View view7f08049f;
  private View view7f0804a2;
  private View view7f0804a3;
  private View view7f0804a4;

  /**
   * The activity form searches the whole window's decor view, so setContentView must already have
   * run or the lookups fail.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched for under source, and fields and listeners are set in a single pass.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is used in the exception message to name the field whose view is missing or
    // has the wrong type.
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.toppoint = Utils.findRequiredViewAsType(source, R.id.toppoint, "field 'toppoint'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A clickable view is first found without a type, so one reference serves both the cast into
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Holding the view here lets unbind reach it even after target.back has been set to null.
    view7f08007c = view;
    // The debouncing listener ignores quick repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; one handler serves all nine views, which share this pattern.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.righticon, "field 'righticon' and method 'onViewClicked'");
    target.righticon = Utils.castView(view, R.id.righticon, "field 'righticon'", ImageView.class);
    view7f080300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view7f08049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewpager and addpointlay get no listener, only a typed lookup.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.addpointlay = Utils.findRequiredViewAsType(source, R.id.addpointlay, "field 'addpointlay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", ImageView.class);
    view7f08049d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.goodsdescription = Utils.findRequiredViewAsType(source, R.id.goodsdescription, "field 'goodsdescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goodsparams, "field 'goodsparams' and method 'onViewClicked'");
    target.goodsparams = Utils.castView(view, R.id.goodsparams, "field 'goodsparams'", TextView.class);
    view7f0804a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contentdescription, "field 'contentdescription' and method 'onViewClicked'");
    target.contentdescription = Utils.castView(view, R.id.contentdescription, "field 'contentdescription'", TextView.class);
    view7f08049f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.replacelay = Utils.findRequiredViewAsType(source, R.id.replacelay, "field 'replacelay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.callseller, "field 'callseller' and method 'onViewClicked'");
    target.callseller = Utils.castView(view, R.id.callseller, "field 'callseller'", TextView.class);
    view7f0804a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addtocart, "field 'addtocart' and method 'onViewClicked'");
    target.addtocart = Utils.castView(view, R.id.addtocart, "field 'addtocart'", TextView.class);
    view7f0804a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buynow, "field 'buynow' and method 'onViewClicked'");
    target.buynow = Utils.castView(view, R.id.buynow, "field 'buynow'", TextView.class);
    view7f0804a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the bindings so the views stop pointing at the activity. After unbind, code that reads
   * these fields gets null.
   */
  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // target is set to null on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor; after this, reading any of them gives null.
    target.smartrefresh = null;
    target.toppoint = null;
    target.title = null;
    target.back = null;
    target.righticon = null;
    target.share = null;
    target.viewpager = null;
    target.addpointlay = null;
    target.collect = null;
    target.name = null;
    target.price = null;
    target.goodsdescription = null;
    target.goodsparams = null;
    target.contentdescription = null;
    target.replacelay = null;
    target.callseller = null;
    target.addtocart = null;
    target.buynow = null;

    // Each listener holds the target, so one left on a view that outlives the binding would keep
    // the activity reachable.
    view7f08007c.setOnClickListener(null);
    view7f08007c = null;
    view7f080300.setOnClickListener(null);
    view7f080300 = null;
    view7f08049a.setOnClickListener(null);
    view7f08049a = null;
    view7f08049d.setOnClickListener(null);
    view7f08049d = null;
    view7f0804a0.setOnClickListener(null);
    view7f0804a0 = null;
    view7f08049f.setOnClickListener(null);
    view7f08049f = null;
    view7f0804a2.setOnClickListener(null);
    view7f0804a2 = null;
    view7f0804a3.setOnClickListener(null);
    view7f0804a3 = null;
    view7f0804a4.setOnClickListener(null);
    view7f0804a4 = null;
  }
}
