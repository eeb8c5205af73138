// Stand-in for the flow-layout library's TagFlowLayout (not served here): shows an adapter's tags in wrapping rows,
// keeps which are selected and reports taps.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A tap toggles the tag's selection, then reaches the OnTagClickListener. The optional layout attribute
 * app:max_select (an integer attr of that name in the app's resources) caps how many tags are selected at once;
 * with 1, selecting a tag clears the one selected before. Without it there is no cap.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private final int maxSelect;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("max_select", "attr", context.getPackageName());
        int max = -1;
        if (attr != 0 && attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            max = a.getInt(0, -1);
            a.recycle();
        }
        maxSelect = max;
    }

    /** A null adapter clears the tags. */
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.setLayout(this);
        rebuild();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        selected.clear();
        if (adapter == null) return;
        int gap = Math.round(5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final View view = adapter.getView(this, i, adapter.getItem(i));
            if (view.getLayoutParams() == null) {
                // Tags inflated without a parent get a small gap so that they stand apart.
                MarginLayoutParams lp = (MarginLayoutParams) generateDefaultLayoutParams();
                lp.setMargins(gap, gap, gap, gap);
                view.setLayoutParams(lp);
            }
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(view, position);
                    if (onTagClickListener != null) onTagClickListener.onTagClick(view, position, TagFlowLayout.this);
                }
            });
            addView(view);
            if (adapter.getPreCheckedList().contains(i)) {
                selected.add(i);
                adapter.onSelected(i, view);
            }
        }
    }

    private void toggle(View view, int position) {
        if (selected.remove(position)) {
            adapter.unSelected(position, view);
            return;
        }
        if (maxSelect == 1 && !selected.isEmpty()) {
            int previous = selected.iterator().next();
            selected.clear();
            adapter.unSelected(previous, getChildAt(previous));
        } else if (maxSelect > 0 && selected.size() >= maxSelect) {
            return;
        }
        selected.add(position);
        adapter.onSelected(position, view);
    }
}
