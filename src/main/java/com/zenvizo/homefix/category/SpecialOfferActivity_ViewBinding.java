/*
 * Wires a SpecialOfferActivity to its layout by looking up each required view by id in a source
 * view, casting it and storing it in the activity's fields. Five of those views also get a
 * debouncing click listener that forwards the click to the activity's onViewClicked. The
 * one-argument constructor searches the window's decor view, so the activity's content must
 * already be set when it runs. unbind reverses the work: it nulls every field it set, removes the
 * five listeners and drops its target. It may run only once per binding.
 */
package com.zenvizo.homefix.category;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SpecialOfferActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept until unbind; null afterwards marks the binding as spent.
   */
  private SpecialOfferActivity target;

  /**
   * Holds the clickable back view so unbind can remove its listener; the four fields below do the
   * same for the tab frames.
   */
  private View view7f08007c;

  private View view7f080391;

  private View view7f080393;

  private View view7f08038f;

  private View view7f080397;

  public SpecialOfferActivity_ViewBinding(SpecialOfferActivity target) {
    // The decor view is the root of the whole window, so every id is searched across the
    // activity's full layout; a required view that is not there makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialOfferActivity_ViewBinding(final SpecialOfferActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the activity's field, then
    // kept for unbind.
    View view;
    target.imgShow = Utils.findRequiredViewAsType(source, R.id.imgShow, "field 'imgShow'", ImageView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the click method, so an error for a missing view
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f08007c = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share this one handler, so the activity must tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.topbarlay = Utils.findRequiredViewAsType(source, R.id.topbarlay, "field 'topbarlay'", RelativeLayout.class);
    target.collapsinglay = Utils.findRequiredViewAsType(source, R.id.collapsinglay, "field 'collapsinglay'", CollapsingToolbarLayout.class);
    target.recycleViewType = Utils.findRequiredViewAsType(source, R.id.recycleViewType, "field 'recycleViewType'", RecyclerView.class);
    target.tabColorText = Utils.findRequiredViewAsType(source, R.id.tabColorText, "field 'tabColorText'", TextView.class);
    // The clickable frame is bound here, while its label tabColorText above is a plain field with
    // no listener; the other three tabs follow the same pairing.
    view = Utils.findRequiredView(source, R.id.tabColor, "field 'tabColor' and method 'onViewClicked'");
    target.tabColor = Utils.castView(view, R.id.tabColor, "field 'tabColor'", FrameLayout.class);
    view7f080391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabDesignerText = Utils.findRequiredViewAsType(source, R.id.tabDesignerText, "field 'tabDesignerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tabDesigner, "field 'tabDesigner' and method 'onViewClicked'");
    target.tabDesigner = Utils.castView(view, R.id.tabDesigner, "field 'tabDesigner'", FrameLayout.class);
    view7f080393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabBrandText = Utils.findRequiredViewAsType(source, R.id.tabBrandText, "field 'tabBrandText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tabBrand, "field 'tabBrand' and method 'onViewClicked'");
    target.tabBrand = Utils.castView(view, R.id.tabBrand, "field 'tabBrand'", FrameLayout.class);
    view7f08038f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabScreeningText = Utils.findRequiredViewAsType(source, R.id.tabScreeningText, "field 'tabScreeningText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tabScreening, "field 'tabScreening' and method 'onViewClicked'");
    target.tabScreening = Utils.castView(view, R.id.tabScreening, "field 'tabScreening'", FrameLayout.class);
    view7f080397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appBarLay = Utils.findRequiredViewAsType(source, R.id.appBarLay, "field 'appBarLay'", AppBarLayout.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerViewGoods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.coordinationlay = Utils.findRequiredViewAsType(source, R.id.coordinationlay, "field 'coordinationlay'", CoordinatorLayout.class);
    target.menulay = Utils.findRequiredViewAsType(source, R.id.menulay, "field 'menulay'", FrameLayout.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpecialOfferActivity target = this.target;
    // A second unbind fails loudly instead of nulling fields of an activity that may have bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the layout can be
    // released.
    target.imgShow = null;
    target.typeName = null;
    target.toolbar = null;
    target.back = null;
    target.title = null;
    target.rightText = null;
    target.topbarlay = null;
    target.collapsinglay = null;
    target.recycleViewType = null;
    target.tabColorText = null;
    target.tabColor = null;
    target.tabDesignerText = null;
    target.tabDesigner = null;
    target.tabBrandText = null;
    target.tabBrand = null;
    target.tabScreeningText = null;
    target.tabScreening = null;
    target.appBarLay = null;
    target.recyclerViewGoods = null;
    target.coordinationlay = null;
    target.menulay = null;
    target.drawerlayout = null;
    target.smartRefresh = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which captures
    // the activity.
    view7f08007c.setOnClickListener(null);
    view7f08007c = null;
    view7f080391.setOnClickListener(null);
    view7f080391 = null;
    view7f080393.setOnClickListener(null);
    view7f080393 = null;
    view7f08038f.setOnClickListener(null);
    view7f08038f = null;
    view7f080397.setOnClickListener(null);
    view7f080397 = null;
  }
}
