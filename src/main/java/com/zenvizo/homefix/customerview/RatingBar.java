/*
 * onMeasure asks for a row of five stars, each 24dp wide, with 6dp between them. onDraw builds
 * each star as a ten-point path and colours it by comparing its index with star. onTouchEvent
 * turns the x of a lifted finger into a count, which goes through setStar, so the view redraws
 * before the listener hears of it. The one Path and Paint are reused for every star and frame.
 */
package com.zenvizo.homefix.customerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenvizo.homefix.R;
import com.zenvizo.utils.SizeConversion;

/**
 * Five stars, all lit at first. A tap lights the stars up to the tapped one and reports the new
 * count; a tap at the very left edge reports 0. Taps are ignored after setEnable(false) or
 * setClickable(false).
 */
public class RatingBar extends View {
    private static final int COUNT = 5;
    private final int size;
    private final int gap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Compared with each star's index: 2.5 lights indexes 0, 1 and 2, since 2 < 2.5.
     */
    private float star = COUNT;
    private boolean enable = true;
    private OnRatingChangeListener listener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        size = SizeConversion.dip2px(context, 24);
        gap = SizeConversion.dip2px(context, 6);
        setClickable(true);
    }

    public void setStar(float star) {
        this.star = star;
        invalidate();
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps within the parent's limits; otherwise the width is 5 × 24 + 4 × 6 =
        // 144dp.
        setMeasuredDimension(resolveSize(COUNT * size + (COUNT - 1) * gap, widthMeasureSpec),
                resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int i = 0; i < COUNT; i++) {
            float cx = i * (size + gap) + outer;
            path.reset();
            // Ten points, outer and inner in turn, starting at the top.
            for (int p = 0; p < 10; p++) {
                // 36° per point, shifted by -90° so point 0 sits straight above the centre, as
                // canvas y grows downward.
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = outer + (float) (r * Math.sin(angle));
                if (p == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setColor(getResources().getColor(i < star ? R.color.yellow_F0AE14 : R.color.gray_E5E5E5));
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false hands the touch to the parent.
        if (!enable || !isClickable()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The pitch is one star plus one gap. With 60px stars and 15px gaps, x = 80 gives
            // ceil(1.07) = 2, and x = 70, in the gap after the first star, gives 1.
            int count = (int) Math.ceil(event.getX() / (size + gap));
            count = Math.max(0, Math.min(COUNT, count));
            setStar(count);
            if (listener != null) {
                listener.onRatingChange(count);
            }
        }
        // Claiming the down event is what makes the later up event reach this view.
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
