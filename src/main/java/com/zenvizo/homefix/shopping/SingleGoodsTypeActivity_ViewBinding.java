/*
 * Connects the fields of SingleGoodsTypeActivity to views looked up by id in a root view, and
 * sends clicks on six of them to target.onViewClicked. unbind reverses all of this, and may run
 * only once.
 */
package com.zenvizo.homefix.shopping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SingleGoodsTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind is detected.
   */
  private SingleGoodsTypeActivity target;

  /**
   * The clickable views are also kept here, so unbind can remove their listeners after the
   * activity's fields have been set to null.
   */
  private View viewBack;

  private View viewRighticon;

  private View viewAll;

  private View viewNewgoods;

  private View viewSentiment;

  private View viewPricelay;

  public SingleGoodsTypeActivity_ViewBinding(SingleGoodsTypeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SingleGoodsTypeActivity_ViewBinding(final SingleGoodsTypeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is not
    // found in the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on a tab starts only one
    // refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are only looked up and checked against their declared type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.righticon, "field 'righticon' and method 'onViewClicked'");
    target.righticon = Utils.castView(view, R.id.righticon, "field 'righticon'", ImageView.class);
    viewRighticon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toppoint = Utils.findRequiredViewAsType(source, R.id.toppoint, "field 'toppoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onViewClicked'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", TextView.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.newgoods, "field 'newgoods' and method 'onViewClicked'");
    target.newgoods = Utils.castView(view, R.id.newgoods, "field 'newgoods'", TextView.class);
    viewNewgoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sentiment, "field 'sentiment' and method 'onViewClicked'");
    target.sentiment = Utils.castView(view, R.id.sentiment, "field 'sentiment'", TextView.class);
    viewSentiment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pricelay, "field 'pricelay' and method 'onViewClicked'");
    target.pricelay = Utils.castView(view, R.id.pricelay, "field 'pricelay'", FrameLayout.class);
    viewPricelay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // line is a plain View, so no type check is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleGoodsTypeActivity target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.righticon = null;
    target.toppoint = null;
    target.all = null;
    target.newgoods = null;
    target.sentiment = null;
    target.pricelay = null;
    target.line = null;
    target.recycleview = null;
    target.smartrefresh = null;
    target.price = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRighticon.setOnClickListener(null);
    viewRighticon = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewNewgoods.setOnClickListener(null);
    viewNewgoods = null;
    viewSentiment.setOnClickListener(null);
    viewSentiment = null;
    viewPricelay.setOnClickListener(null);
    viewPricelay = null;
  }
}
