package com.netease.nis.quicklogin.listener;

/**
 * 页面点击事件回调，viewType：1 隐私协议，2 勾选框，3 返回按钮，4 登录按钮
 */
public interface ClickEventListener {
    void onClick(int viewType, int code);
}
