package com.zenvizo.homefix.customerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a GridLayoutManager grid, in px. Columns keep equal widths: the outer columns sit
 * edge from the sides and neighbouring items are space apart, across and down. The first row gets
 * top above it, the last row bottom below it.
 */
public class DecorationGrid extends RecyclerView.ItemDecoration {
    private int edge;
    private int top;
    private int bottom;
    private int space;

    /**
     * @param edge   left and right of the outer columns
     * @param top    above the first row
     * @param bottom below the last row
     * @param space  between columns and between rows
     */
    public DecorationGrid(int edge, int top, int bottom, int space) {
        this.edge = edge;
        this.top = top;
        this.bottom = bottom;
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Every item gives up the same width: with 3 columns, edge 0 and space 30, 0+20, 10+10, 20+0.
        int each = (2 * edge + (spanCount - 1) * space) / spanCount;
        int left = edge + column * (space - each);
        int lastRowStart = (state.getItemCount() - 1) / spanCount * spanCount;
        outRect.set(left, position < spanCount ? top : space, each - left, position >= lastRowStart ? bottom : 0);
    }
}
