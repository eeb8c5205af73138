/*
 * Connects AreaCodeActivity's annotated fields to views in its layout and sends clicks on back and
 * cancel to the activity's onClick. The one-argument constructor looks the views up under the
 * window's decor view. Each lookup fails at once with a message naming the field if the id is
 * missing. unbind reverses all of this once by nulling the fields and detaching the two click
 * listeners, and a second call throws.
 */
package com.zenvizo.homefix;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AreaCodeActivity_ViewBinding implements Unbinder {
  private AreaCodeActivity target;

  /**
   * The clicked views are kept here so unbind can still remove their listeners after the activity
   * fields are nulled.
   */
  private View backClickView;

  private View cancelClickView;

  public AreaCodeActivity_ViewBinding(AreaCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AreaCodeActivity_ViewBinding(final AreaCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.righticon = Utils.findRequiredViewAsType(source, R.id.righticon, "field 'righticon'", ImageView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.righttext, "field 'righttext'", TextView.class);
    target.toppoint = Utils.findRequiredViewAsType(source, R.id.toppoint, "field 'toppoint'", ImageView.class);
    target.topbarlay = Utils.findRequiredViewAsType(source, R.id.topbarlay, "field 'topbarlay'", RelativeLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AreaCodeActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.righticon = null;
    target.righttext = null;
    target.toppoint = null;
    target.topbarlay = null;
    target.recycleview = null;
    target.edit = null;
    target.cancel = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
