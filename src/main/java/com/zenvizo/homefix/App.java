package com.zenvizo.homefix;

import android.app.Application;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvizo.connect.OkHttpConnectHelp;
import com.zenvizo.data.SpfHelp;
import com.zenvizo.homefix.customerview.ToastUtils;

/**
 * Sets up what every screen stands on before any of them runs: the preferences, the HTTP client,
 * the toast's context and the pull-to-refresh header and footer. isDebugMode is read once, when HttpUrl chooses its hosts.
 */
public class App extends Application {
    public static boolean isDebugMode = BuildConfig.DEBUG;

    @Override
    public void onCreate() {
        super.onCreate();
        SpfHelp.getInstnce().initSpf(this);
        OkHttpConnectHelp.getInstance().initOk();
        ToastUtils.getInstance().initNormal(this);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
}
