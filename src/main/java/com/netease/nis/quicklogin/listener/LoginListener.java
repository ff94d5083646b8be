/*
 * Hands the caller the privacy TextView and login Button so it can react to missing consent
 * itself.
 */
package com.netease.nis.quicklogin.listener;

import android.widget.Button;
import android.widget.TextView;

/**
 * 未勾选隐私协议时点击登录的回调，返回 true 表示已自行处理
 */
public interface LoginListener {
    boolean onDisagreePrivacy(TextView privacyView, Button loginButton);
}
