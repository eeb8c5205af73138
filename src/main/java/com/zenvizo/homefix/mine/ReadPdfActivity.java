package com.zenvizo.homefix.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.zenvizo.homefix.R;
import com.zenvizo.homefix.WebActivity;

/**
 * Shows a service order's bill, the PDF at the "url" extra, in the web view of WebActivity under
 * the bill title.
 */
public class ReadPdfActivity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.orderbtn_viewbill);
    }
}
