package com.zenvizo.homefix.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable photos. A pinch on a PhotoView can make the pager's drag handling throw
 * "pointerIndex out of range"; such a touch is then simply not intercepted.
 */
public class ViewPagerPhotoView extends ViewPager {

    public ViewPagerPhotoView(Context context) {
        super(context);
    }

    public ViewPagerPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
