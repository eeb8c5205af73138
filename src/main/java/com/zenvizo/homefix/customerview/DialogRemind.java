/*
 * A centered notice with one message and one acknowledge button. The constructor binds the views
 * and then fills in default text from string resources, and setContentText replaces the message.
 * Pressing the button notifies an optional listener with the button view and then closes the
 * dialog.
 */
package com.zenvizo.homefix.customerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.homefix.R;

public class DialogRemind extends BaseDialog {
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.btn)
    Button btn;
    private BtnClickListener listener =null;

    public DialogRemind(Context context) {
        super(context);
        ButterKnife.bind(this);
        // setCancelable(false) turns off back-key and outside-touch dismissal, which leaves the
        // button as the way to close.
        setCancelable(false);
        // Setting text needs the bound views, so these calls must come after ButterKnife.bind.
        content.setText(getContext().getString(R.string.dialog_remind));
        btn.setText(getContext().getString(R.string.dialog_known));
    }

    public void setContentText(String text){
        content.setText(text);
    }

    @Override
    void initContent() {
        setContentView(R.layout.dialog_remind);
    }

    @Override
    public void initParams() {
        super.initParams();
        setGravity(Gravity.CENTER);
        setCurrentAnimation(CENTER_WINDOW_ANIMATION);
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {

        if(listener!=null){
            // Passes the bound button, so a listener shared across views can tell which one fired.
            listener.onKnownClick(btn);
        }

        dismiss();
    }

    public interface BtnClickListener{
        void onKnownClick(View view);
    }

    public void setBtnClickListener(BtnClickListener listener){
        this.listener = listener;
    }
}
