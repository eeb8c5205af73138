/*
 * Binds Search2Activity's four views from a root view and routes taps on cancel to the activity's
 * no-argument onViewClicked, which closes the screen; unbind reverses both. The one-argument
 * constructor searches the window's decor view, so the layout must be set first, as onCreate does
 * by calling setContentView before ButterKnife.bind.
 */
package com.zenvizo.homefix.category;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.ClearEdittext;

public class Search2Activity_ViewBinding implements Unbinder {
  private Search2Activity target;

  /**
   * Kept only so that unbind can remove the cancel listener.
   */
  private View view7f0900c6;

  public Search2Activity_ViewBinding(Search2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Search2Activity_ViewBinding(final Search2Activity target, View source) {
    this.target = target;

    View view;
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", ClearEdittext.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored, since cancel is the only view wired here.
        target.onViewClicked();
      }
    });
    target.recyclerViewKeyWords = Utils.findRequiredViewAsType(source, R.id.recyclerViewKeyWords, "field 'recyclerViewKeyWords'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", TextView.class);
  }

  @Override
  public void unbind() {
    Search2Activity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.cancel = null;
    target.recyclerViewKeyWords = null;
    target.noDataView = null;

    // Removing the listener drops the anonymous class, which still holds the activity through its
    // captured target.
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
  }
}
