/*
 * Binds FragmentMenu's annotated fields to the views found by id under the given root, and routes
 * clicks on close, reset and confirm to onViewClicked. The constructor needs the inflated layout;
 * unbind nulls every bound field and detaches the three click listeners, and throws if called a
 * second time.
 */
package com.zenvizo.homefix.category;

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
import com.zhy.view.flowlayout.TagFlowLayout;

public class FragmentMenu_ViewBinding implements Unbinder {
  private FragmentMenu target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View closeView;
  private View resetBtnView;
  private View sureBtnView;

  public FragmentMenu_ViewBinding(final FragmentMenu target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Finds the view by id and checks its type in one step, failing with the quoted field name if
    // either check fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.priceStart = Utils.findRequiredViewAsType(source, R.id.priceStart, "field 'priceStart'", EditText.class);
    target.priceEnd = Utils.findRequiredViewAsType(source, R.id.priceEnd, "field 'priceEnd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resetBtn, "field 'resetBtn' and method 'onViewClicked'");
    target.resetBtn = Utils.castView(view, R.id.resetBtn, "field 'resetBtn'", Button.class);
    resetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sureBtn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sureBtn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.designer = Utils.findRequiredViewAsType(source, R.id.designer, "field 'designer'", TextView.class);
    target.designerFlowlayout = Utils.findRequiredViewAsType(source, R.id.designerFlowlayout, "field 'designerFlowlayout'", TagFlowLayout.class);
    // The line views are bound as plain View, so no cast is done.
    target.designerLine = Utils.findRequiredView(source, R.id.designerLine, "field 'designerLine'");
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.brandFlowlayout = Utils.findRequiredViewAsType(source, R.id.brandFlowlayout, "field 'brandFlowlayout'", TagFlowLayout.class);
    target.brandLine = Utils.findRequiredView(source, R.id.brandLine, "field 'brandLine'");
  }

  @Override
  public void unbind() {
    FragmentMenu target = this.target;
    // A second unbind finds the target already cleared and fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.recyclerView = null;
    target.priceStart = null;
    target.priceEnd = null;
    target.resetBtn = null;
    target.sureBtn = null;
    target.designer = null;
    target.designerFlowlayout = null;
    target.designerLine = null;
    target.brand = null;
    target.brandFlowlayout = null;
    target.brandLine = null;

    // Removing the listeners breaks the link from each view back to the fragment held by the
    // anonymous listener.
    closeView.setOnClickListener(null);
    closeView = null;
    resetBtnView.setOnClickListener(null);
    resetBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
