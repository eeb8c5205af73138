package com.zenvizo.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Two-column grid with the same space (dp, converted to px) at the sides, between the columns and
 * above every row.
 */
public class MainPageMallDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public MainPageMallDecoration(int space, Context context) {
        this.space = SizeConversion.dip2px(context, space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each column gives up 1.5 spaces: the left column space+space/2, the right one
        // space/2+space, so the middle gap is one space.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.set(space, space, space / 2, 0);
        } else {
            outRect.set(space / 2, space, space, 0);
        }
    }
}
