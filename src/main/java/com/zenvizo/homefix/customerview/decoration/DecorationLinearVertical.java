package com.zenvizo.homefix.customerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a vertical list, in px.
 */
public class DecorationLinearVertical extends RecyclerView.ItemDecoration {
    private int leftRight;
    private int space;
    private int top;

    /**
     * @param leftRight left and right of every item
     * @param space     between neighbouring items
     * @param top       above the first item
     */
    public DecorationLinearVertical(int leftRight, int space, int top) {
        this.leftRight = leftRight;
        this.space = space;
        this.top = top;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        boolean first = parent.getChildAdapterPosition(view) == 0;
        outRect.set(leftRight, first ? top : space, leftRight, 0);
    }
}
