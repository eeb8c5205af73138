package com.zenvizo.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same insets around every item of a horizontal list. Sizes are given in dp and converted to
 * px.
 */
public class LinearHorizontalDecoration extends RecyclerView.ItemDecoration {
    private int left;
    private int top;
    private int right;
    private int bottom;

    /**
     * @param left   左边的间距
     * @param top    顶部的间距
     * @param right  右边的间距
     * @param bottom 底部的间距
     * @param context
     */
    public LinearHorizontalDecoration(float left, float top, float right, float bottom, Context context) {
        this.left = SizeConversion.dip2px(context, left);
        this.top = SizeConversion.dip2px(context, top);
        this.right = SizeConversion.dip2px(context, right);
        this.bottom = SizeConversion.dip2px(context, bottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(left, top, right, bottom);
    }
}
