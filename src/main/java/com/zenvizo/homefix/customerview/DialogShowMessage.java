/*
 * Builds its views in the constructor and exposes setters for the message, the two button labels
 * and the right-button listener. getContextTextView hands out the message view itself, for
 * anything the setters don't cover.
 */
package com.zenvizo.homefix.customerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvizo.homefix.R;

/**
 * Centered question with cancel on the left and confirm on the right. Either button closes it;
 * confirm first tells the listener.
 */
public class DialogShowMessage extends BaseDialog implements View.OnClickListener {
    private TextView content;
    private Button leftBtn;
    private Button rightBtn;
    private RightBtnClickListener listener;

    public DialogShowMessage(Context context) {
        // Views are looked up right after super(context), so the layout from initContent must be
        // set by then or these lookups find nothing.
        super(context);
        content = findViewById(R.id.content);
        leftBtn = findViewById(R.id.leftbtn);
        rightBtn = findViewById(R.id.rightbtn);
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
    }

    @Override
    void initContent() {
        setContentView(R.layout.dialog_showmessage);
    }

    @Override
    public void initParams() {
        super.initParams();
        // Placed in the middle of the screen with the centered animation.
        setGravity(Gravity.CENTER);
        setCurrentAnimation(CENTER_WINDOW_ANIMATION);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public TextView getContextTextView() {
        return content;
    }

    public void setLeftBtnText(String text) {
        leftBtn.setText(text);
    }

    public void setRightBtnText(String text) {
        rightBtn.setText(text);
    }

    public void setRightBtnClickListener(RightBtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, confirm only closes the dialog.
        if (view == rightBtn && listener != null) {
            listener.RightBtnClickEnent(view);
        }
        dismiss();
    }

    public interface RightBtnClickListener {
        void RightBtnClickEnent(View view);
    }
}
