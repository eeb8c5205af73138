/*
 * Finds listview, placeordernow, noorderlay and smartrefresh under the fragment's root view.
 * Clicks on placeordernow go to onViewClicked, which takes no argument. The only constructor needs
 * the root view, so the fragment's layout must be inflated before binding. unbind nulls the four
 * fields and removes the listener, and throws if it is called a second time.
 */
package com.zenvizo.homefix.shopping.shoppingorder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the four view fields of FragShoppingChild and sends clicks on placeordernow to
 * onViewClicked. A missing id or a view of the wrong type throws while binding.
 */
public class FragShoppingChild_ViewBinding implements Unbinder {
  private FragShoppingChild target;

  private View view7f0802c0;

  public FragShoppingChild_ViewBinding(final FragShoppingChild target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // Found once without a type, then cast into the field; the same reference is kept in
    // view7f0802c0 so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.placeordernow, "field 'placeordernow' and method 'onViewClicked'");
    target.placeordernow = Utils.castView(view, R.id.placeordernow, "field 'placeordernow'", Button.class);
    view7f0802c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, because this is the only clickable view bound here.
        target.onViewClicked();
      }
    });
    target.noorderlay = Utils.findRequiredViewAsType(source, R.id.noorderlay, "field 'noorderlay'", LinearLayout.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragShoppingChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.placeordernow = null;
    target.noorderlay = null;
    target.smartrefresh = null;

    // Removing the listener drops its reference to the fragment, so the button cannot keep the
    // fragment reachable.
    view7f0802c0.setOnClickListener(null);
    view7f0802c0 = null;
  }
}
