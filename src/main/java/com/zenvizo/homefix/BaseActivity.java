/*
 * Base for the app's screens that, on create, registers the activity with AppExitHelp, sets the
 * status bar through ImmersionBar and registers with RxBus; onDestroy unregisters it from RxBus.
 * While hasPageAnim is true, both back press and finish play the close animation pair, and
 * subclasses switch this off with setHasPageAnim.
 */
package com.zenvizo.homefix;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvizo.utils.AppExitHelp;
import com.zenvizo.utils.RxBus;
import com.gyf.immersionbar.ImmersionBar;

public class BaseActivity extends AppCompatActivity {
    private boolean hasPageAnim = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppExitHelp.getInstance().AddActivity(this);
        ImmersionBar.with(this)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .init();

        // This is paired with unregister in onDestroy, so the bus stops referring to a destroyed
        // activity.
        RxBus.get().register(this);
    }


    public void setHasPageAnim(boolean hasPageAnim) {
        this.hasPageAnim = hasPageAnim;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (hasPageAnim)
            overridePendingTransition(R.anim.acti_close_enter, R.anim.acti_close_exit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);

    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition is called right after finish so that it applies to this
        // closing transition.
        if (hasPageAnim)
            overridePendingTransition(R.anim.acti_close_enter, R.anim.acti_close_exit);
    }
}
