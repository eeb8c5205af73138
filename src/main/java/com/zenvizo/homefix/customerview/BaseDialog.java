/*
 * Base for dialogs whose window size, gravity, padding, animation and side margins are set once
 * during construction. The constructor calls initParams first, so a subclass override can change
 * these fields through the setters. init then writes them onto the window, and initContent sets
 * the content. Setters called after the constructor leave the window unchanged, because init runs
 * only there.
 */
package com.zenvizo.homefix.customerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.zenvizo.homefix.R;
import com.zenvizo.utils.SizeConversion;

/**
 * 自制dialog
 * 引入defaultStyle
 * <p>
 * BaseDialog(Context context,int defaultStyle)
 */
public abstract class BaseDialog extends Dialog {

    /**
     * These match ViewGroup.LayoutParams.WRAP_CONTENT and MATCH_PARENT and go as they are to
     * Window.setLayout.
     */
    public static final int WRAP_CONTENT = -2;
    public static final int MATCH_PARENT = -1;
    public int width = WRAP_CONTENT;
    public int height = WRAP_CONTENT;
    public int gravity = Gravity.CENTER;
    public static int BOTTOM_WINDOW_ANIMATION = R.style.dialogBottomStyleWithithAnimation;
    public static int CENTER_WINDOW_ANIMATION = R.style.dialogCenterStyleWithithAnimation;
    private int paddingLeft = 0;
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;
    private int currentAnimation = CENTER_WINDOW_ANIMATION;
    private int marginLeft = 0;
    private int marginRight = 0;

    public BaseDialog(Context context, int defaultStyle) {
        super(context, defaultStyle);
        // Overrides of initParams and initContent run before the subclass's own field
        // initializers, so they must not rely on those fields.
        initParams();
        init();
        initContent();
    }

    /**
     * Margins matter only when width is MATCH_PARENT; each value goes through
     * SizeConversion.dip2px before it is stored.
     */
    public void setMargin(int l, int r) {
        this.marginLeft = SizeConversion.dip2px(getContext(), l);
        this.marginRight = SizeConversion.dip2px(getContext(), r);
    }

    public void setPadding(int l, int t, int r, int b) {
        this.paddingLeft = SizeConversion.dip2px(getContext(), l);
        this.paddingTop = SizeConversion.dip2px(getContext(), t);
        this.paddingRight = SizeConversion.dip2px(getContext(), r);
        this.paddingBottom = SizeConversion.dip2px(getContext(), b);
    }

    public BaseDialog(Context context) {
        this(context, R.style.dialogBaseStyle);
    }


    public void setCurrentAnimation(int currentAnimation) {
        this.currentAnimation = currentAnimation;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    private void init() {
        final Window dialogWindow = getWindow();
        // Writing the padding every time replaces any decor padding that comes from the style,
        // with 0 on all sides by default.
        dialogWindow.getDecorView().setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
        );
        dialogWindow.setGravity(gravity);

        dialogWindow.setWindowAnimations(currentAnimation);
        dialogWindow.setLayout(width, height);

        if (width == MATCH_PARENT) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            // Full-width dialogs are narrowed by the margins: on a 1080-pixel-wide screen with
            // 48-pixel margins on each side, the width becomes 984.
            layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels - marginLeft - marginRight;
            dialogWindow.setAttributes(layoutParams);
        }
    }

    /**
     * Hook that runs before the window is set up; subclasses override it to call the setters.
     */
    public void initParams() {

    }


    /**
     * Called last in the constructor; subclasses set their content view here.
     */
    abstract void initContent();


}
