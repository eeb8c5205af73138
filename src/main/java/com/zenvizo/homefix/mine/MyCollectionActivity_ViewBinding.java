/*
 * Attaches MyCollectionActivity's bound fields to views found under a root view and sends clicks
 * on five of them to onViewClicked. unbind reverses both steps. Each clickable view is also kept
 * in a field of this class so that unbind can later detach its listener. The one-argument
 * constructor searches the window's decor view, so it must run after setContentView has added the
 * layout. Clearing the target reference works as a bound flag, so a second unbind throws.
 */
package com.zenvizo.homefix.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private MyCollectionActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View rightTextClickView;
  private View backClickView;
  private View arroundoverthereClickView;
  private View selectallClickView;
  private View deletebtnClickView;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Uses the decor view as the search root, which holds the content view once the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.righttext, "field 'righttext' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is assigned.
    target.righttext = Utils.castView(view, R.id.righttext, "field 'righttext'", TextView.class);
    rightTextClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title takes no clicks, so it is found and cast in one call and not kept for unbind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arroundoverthere, "field 'arroundoverthere' and method 'onViewClicked'");
    target.arroundoverthere = Utils.castView(view, R.id.arroundoverthere, "field 'arroundoverthere'", Button.class);
    arroundoverthereClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nocollectlay = Utils.findRequiredViewAsType(source, R.id.nocollectlay, "field 'nocollectlay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.selectall, "field 'selectall' and method 'onViewClicked'");
    target.selectall = Utils.castView(view, R.id.selectall, "field 'selectall'", TextView.class);
    selectallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletebtn, "field 'deletebtn' and method 'onViewClicked'");
    target.deletebtn = Utils.castView(view, R.id.deletebtn, "field 'deletebtn'", Button.class);
    deletebtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomlay = Utils.findRequiredViewAsType(source, R.id.bottomlay, "field 'bottomlay'", LinearLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the null click-view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from holding on to its views after unbinding.
    target.righttext = null;
    target.back = null;
    target.title = null;
    target.arroundoverthere = null;
    target.nocollectlay = null;
    target.selectall = null;
    target.deletebtn = null;
    target.bottomlay = null;
    target.recycleview = null;
    target.smartrefresh = null;

    // Removing listeners drops the views' references to the activity before the fields are
    // cleared.
    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    arroundoverthereClickView.setOnClickListener(null);
    arroundoverthereClickView = null;
    selectallClickView.setOnClickListener(null);
    selectallClickView = null;
    deletebtnClickView.setOnClickListener(null);
    deletebtnClickView = null;
  }
}
