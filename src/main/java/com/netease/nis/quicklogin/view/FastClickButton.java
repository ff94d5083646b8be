/*
 * Login button that drops clicks arriving within one second of the last accepted one, but only
 * while privacyChecked is true.
 */
package com.netease.nis.quicklogin.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 登录按钮：已勾选隐私协议时，丢弃紧跟上一次的快速点击
 */
public class FastClickButton extends Button {
    private static final long MIN_CLICK_INTERVAL = 1000;
    private boolean privacyChecked;
    private long lastClickTime;

    public FastClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrivacyChecked(boolean privacyChecked) {
        this.privacyChecked = privacyChecked;
    }

    @Override
    public boolean performClick() {
        long now = SystemClock.elapsedRealtime();
        // For example, after an accepted click at 5000 ms, a click at 5600 is dropped (600 < 1000)
        // and one at 6100 passes; rejected clicks don't move lastClickTime.
        if (privacyChecked && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return super.performClick();
    }
}
