// Stand-in for the slide-layout library's SlideLayout (not served here): a row that slides open to show the
// button behind it, closes, and reports its state.
package com.d.lib.slidelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * The first child is the row's content, as wide as the layout; the second (the menu, e.g. a delete button) sits
 * to its right, as tall as the content, and shows when the row is dragged left. Released past half the menu's
 * width, the row opens; otherwise it closes. A touch on a row while another is open only closes the other
 * (OnStateChangeListener.closeAll answers true).
 */
public class SlideLayout extends ViewGroup {

    public interface OnStateChangeListener {
        void onChange(SlideLayout layout, boolean open);

        boolean closeAll(SlideLayout layout);
    }

    private final int touchSlop;
    private OnStateChangeListener listener;
    private boolean open;
    private boolean dragging;
    private boolean swallow;
    private float downX, downY, lastX;
    private ValueAnimator animator;

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    /** Sets the state, as when a recycled row is bound again; the listener is not told. */
    public void setOpen(boolean open, boolean withAnim) {
        slide(open, withAnim, false);
    }

    public void close() {
        slide(false, true, true);
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    private void slide(boolean toOpen, boolean withAnim, boolean report) {
        if (animator != null) animator.cancel();
        int target = toOpen ? menuWidth() : 0;
        if (withAnim && getScrollX() != target) {
            animator = ValueAnimator.ofInt(getScrollX(), target);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scrollTo((Integer) animation.getAnimatedValue(), 0);
                }
            });
            animator.start();
        } else {
            scrollTo(target, 0);
        }
        if (open != toOpen) {
            open = toOpen;
            if (report && listener != null) listener.onChange(this, toOpen);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        LayoutParams lp = content.getLayoutParams();
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getDefaultSize(0, widthMeasureSpec) : MeasureSpec.getSize(widthMeasureSpec);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        getChildAt(0).layout(0, 0, width, height);
        if (getChildCount() > 1) getChildAt(1).layout(width, 0, width + menuWidth(), height);
        if (animator == null || !animator.isRunning()) scrollTo(open ? menuWidth() : 0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                swallow = listener != null && listener.closeAll(this);
                return swallow;
            case MotionEvent.ACTION_MOVE:
                if (startsDrag(ev)) {
                    lastX = ev.getX();
                    return true;
                }
                break;
        }
        return false;
    }

    private boolean startsDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        if (!dragging && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The touch that closed another row ends here.
        if (swallow) return false;
        int action = ev.getActionMasked();
        boolean wasDragging = dragging;
        if (action == MotionEvent.ACTION_MOVE && startsDrag(ev)) {
            if (!wasDragging) {
                // A drag is no tap: the layout's own click, if it has one, is called off.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            int x = getScrollX() + Math.round(lastX - ev.getX());
            scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
            dragging = false;
            slide(getScrollX() > menuWidth() / 2, true, true);
        } else {
            super.onTouchEvent(ev);
        }
        lastX = ev.getX();
        return true;
    }
}
