/*
 * Callback an adapter fires with the tapped row's view and position.
 */
package com.zenvizo.homefix.commonadapter;

import android.view.View;

public interface BaseRecyclerViewItemClickEvent {
    void onItemClickEvent(View view, int position);
}
