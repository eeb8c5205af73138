/*
 * Fills a DialogAddToCart's view fields from its layout and sends taps on five of those views to
 * the dialog's onViewClicked method. The one-argument constructor uses the dialog window's decor
 * view as the lookup root and hands off to the two-argument constructor, which does the lookups.
 * That constructor casts each view to its field's type and keeps the tappable views in private
 * fields so their listeners can be detached later. unbind reverses this once: it nulls every
 * target field, then removes each listener, and a second call throws.
 */
package com.zenvizo.homefix.customerview;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DialogAddToCart_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; unbind sets it to null, and a null here is how a repeated unbind is
   * detected.
   */
  private DialogAddToCart target;

  /**
   * Held only so unbind can remove the click listener set on this view after the target's own
   * fields are already cleared.
   */
  private View view7f0800e5;

  private View view7f0801b3;

  private View view7f080382;

  private View view7f080052;

  private View view7f0800f5;

  public DialogAddToCart_ViewBinding(DialogAddToCart target) {
    // The decor view covers the whole window, so the dialog's content must already be set and
    // getWindow() must be non-null when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DialogAddToCart_ViewBinding(final DialogAddToCart target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // Found and cast in two steps because the same view is both stored in a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view7f0800e5 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been released, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners pass the tapped view to the same method, so the dialog must tell the
        // buttons apart from v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onViewClicked'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", ImageView.class);
    view7f0801b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subtract, "field 'subtract' and method 'onViewClicked'");
    target.subtract = Utils.castView(view, R.id.subtract, "field 'subtract'", Button.class);
    view7f080382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The quantity field gets no listener; it is only stored.
    target.numberedit = Utils.findRequiredViewAsType(source, R.id.numberedit, "field 'numberedit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", Button.class);
    view7f080052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmbtn, "field 'confirmbtn' and method 'onViewClicked'");
    target.confirmbtn = Utils.castView(view, R.id.confirmbtn, "field 'confirmbtn'", Button.class);
    view7f0800f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The flow layout and attribute text are stored without listeners.
    target.tagflow = Utils.findRequiredViewAsType(source, R.id.tagflow, "field 'tagflow'", TagFlowLayout.class);
    target.attrbute = Utils.findRequiredViewAsType(source, R.id.attrbute, "field 'attrbute'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogAddToCart target = this.target;
    // Nulling target first makes any later call fail here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.price = null;
    target.close = null;
    target.icon = null;
    target.subtract = null;
    target.numberedit = null;
    target.add = null;
    target.confirmbtn = null;
    target.tagflow = null;
    target.attrbute = null;

    // Uses the saved views because the target's fields were nulled above.
    view7f0800e5.setOnClickListener(null);
    view7f0800e5 = null;
    view7f0801b3.setOnClickListener(null);
    view7f0801b3 = null;
    view7f080382.setOnClickListener(null);
    view7f080382 = null;
    view7f080052.setOnClickListener(null);
    view7f080052 = null;
    view7f0800f5.setOnClickListener(null);
    view7f0800f5 = null;
  }
}
