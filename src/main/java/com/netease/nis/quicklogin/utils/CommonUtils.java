/*
 * Builds the clickable privacy sentence for the login page and tests weak references.
 * buildPrivacyText places linked protocol titles between a caller's prefix and suffix, reading the
 * optional app protocol from UnifyUiConfig. setPrivacyText fills a TextView with a fixed prefix
 * and suffix and turns on link handling.
 */
package com.netease.nis.quicklogin.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;

import java.lang.ref.WeakReference;

/**
 * 通用工具
 */
public class CommonUtils {
    private static final String CMCC_PROTOCOL_LINK = "https://wap.cmpassport.com/resources/html/contract.html";

    public static boolean isReferenceValid(WeakReference<?> reference) {
        return reference != null && reference.get() != null;
    }

    /**
     * 隐私协议文案：start + 运营商协议 [+ 和 app 协议] + end，协议均可点击；operatorType 0 为中国移动
     */
    public static SpannableStringBuilder buildPrivacyText(int operatorType, UnifyUiConfig uiConfig, String start, String end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(start);
        appendProtocol(builder, "《中国移动认证服务条款》", CMCC_PROTOCOL_LINK);
        // Null or empty protocol text skips both the connector and the second link, so
        // protocolLink is then never read.
        if (!TextUtils.isEmpty(uiConfig.getProtocolText())) {
            builder.append("和");
            appendProtocol(builder, "《" + uiConfig.getProtocolText() + "》", uiConfig.getProtocolLink());
        }
        return builder.append(end);
    }

    public static void setPrivacyText(int operatorType, UnifyUiConfig uiConfig, TextView privacyView) {
        privacyView.setText(buildPrivacyText(operatorType, uiConfig, "登录即同意", "并授权获取本机号码"));
        privacyView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void appendProtocol(SpannableStringBuilder builder, String text, String link) {
        // The length is captured before appending so the span covers just the new text: a builder
        // of length 5 plus a 12-character title gets a span from 5 to 17.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new URLSpan(link), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
