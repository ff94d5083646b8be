/*
 * Public, non-final static slogan string, so any code can reassign it at run time.
 */
package com.netease.nis.quicklogin.utils;

/**
 * 运营商认证服务标语
 */
public class SloganText {
    public static String value = "中国移动提供认证服务";
}
