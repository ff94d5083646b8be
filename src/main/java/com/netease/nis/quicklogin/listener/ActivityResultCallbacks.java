/*
 * Single callback forwarding an activity result's request code, result code and Intent to the
 * caller.
 */
package com.netease.nis.quicklogin.listener;

import android.content.Intent;

/**
 * 登录页 onActivityResult 回调
 */
public interface ActivityResultCallbacks {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
