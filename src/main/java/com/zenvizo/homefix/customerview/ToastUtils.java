/*
 * A lazily created singleton whose toast and text view stay null until initNormal runs, so that
 * call must come before makeText, setGravity, delay or show. Each initNormal builds both afresh,
 * which is how a screen's restyling is undone; callers chain makeText(text).show().
 */
package com.zenvizo.homefix.customerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvizo.homefix.R;
import com.zenvizo.utils.SizeConversion;

/**
 * One shared toast for the whole app. A screen may restyle it (setGravity, delay, getTextView)
 * and puts it back with initNormal when it closes.
 */
public class ToastUtils {
    private Toast toast;
    private TextView textView;

    private ToastUtils() {

    }

    private static class SingleFactory {
        /**
         * Built by class initialisation on the first getInstance call, which the JVM runs once
         * even across threads.
         */
        private static ToastUtils instance = new ToastUtils();
    }

    public static ToastUtils getInstance() {
        return SingleFactory.instance;
    }

    public void initNormal(Context context) {
        // The toast and its text view are built on the application context, not on the calling
        // screen.
        Context appContext = context.getApplicationContext();
        int padding = SizeConversion.dip2px(appContext, 10);
        textView = new TextView(appContext);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setTextColor(appContext.getResources().getColor(R.color.white));
        textView.setBackgroundColor(appContext.getResources().getColor(R.color.black_242424));
        toast = new Toast(appContext);
        toast.setView(textView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, SizeConversion.dip2px(appContext, 64));
    }

    public ToastUtils setGravity(int gravity) {
        // Offsets are reset to zero here, so the 64dp bottom lift from initNormal is lost until
        // initNormal runs again.
        toast.setGravity(gravity, 0, 0);
        return this;
    }

    /**
     * Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    public ToastUtils delay(int duration) {
        toast.setDuration(duration);
        return this;
    }

    public TextView getTextView() {
        return textView;
    }

    public ToastUtils makeText(String text) {
        textView.setText(text);
        return this;
    }

    public void show() {
        toast.show();
    }
}
