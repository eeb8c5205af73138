/*
 * Shows a full-screen image loaded from the "url" extra under a transparent status bar, with a
 * close button that finishes the activity.
 */
package com.zenvizo.homefix.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.utils.ImgLoadHelp;
import com.gyf.immersionbar.ImmersionBar;

public class AdvertisingActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.close)
    ImageView close;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);
        ButterKnife.bind(this);
        // Runs after bind; fitsSystemWindows(false) lets the layout draw under the transparent
        // status bar.
        ImmersionBar.with(this)
                .autoDarkModeEnable(true)//使能灰度字体
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparency)
                .init();

        initViews();
    }

    private void initViews() {
        // Without the extra, img keeps whatever the layout sets.
        if (getIntent().hasExtra("url")) {
            String url = getIntent().getStringExtra("url");
            ImgLoadHelp.getInstance().loadNetImg(this, img, url);
        }
    }


    /**
     * img is bound here too, but only close has a case, so tapping the image does nothing.
     */
    @OnClick({R.id.img, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
        }
    }
}
