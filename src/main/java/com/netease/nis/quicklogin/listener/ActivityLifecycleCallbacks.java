/*
 * Lets a caller observe the login page's Activity at six lifecycle stages, each method receiving
 * that Activity.
 */
package com.netease.nis.quicklogin.listener;

import android.app.Activity;

/**
 * 登录页生命周期回调
 */
public interface ActivityLifecycleCallbacks {
    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);
}
