/*
 * Wraps a row view for MyBaseAdapter, which keeps this holder in the view's tag.
 */
package com.zenvizo.homefix.commonadapter;

import android.view.View;

public class MyBaseViewHolder {

    public View itemView;

    public MyBaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }
}
