// Stand-in for the live-chat library's ChatWindowActivity (not served here; the chat service is not rebuilt):
// a plain screen that says the chat is not available and closes.
package com.livechatinc.inappchat;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChatWindowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView text = new TextView(this);
        text.setText("\u7dda\u4e0a\u5ba2\u670d\u66ab\u4e0d\u53ef\u7528");
        Button close = new Button(this);
        close.setText("\u95dc\u9589");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(text);
        layout.addView(close);
        setContentView(layout);
    }
}
