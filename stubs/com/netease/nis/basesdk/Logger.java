/*
 * 网易易盾基础SDK日志类的替身（stand-in）：基础SDK不对外提供，这里只写 android.util.Log。
 */
package com.netease.nis.basesdk;

import android.util.Log;

public class Logger {
    private static final String TAG = "QuickLogin";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
