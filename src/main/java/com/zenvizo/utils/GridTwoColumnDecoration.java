/*
 * Adds insets around items of a two-column RecyclerView grid. The constructor converts the four dp
 * values to px once. getItemOffsets gives odd 0-based positions the insets as passed and even
 * positions the left and right values swapped, so the two columns mirror each other. onDraw and
 * onDrawOver only call through.
 */
package com.zenvizo.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridTwoColumnDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private int left;
    private int top;
    private int right;
    private int bottom;

    /**
     * 设置item尺寸
     * @param left 左边的间距
     * @param right 右边间的间距
     * @param top 顶部间的间距
     * @param bottom 底部间的间距
     * @param context
     */
    public GridTwoColumnDecoration(float left, float top, float right, float bottom, Context context){
        // The float dp values are converted to px once, so a later change in screen density is not
        // picked up.
        this.left = SizeConversion.dip2px(context,left);
        this.top = SizeConversion.dip2px(context,top);
        this.right = SizeConversion.dip2px(context,right);
        this.bottom = SizeConversion.dip2px(context,bottom);
        this.context = context ;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The position is 0-based, so the first item (0) takes the swapped default branch.
        int itemPosition = (parent.getChildPosition(view));
        int mod = itemPosition % 2;
        switch (mod){
            case 1 :
                // Example: left = 16 and right = 8 give item 1 16 px left and 8 px right, and item
                // 0 8 px left and 16 px right. Each item loses 24 px, the outer edges get 8 and
                // the gap between the columns is 32. Top and bottom apply to every item.
                outRect.set(left,top,right,bottom);
                break;
            default:
                outRect.set(right,top,left,bottom);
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
