/*
 * Binds a DialogPhotoSelect to its window. The four option text views are looked up, stored and
 * given debounced click listeners that all call the one onViewClicked. The title and the video
 * divider are only stored. The divider is bound as a plain View, so a view of any type with that
 * id is accepted. All lookups run in the constructor and throw on a missing or mistyped view.
 * unbind clears the six fields and four listeners once and throws on a second call.
 */
package com.zenvizo.homefix.customerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class DialogPhotoSelect_ViewBinding implements Unbinder {
  private DialogPhotoSelect target;

  /**
   * Each of the four kept views holds one clickable option, assigned in the constructor below, and
   * is kept only so unbind can detach its listener.
   */
  private View view2131230898;

  private View view2131231124;

  private View view2131231656;

  private View view2131231657;

  public DialogPhotoSelect_ViewBinding(DialogPhotoSelect target) {
    // Searches from the window's decor view, so the options must already be in the dialog's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public DialogPhotoSelect_ViewBinding(final DialogPhotoSelect target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fromalbum, "field 'fromalbum' and method 'onViewClicked'");
    target.fromalbum = Utils.castView(view, R.id.fromalbum, "field 'fromalbum'", TextView.class);
    view2131231124 = view;
    // Each option gets its own listener instance, but all of them forward the tapped view so the
    // dialog can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.takephoto, "field 'takephoto' and method 'onViewClicked'");
    target.takephoto = Utils.castView(view, R.id.takephoto, "field 'takephoto'", TextView.class);
    view2131231656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.takevideo, "field 'takevideo' and method 'onViewClicked'");
    target.takevideo = Utils.castView(view, R.id.takevideo, "field 'takevideo'", TextView.class);
    view2131231657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.videoline = Utils.findRequiredView(source, R.id.videoline, "field 'videoline'");
  }

  @Override
  public void unbind() {
    DialogPhotoSelect target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromalbum = null;
    target.takephoto = null;
    target.takevideo = null;
    target.cancel = null;
    target.title = null;
    target.videoline = null;

    // Detaching listeners drops the anonymous classes that capture the dialog, so the views no
    // longer keep it reachable.
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
    view2131231656.setOnClickListener(null);
    view2131231656 = null;
    view2131231657.setOnClickListener(null);
    view2131231657 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
  }
}
