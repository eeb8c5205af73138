/*
 * Opens a page in an X5WebView from the intent's extras, with a back button that closes the
 * screen.
 */
package com.zenvizo.homefix;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvizo.homefix.customerview.X5WebView;

/**
 * Shows the page of the "url" extra under the "title" extra.
 */
public class WebActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(this);
        ((X5WebView) findViewById(R.id.webview)).loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Only the back button is given this listener, so any click here finishes.
     */
    @Override
    public void onClick(View view) {
        finish();
    }
}
