/*
 * getItemOffsets reserves height px under each item but the last, and onDraw paints a rectangle
 * into that space. The two agree on which item is last by comparing its adapter position with the
 * state's item count.
 */
package com.zenvizo.homefix.customerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider line of the given colour and height (px) under every item of a vertical list but the
 * last, inset by margin (px) on the left and right.
 */
public class DecorationLinearLine extends RecyclerView.ItemDecoration {
    private int height;
    private int margin;
    private Paint paint = new Paint();

    public DecorationLinearLine(int height, int margin, int color) {
        this.height = height;
        this.margin = margin;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Only attached children are walked, so lines are drawn just for the rows on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            // The line spans the parent's width inside its padding and margin, from the child's
            // bottom edge down into the reserved gap.
            c.drawRect(parent.getPaddingLeft() + margin, child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight() - margin, child.getBottom() + height, paint);
        }
    }
}
