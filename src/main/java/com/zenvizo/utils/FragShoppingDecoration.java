/*
 * Adds spacing around each item of a three-column RecyclerView grid. The constructor converts dp
 * to px once, and each item's 1-based position picks its column and so its left and right insets.
 * onDraw and onDrawOver only call through.
 */
package com.zenvizo.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class FragShoppingDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    private int left;
    private int top;

    /**
     * 设置item尺寸
     * @param left 左右间的间距
     * @param top 上下间的间距
     * @param context
     */
    public FragShoppingDecoration(int left,int top,Context context){
        this.context = context ;
        // Pixels are computed once here, so a later change in screen density is not picked up.
        this.left = SizeConversion.dip2px(context,left);
        this.top = SizeConversion.dip2px(context,top);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adding 1 makes positions 1-based, so the first column gives mod 1, the second 2 and the
        // third 0.
        int itemPosition = (parent.getChildPosition(view) + 1);
        int mod = itemPosition % 3;
        switch (mod){
            case 1 :
                // With left = 30 px the columns get (30, 10), (20, 20) and (10, 30), so each item
                // loses 40 px and all three widths match. Integer division skews small values:
                // left = 10 gives 13, 12 and 13. Top and bottom both use top, so rows are 2 * top
                // apart.
                outRect.set(left,top,left/3,top);
                break;
            case 2 :
                outRect.set(left/3*2,top,left/3*2,top);
                break;
            default:
                outRect.set(left/3,top,left,top);
                break;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
