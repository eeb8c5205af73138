package com.zenvizo.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a vertical list. Sizes are given in dp and converted to px.
 */
public class LinearDecoration extends RecyclerView.ItemDecoration {
    private int left;
    private int top;
    private int right;
    private int bottom;
    private int space;

    /**
     * @param left   左边的间距
     * @param top    第一项顶部的间距
     * @param right  右边的间距
     * @param bottom 最后一项底部的间距
     * @param space  两项之间的间距
     * @param context
     */
    public LinearDecoration(float left, float top, float right, float bottom, float space, Context context) {
        this.left = SizeConversion.dip2px(context, left);
        this.top = SizeConversion.dip2px(context, top);
        this.right = SizeConversion.dip2px(context, right);
        this.bottom = SizeConversion.dip2px(context, bottom);
        this.space = SizeConversion.dip2px(context, space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        outRect.set(left, position == 0 ? top : space, right,
                position == state.getItemCount() - 1 ? bottom : 0);
    }
}
