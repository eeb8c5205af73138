package com.zenvizo.homefix.mainpage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class FreeSizeActivity_ViewBinding implements Unbinder {
  private FreeSizeActivity target;

  private View view7f08007c;

  private View view7f080151;

  private View view7f080152;

  private View view7f08009f;

  private View view7f08006f;

  public FreeSizeActivity_ViewBinding(FreeSizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreeSizeActivity_ViewBinding(final FreeSizeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f08007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dropindate, "field 'dropindate' and method 'onViewClicked'");
    target.dropindate = Utils.castView(view, R.id.dropindate, "field 'dropindate'", TextView.class);
    view7f080151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dropintime, "field 'dropintime' and method 'onViewClicked'");
    target.dropintime = Utils.castView(view, R.id.dropintime, "field 'dropintime'", TextView.class);
    view7f080152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.need = Utils.findRequiredViewAsType(source, R.id.need, "field 'need'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f08009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.areacode, "field 'areacode' and method 'onViewClicked'");
    target.areacode = Utils.castView(view, R.id.areacode, "field 'areacode'", TextView.class);
    view7f08006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FreeSizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.name = null;
    target.tel = null;
    target.dropindate = null;
    target.dropintime = null;
    target.need = null;
    target.btnSubmit = null;
    target.areacode = null;

    view7f08007c.setOnClickListener(null);
    view7f08007c = null;
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
    view7f080152.setOnClickListener(null);
    view7f080152 = null;
    view7f08009f.setOnClickListener(null);
    view7f08009f = null;
    view7f08006f.setOnClickListener(null);
    view7f08006f = null;
  }
}
