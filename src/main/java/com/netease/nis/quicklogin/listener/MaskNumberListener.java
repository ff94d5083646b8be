/*
 * Passes the masked number string together with the EditText that shows it, so the caller can
 * adjust that view.
 */
package com.netease.nis.quicklogin.listener;

import android.widget.EditText;

/**
 * 掩码号码回调
 */
public interface MaskNumberListener {
    void onGetMaskNumber(EditText numberView, String maskNumber);
}
