package com.zenvizo.homefix.customerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvizo.homefix.R;

/**
 * Centered new-version notice with the update text, cancel on the left and update on the right.
 * With the cancel button hidden (forced update) the dialog can't be closed: update only tells the
 * listener and the dialog stays.
 */
public class DialogVersionUpdate extends BaseDialog implements View.OnClickListener {
    private TextView content;
    private Button cancelBtn;
    private Button updateBtn;
    private UpdateBtnClickListener updateListener;
    private CancelBtnClickListener cancelListener;

    public DialogVersionUpdate(Context context) {
        super(context);
        content = findViewById(R.id.content);
        cancelBtn = findViewById(R.id.cancelbtn);
        updateBtn = findViewById(R.id.updatebtn);
        cancelBtn.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
    }

    @Override
    void initContent() {
        setContentView(R.layout.dialog_versionupdate);
    }

    @Override
    public void initParams() {
        super.initParams();
        setGravity(Gravity.CENTER);
        setCurrentAnimation(CENTER_WINDOW_ANIMATION);
    }

    public void setContentText(String text) {
        content.setText(text);
    }

    /**
     * false means a forced update: no cancel button, and back presses and outside taps are ignored.
     */
    public void showCancelBtn(boolean show) {
        cancelBtn.setVisibility(show ? View.VISIBLE : View.GONE);
        setCancelable(show);
    }

    public void setUpdateBtnClickListener(UpdateBtnClickListener listener) {
        this.updateListener = listener;
    }

    public void setCancelBtnClickListener(CancelBtnClickListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view == updateBtn) {
            if (updateListener != null) {
                updateListener.UpdateBtnClick();
            }
            if (cancelBtn.getVisibility() != View.VISIBLE) {
                return;
            }
        } else if (cancelListener != null) {
            cancelListener.CancelBtnClick();
        }
        dismiss();
    }

    public interface UpdateBtnClickListener {
        void UpdateBtnClick();
    }

    public interface CancelBtnClickListener {
        void CancelBtnClick();
    }
}
