/*
 * A centered loading dialog whose icon spins without end while it is shown. The constructor binds
 * the icon and blocks dismissal by an outside touch. Each call to show restarts the spin. The back
 * key closes the dialog only after setCancelable(true), but it notifies the optional listener
 * either way.
 */
package com.zenvizo.homefix.customerview;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.homefix.R;

public class DialogLoading extends BaseDialog {


    @BindView(R.id.icon)
    ImageView icon;
    /**
     * Read only by onBackPressed; setCancelable stores the value here and does not pass it to the
     * base dialog.
     */
    private boolean cancelable = false;

    public DialogLoading(Context context) {
        super(context);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    void initContent() {
        setContentView(R.layout.dialog_loading);
    }

    @Override
    public void show() {
        super.show();
        // Cancels any spin left from an earlier show, so a repeated show runs one fresh animation
        // instead of stacking them.
        if (icon.getAnimation() != null) {
            icon.getAnimation().cancel();
        }


        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_loading);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // Infinite repeats with a linear interpolator keep the speed constant, with no easing at
        // each turn.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        icon.setAnimation(rotateAnimation);
        rotateAnimation.start();
    }

    @Override
    public void initParams() {
        super.initParams();
        setGravity(Gravity.CENTER);
        setCurrentAnimation(0);
    }

    @Override
    public void onBackPressed() {
        // The base back handling is never called, so with cancelable false the back key leaves the
        // dialog open; the listener below still fires in both cases, after dismissal when that
        // happens.
        if (cancelable) {
            dismiss();
        }
        if (listener != null) {
            listener.LoadingDialodBackPressEvent();
        }
    }

    private DialogLoading.BackPressdClickListener listener;

    public interface BackPressdClickListener {
        void LoadingDialodBackPressEvent();
    }

    public void setBackPressdClickListener(DialogLoading.BackPressdClickListener listener) {
        this.listener = listener;
    }

}
