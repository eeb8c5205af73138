package com.zenvizo.homefix.customerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a horizontal list, in px: left before every item, and right after the last one.
 */
public class DecorationLinearHorizontal extends RecyclerView.ItemDecoration {
    private int left;
    private int right;

    public DecorationLinearHorizontal(int left, int right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        outRect.set(left, 0, last ? right : 0, 0);
    }
}
