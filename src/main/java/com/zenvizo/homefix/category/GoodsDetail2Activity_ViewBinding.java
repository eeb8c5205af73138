/*
 * Looks up each view that GoodsDetail2Activity uses from a root view, stores it in the activity's
 * fields, and routes taps on five of those views into the activity's single onViewClicked(View)
 * method. The constructor does all lookup and wiring at once, so the layout must already be
 * inflated. unbind later clears the fields and detaches the listeners. The five clickable views
 * are also held in this object's own fields, which lets unbind still reach them after it has
 * nulled the activity's fields. Calls must go in this order: construct once, then unbind once.
 */
package com.zenvizo.homefix.category;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.youth.banner.Banner;

/**
 * The activity is held only between construction and unbind; a null target marks a binding that
 * has already been cleared.
 */
public class GoodsDetail2Activity_ViewBinding implements Unbinder {
  private GoodsDetail2Activity target;

  /**
   * Each of these five fields keeps one clickable view so that unbind can remove its listener;
   * only unbind reads them.
   */
  private View view7f0900e9;

  private View view7f090087;

  private View view7f090072;

  private View view7f090073;

  private View view7f0901f4;

  /**
   * Binds against the window's decor view, so it finds views only after setContentView has
   * installed the layout; called earlier, the first required lookup throws.
   */
  public GoodsDetail2Activity_ViewBinding(GoodsDetail2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains the layout's ids. Each required lookup throws
   * IllegalStateException naming the field when the id is missing, and the cast variants throw
   * when the view has a different class. A layout change that drops or retypes a view therefore
   * fails here, at binding time, rather than later on use.
   */
  public GoodsDetail2Activity_ViewBinding(final GoodsDetail2Activity target, View source) {
    this.target = target;

    // Reused for each clickable view: the plain lookup returns a View, which is cast into the
    // activity's field and also kept for wiring the listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0900e9 = view;
    // All five listeners pass the tapped view to the same onViewClicked, so the activity must tell
    // back, collect, addToCartBtn, buyNowBtn and serviceIcon apart by the view it receives. The
    // debouncing base class ignores further clicks on any debounced view until the main thread
    // runs its queued re-enable, so a double tap within one frame runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous class captures the final target parameter, not this.target, so it keeps
        // calling the activity even after unbind nulls the field; only removing the listener in
        // unbind stops that.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.topbarlay = Utils.findRequiredViewAsType(source, R.id.topbarlay, "field 'topbarlay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", ImageView.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text and price views below are plain lookups with no listener; they are set only here
    // and cleared in unbind.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    target.priceNow = Utils.findRequiredViewAsType(source, R.id.priceNow, "field 'priceNow'", TextView.class);
    target.priceOrignal = Utils.findRequiredViewAsType(source, R.id.priceOrignal, "field 'priceOrignal'", TextView.class);
    target.priceLocal = Utils.findRequiredViewAsType(source, R.id.priceLocal, "field 'priceLocal'", TextView.class);
    target.selectedText = Utils.findRequiredViewAsType(source, R.id.selectedText, "field 'selectedText'", TextView.class);
    target.selectText = Utils.findRequiredViewAsType(source, R.id.selectText, "field 'selectText'", TextView.class);
    target.selectedAttr = Utils.findRequiredViewAsType(source, R.id.selectedAttr, "field 'selectedAttr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addToCartBtn, "field 'addToCartBtn' and method 'onViewClicked'");
    target.addToCartBtn = Utils.castView(view, R.id.addToCartBtn, "field 'addToCartBtn'", Button.class);
    view7f090072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyNowBtn, "field 'buyNowBtn' and method 'onViewClicked'");
    target.buyNowBtn = Utils.castView(view, R.id.buyNowBtn, "field 'buyNowBtn'", Button.class);
    view7f090073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each parameter is bound as a TextView paired with a LinearLayout whose name ends in Lay.
    // Both halves are required, so a layout missing either half of any pair fails at binding time.
    target.paramsProductNumber = Utils.findRequiredViewAsType(source, R.id.paramsProductNumber, "field 'paramsProductNumber'", TextView.class);
    target.paramsProductNumberLay = Utils.findRequiredViewAsType(source, R.id.paramsProductNumberLay, "field 'paramsProductNumberLay'", LinearLayout.class);
    target.paramsUse = Utils.findRequiredViewAsType(source, R.id.paramsUse, "field 'paramsUse'", TextView.class);
    target.paramsUseLay = Utils.findRequiredViewAsType(source, R.id.paramsUseLay, "field 'paramsUseLay'", LinearLayout.class);
    target.paramsMaterial = Utils.findRequiredViewAsType(source, R.id.paramsMaterial, "field 'paramsMaterial'", TextView.class);
    target.paramsMaterialLay = Utils.findRequiredViewAsType(source, R.id.paramsMaterialLay, "field 'paramsMaterialLay'", LinearLayout.class);
    target.paramsProductSize = Utils.findRequiredViewAsType(source, R.id.paramsProductSize, "field 'paramsProductSize'", TextView.class);
    target.paramsProductSizeLay = Utils.findRequiredViewAsType(source, R.id.paramsProductSizeLay, "field 'paramsProductSizeLay'", LinearLayout.class);
    target.paramsWeight = Utils.findRequiredViewAsType(source, R.id.paramsWeight, "field 'paramsWeight'", TextView.class);
    target.paramsWeightLay = Utils.findRequiredViewAsType(source, R.id.paramsWeightLay, "field 'paramsWeightLay'", LinearLayout.class);
    target.paramsPackSize = Utils.findRequiredViewAsType(source, R.id.paramsPackSize, "field 'paramsPackSize'", TextView.class);
    target.paramsPackSizeLay = Utils.findRequiredViewAsType(source, R.id.paramsPackSizeLay, "field 'paramsPackSizeLay'", LinearLayout.class);
    target.paramsPackWeight = Utils.findRequiredViewAsType(source, R.id.paramsPackWeight, "field 'paramsPackWeight'", TextView.class);
    target.paramsPackWeightLay = Utils.findRequiredViewAsType(source, R.id.paramsPackWeightLay, "field 'paramsPackWeightLay'", LinearLayout.class);
    target.paramsSuitForPlace = Utils.findRequiredViewAsType(source, R.id.paramsSuitForPlace, "field 'paramsSuitForPlace'", TextView.class);
    target.paramsSuitForPlaceLay = Utils.findRequiredViewAsType(source, R.id.paramsSuitForPlaceLay, "field 'paramsSuitForPlaceLay'", LinearLayout.class);
    target.paramsCustomizeTime = Utils.findRequiredViewAsType(source, R.id.paramsCustomizeTime, "field 'paramsCustomizeTime'", TextView.class);
    target.paramsCustomizeTimeLay = Utils.findRequiredViewAsType(source, R.id.paramsCustomizeTimeLay, "field 'paramsCustomizeTimeLay'", LinearLayout.class);
    target.paramsNeedVoltage = Utils.findRequiredViewAsType(source, R.id.paramsNeedVoltage, "field 'paramsNeedVoltage'", TextView.class);
    target.paramsNeedVoltageLay = Utils.findRequiredViewAsType(source, R.id.paramsNeedVoltageLay, "field 'paramsNeedVoltageLay'", LinearLayout.class);
    target.paramsStock = Utils.findRequiredViewAsType(source, R.id.paramsStock, "field 'paramsStock'", TextView.class);
    target.paramsStockLay = Utils.findRequiredViewAsType(source, R.id.paramsStockLay, "field 'paramsStockLay'", LinearLayout.class);
    target.paramsAuthentication = Utils.findRequiredViewAsType(source, R.id.paramsAuthentication, "field 'paramsAuthentication'", TextView.class);
    target.paramsAuthenticationLay = Utils.findRequiredViewAsType(source, R.id.paramsAuthenticationLay, "field 'paramsAuthenticationLay'", LinearLayout.class);
    target.paramsRemark = Utils.findRequiredViewAsType(source, R.id.paramsRemark, "field 'paramsRemark'", TextView.class);
    target.paramsRemarkLay = Utils.findRequiredViewAsType(source, R.id.paramsRemarkLay, "field 'paramsRemarkLay'", LinearLayout.class);
    // contentLay is bound as a NestedScrollView; if the layout declares another class at this id,
    // the cast throws.
    target.contentLay = Utils.findRequiredViewAsType(source, R.id.contentLay, "field 'contentLay'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.serviceIcon, "field 'serviceIcon' and method 'onViewClicked'");
    target.serviceIcon = Utils.castView(view, R.id.serviceIcon, "field 'serviceIcon'", ImageView.class);
    view7f0901f4 = view;
    // Although serviceIcon is wired last, its clicks go through the same onViewClicked(View) as
    // the other four clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every activity field this binding set, then detaches the five listeners. A second call
   * throws, because the first call nulled target.
   */
  @Override
  public void unbind() {
    // Read into a local before nulling the field, so the check and the clearing below still have
    // the activity.
    GoodsDetail2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer references these views; any later use of them through
    // these fields throws NullPointerException.
    target.banner = null;
    target.back = null;
    target.title = null;
    target.rightText = null;
    target.topbarlay = null;
    target.collect = null;
    target.name = null;
    target.coupon = null;
    target.priceNow = null;
    target.priceOrignal = null;
    target.priceLocal = null;
    target.selectedText = null;
    target.selectText = null;
    target.selectedAttr = null;
    target.addToCartBtn = null;
    target.buyNowBtn = null;
    target.paramsProductNumber = null;
    target.paramsProductNumberLay = null;
    target.paramsUse = null;
    target.paramsUseLay = null;
    target.paramsMaterial = null;
    target.paramsMaterialLay = null;
    target.paramsProductSize = null;
    target.paramsProductSizeLay = null;
    target.paramsWeight = null;
    target.paramsWeightLay = null;
    target.paramsPackSize = null;
    target.paramsPackSizeLay = null;
    target.paramsPackWeight = null;
    target.paramsPackWeightLay = null;
    target.paramsSuitForPlace = null;
    target.paramsSuitForPlaceLay = null;
    target.paramsCustomizeTime = null;
    target.paramsCustomizeTimeLay = null;
    target.paramsNeedVoltage = null;
    target.paramsNeedVoltageLay = null;
    target.paramsStock = null;
    target.paramsStockLay = null;
    target.paramsAuthentication = null;
    target.paramsAuthenticationLay = null;
    target.paramsRemark = null;
    target.paramsRemarkLay = null;
    target.contentLay = null;
    target.serviceIcon = null;

    // The views are still alive at this point. Setting each listener to null drops the anonymous
    // class that holds the activity, and nulling the field drops this binding's own reference.
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
  }
}
