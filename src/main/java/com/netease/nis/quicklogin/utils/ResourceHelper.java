/*
 * Looks up drawable and animation resources of the running app by name, through one cached helper
 * bound to the application context; the cache is rebuilt when a different application context is
 * passed in.
 */
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 按名称查找接入方 app 的资源
 */
public class ResourceHelper {
    private static ResourceHelper instance;
    private final Context context;

    private ResourceHelper(Context context) {
        this.context = context;
    }

    public static synchronized ResourceHelper getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ResourceHelper(context.getApplicationContext());
        }
        return instance;
    }

    public int getDrawableId(String name) {
        return getId(name, "drawable");
    }

    /**
     * getIdentifier returns 0 for an unknown name, so this call then throws
     * Resources.NotFoundException rather than returning null.
     */
    public Drawable getDrawable(String name) {
        return context.getResources().getDrawable(getDrawableId(name), context.getTheme());
    }

    public int getAnimId(String name) {
        return getId(name, "anim");
    }

    private int getId(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
