package com.zenvizo.homefix.customerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a vertical list, in px: left and right of every item, top above the first item,
 * space between neighbouring items and bottom below the last one.
 */
public class DecorationLinearVertical extends RecyclerView.ItemDecoration {
    private int left;
    private int top;
    private int right;
    private int bottom;
    private int space;

    /**
     * @param leftRight left and right of every item
     * @param space     between neighbouring items
     * @param top       above the first item
     */
    public DecorationLinearVertical(int leftRight, int space, int top) {
        this(leftRight, top, leftRight, 0, space);
    }

    protected DecorationLinearVertical(int left, int top, int right, int bottom, int space) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        outRect.set(left, position == 0 ? top : space, right,
                position == state.getItemCount() - 1 ? bottom : 0);
    }
}
