/*
 * Connects the two images and two texts of a favourites row holder to their views, and releases
 * them on unbind. The constructor finds each view by id in the source view and casts it. If a view
 * is missing or has the wrong type, it throws.
 */
package com.zenvizo.homefix.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterMyCollection$CollectViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null to mark the bindings as cleared.
   */
  private AdapterMyCollection.CollectViewHolder target;

  public AdapterMyCollection$CollectViewHolder_ViewBinding(
      AdapterMyCollection.CollectViewHolder target, View source) {
    this.target = target;

    target.goodsicon = Utils.findRequiredViewAsType(source, R.id.goodsicon, "field 'goodsicon'", ImageView.class);
    target.selecticon = Utils.findRequiredViewAsType(source, R.id.selecticon, "field 'selecticon'", ImageView.class);
    target.goodsname = Utils.findRequiredViewAsType(source, R.id.goodsname, "field 'goodsname'", TextView.class);
    target.goodsprice = Utils.findRequiredViewAsType(source, R.id.goodsprice, "field 'goodsprice'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterMyCollection.CollectViewHolder target = this.target;
    // The null check comes before clearing, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsicon = null;
    target.selecticon = null;
    target.goodsname = null;
    target.goodsprice = null;
  }
}
