/*
 * Reports three outcomes: a token with its request id, an error with request id and message, or
 * cancellation.
 */
package com.netease.nis.quicklogin.listener;

/**
 * 一键登录取号回调
 */
public interface QuickLoginTokenListener {
    void onGetTokenSuccess(String requestId, String accessToken);

    void onGetMobileNumberError(String requestId, String msg);

    void onCancelGetToken();
}
