/*
 * Connects the single text view of a search row holder to its view by id, and releases it on
 * unbind.
 */
package com.zenvizo.homefix.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvizo.homefix.R;

public class AdapterSearch$HistoryViewHolder_ViewBinding implements Unbinder {
  private AdapterSearch.HistoryViewHolder target;

  public AdapterSearch$HistoryViewHolder_ViewBinding(AdapterSearch.HistoryViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterSearch.HistoryViewHolder target = this.target;
    // The null check comes before clearing, so a second unbind throws instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
