/*
 * Starts the one-tap login page and keeps the state that page needs in one shared instance.
 * onePass stores the UI config, the token listener and a fresh request id, then hands a page class
 * and layout to GenLoginAuthActivity.loginAuth; the token it passes back goes to the listener
 * together with that id. The page side registers an ActivityCallback, and quitActivity,
 * setPrivacyChecked and removeCustomView are forwarded through it, so these do nothing until a
 * callback is set.
 */
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.netease.nis.basesdk.Logger;
import com.netease.nis.quicklogin.R;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.ui.CmccLoginActivity;

import java.util.UUID;

/**
 * 一键登录页面入口与页面回调
 */
public class LoginUiHelper {
    private static final LoginUiHelper INSTANCE = new LoginUiHelper();
    private UnifyUiConfig uiConfig;
    private QuickLoginTokenListener tokenListener;
    private String requestId;
    private ActivityCallback activityCallback;

    public interface ActivityCallback {
        void finishActivity();

        void setPrivacyChecked(boolean isChecked);

        void removeCustomView(int viewType, View view);
    }

    public interface CustomViewListener {
        void onClick(Context context, View view);
    }

    public static class CustomViewHolder {
        public View view;
        public int type;
        public CustomViewListener listener;
    }

    public static LoginUiHelper getInstance() {
        return INSTANCE;
    }

    public void onePass(Context context, UnifyUiConfig uiConfig, final QuickLoginTokenListener listener) {
        this.uiConfig = uiConfig;
        this.tokenListener = listener;
        // A new id is made for each call and the field is overwritten, but the callback captures
        // this local copy, so a token from an earlier call is still reported with its own id after
        // a later call has replaced the field.
        final String requestId = UUID.randomUUID().toString();
        this.requestId = requestId;
        Logger.d("onePass [timeStart]" + System.currentTimeMillis());
        GenLoginAuthActivity.loginAuth(context, CmccLoginActivity.class, R.layout.yd_activity_cmcc_login, new GenLoginAuthActivity.GenTokenListener() {
            @Override
            public void onGetToken(String token) {
                listener.onGetTokenSuccess(requestId, token);
            }
        });
    }

    public UnifyUiConfig getUiConfig() {
        return uiConfig;
    }

    public QuickLoginTokenListener getTokenListener() {
        return tokenListener;
    }

    /**
     * Returns the id of the most recent onePass call, or null before the first one.
     */
    public String getRequestId() {
        return requestId;
    }

    public void setActivityCallback(ActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    public void quitActivity() {
        if (activityCallback != null) {
            activityCallback.finishActivity();
        }
    }

    public void setPrivacyChecked(boolean isChecked) {
        if (activityCallback != null) {
            activityCallback.setPrivacyChecked(isChecked);
        }
    }

    public void removeCustomView(int viewType, View view) {
        if (activityCallback != null) {
            activityCallback.removeCustomView(viewType, view);
        }
    }
}
