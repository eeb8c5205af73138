package com.zenvizo.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal tab strip: space (dp, converted to px) before every tab and after the last one.
 */
public class ShoppingTabDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public ShoppingTabDecoration(int space, Context context) {
        this.space = SizeConversion.dip2px(context, space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        outRect.set(space, 0, last ? space : 0, 0);
    }
}
