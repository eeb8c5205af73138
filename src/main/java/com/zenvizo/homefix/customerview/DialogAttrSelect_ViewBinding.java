/*
 * Fills a DialogAttrSelect's view fields from its layout and sends taps on close, icon, subtract,
 * add and confirm to the dialog's onViewClicked. The one-argument constructor uses the dialog
 * window's decor view as the lookup root, so the dialog's content must already be set. The
 * two-argument constructor casts each view to its field's type and saves the five tappable views.
 * unbind later uses them to detach listeners after nulling the target's fields. unbind may run
 * only once; a second call throws.
 */
package com.zenvizo.homefix.customerview;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class DialogAttrSelect_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the bindings as already cleared.
   */
  private DialogAttrSelect target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View view7f0800e5;

  private View view7f0801b3;

  private View view7f080382;

  private View view7f080052;

  private View view7f0800f3;

  public DialogAttrSelect_ViewBinding(DialogAttrSelect target) {
    // getWindow() must be non-null and the layout already set, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public DialogAttrSelect_ViewBinding(final DialogAttrSelect target, View source) {
    this.target = target;

    View view;
    // Found once, then cast, because the same view fills a field and receives a listener.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view7f0800e5 = view;
    // The debouncing listener drops a tap that arrives before the previous one is released, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners forward the tapped view, and onViewClicked switches on its id.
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
    // These views are stored without listeners; a missing id or wrong type throws with the quoted
    // field name.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.priceNow = Utils.findRequiredViewAsType(source, R.id.priceNow, "field 'priceNow'", TextView.class);
    target.priceOrignal = Utils.findRequiredViewAsType(source, R.id.priceOrignal, "field 'priceOrignal'", TextView.class);
    target.priceLocal = Utils.findRequiredViewAsType(source, R.id.priceLocal, "field 'priceLocal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.subtract, "field 'subtract' and method 'onViewClicked'");
    // Cast to TextView, matching the dialog's field type for subtract and add.
    target.subtract = Utils.castView(view, R.id.subtract, "field 'subtract'", TextView.class);
    view7f080382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The quantity field is only stored; its text is changed by the dialog's own methods.
    target.numEditable = Utils.findRequiredViewAsType(source, R.id.numEditable, "field 'numEditable'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    view7f080052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editNumLay = Utils.findRequiredViewAsType(source, R.id.editNumLay, "field 'editNumLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    view7f0800f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DialogAttrSelect target = this.target;
    // Clearing target first makes a repeat call fail here before touching any cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.icon = null;
    target.name = null;
    target.discount = null;
    target.priceNow = null;
    target.priceOrignal = null;
    target.priceLocal = null;
    target.recyclerView = null;
    target.subtract = null;
    target.numEditable = null;
    target.add = null;
    target.editNumLay = null;
    target.confirmBtn = null;

    // Uses the saved views because the target's fields were already nulled above.
    view7f0800e5.setOnClickListener(null);
    view7f0800e5 = null;
    view7f0801b3.setOnClickListener(null);
    view7f0801b3 = null;
    view7f080382.setOnClickListener(null);
    view7f080382 = null;
    view7f080052.setOnClickListener(null);
    view7f080052 = null;
    view7f0800f3.setOnClickListener(null);
    view7f0800f3 = null;
  }
}
