/*
 * Text field that shows an icon at its right edge while it holds text and clears the text when
 * that icon is tapped. A text watcher adds or removes the right compound drawable after every
 * change. onTouchEvent compares the press and release points with the icon's box, which is
 * recomputed from the current size and padding on each release.
 */
package com.zenvizo.homefix.customerview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.EditText;

import com.zenvizo.homefix.R;

public class ClearEdittext extends EditText {

    private Drawable drawable;
    private int imgWidth;
    private int imgHeight;
    private float startX;
    private float startY;
    private RectF rectF;

    public ClearEdittext(Context context) {
        super(context);
        init();
    }

    public ClearEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        drawable = getResources().getDrawable(R.mipmap.search_icon02);
        imgWidth = drawable.getMinimumWidth();
        imgHeight = drawable.getMinimumHeight();
        // setCompoundDrawables uses the drawable's own bounds, so they are set once here from its
        // minimum size.
        drawable.setBounds(0, 0, imgWidth, imgHeight);
        addTextChangedListener(new TextChangeListener());
        rectF = new RectF();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The press point is kept so that a tap counts only if it both starts and ends on
                // the icon.
                startX = event.getX();
                startY = event.getY();

                break;
            case MotionEvent.ACTION_UP:
                calculateRectSide();
                Log.d("position", "startX:" + startX + "   startY:" + startY);
                Log.d("position", "x:" + event.getX() + "   y:" + event.getY());
                if (pointJudge(event.getX(), event.getY())) {
                    // An empty field is left alone; setting empty text also fires the watcher,
                    // which hides the icon.
                    if (!TextUtils.isEmpty(getText())) {
                        setText("");
                        resetCompoundDrawable(false);
                    }

                }
                break;
        }
        // EditText still gets every event, icon taps included, so its normal touch handling goes
        // on.
        return super.onTouchEvent(event);
    }

    private boolean pointJudge(float x, float y) {
        return rectF.contains(startX, startY) && rectF.contains(x, y);
    }

    //计算无padding区域的图片区域
    private void calculateRectSide() {
        int left = getWidth() - getPaddingRight() - imgWidth;
        // The box sits at the right edge inside the padding, centred vertically: width 300, height
        // 100, padding 10 on each side and a 40 by 40 icon give left 250, right 290, top 30 and
        // bottom 70.
        int top = (getHeight() - getPaddingTop() - getPaddingBottom() - imgHeight) / 2 + getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom() - (getHeight() - getPaddingTop() - getPaddingBottom() - imgHeight) / 2;
        Log.d("position", left + "   " + top + "  " + right + "  " + bottom);
        rectF.set(left, top, right, bottom);
    }

    private void resetCompoundDrawable(boolean res) {
        // Only the right slot changes; the left, top and bottom drawables are passed back as they
        // are.
        Drawable[] compoundDrawables = getCompoundDrawables();
        if (res) {
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3]);
        } else {
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], null, compoundDrawables[3]);
        }
    }

    private class TextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                resetCompoundDrawable(true);
            } else {
                resetCompoundDrawable(false);
            }

        }
    }
}
