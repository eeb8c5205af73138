package com.zenvizo.utils;

import android.util.Log;

import com.zenvizo.homefix.App;

/**
 * Debug log under one tag; silent unless App.isDebugMode.
 */
public class LogUtils {
    private static final String TAG = "homefix";

    public static void d(String msg) {
        if (App.isDebugMode) {
            Log.d(TAG, "" + msg);
        }
    }
}
