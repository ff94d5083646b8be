/*
 * Layout and window helpers for the login page, with offsets given in dp and converted to pixels
 * by dip2px. The position setters first swap RelativeLayout alignment rules through moveRule, so a
 * view anchored to one edge is re-anchored to the other before its margin is applied; in any other
 * parent only the margin changes. Each setter ends with setLayoutParams so the new values trigger
 * a layout pass.
 */
package com.netease.nis.quicklogin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * 页面布局工具，偏移量单位均为 dp
 */
public class ViewUtils {

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.75, 10 dp gives
     * 27.5 + 0.5 = 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Reads the system dimen by name; if the platform has no such resource the id is 0 and the
        // height is reported as 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Depth-first and pre-order: each child is listed before its own descendants, the root itself
     * is not included, and a view that is not a group yields an empty list.
     */
    public static ArrayList<View> getAllChildViews(View view) {
        ArrayList<View> views = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                views.add(child);
                views.addAll(getAllChildViews(child));
            }
        }
        return views;
    }

    public static void setTopYOffset(View view, int topYOffset) {
        ViewGroup.MarginLayoutParams params = moveRule(view, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_TOP);
        params.topMargin = dip2px(view.getContext(), topYOffset);
        view.setLayoutParams(params);
    }

    public static void setBottomYOffset(View view, int bottomYOffset) {
        ViewGroup.MarginLayoutParams params = moveRule(view, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.bottomMargin = dip2px(view.getContext(), bottomYOffset);
        view.setLayoutParams(params);
    }

    /**
     * Replaces horizontal centring with left alignment, so the offset counts from the parent's
     * left edge.
     */
    public static void setXOffset(View view, int xOffset) {
        ViewGroup.MarginLayoutParams params = moveRule(view, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_LEFT);
        params.leftMargin = dip2px(view.getContext(), xOffset);
        view.setLayoutParams(params);
    }

    /**
     * Requires the view to already carry MarginLayoutParams, since the cast fails otherwise; no
     * alignment rule is changed here.
     */
    public static void setMarginLeft(View view, int marginLeft) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = dip2px(view.getContext(), marginLeft);
        view.setLayoutParams(params);
    }

    public static void setMarginRight(View view, int marginRight) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.rightMargin = dip2px(view.getContext(), marginRight);
        view.setLayoutParams(params);
    }

    public static void centerHorizontal(View view) {
        view.setLayoutParams(moveRule(view, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_HORIZONTAL));
    }

    /**
     * 去掉水平偏移，回到水平居中
     */
    public static void resetHorizontalPosition(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = 0;
        params.rightMargin = 0;
        centerHorizontal(view);
    }

    /**
     * 在 RelativeLayout 中把 oldRule 换成 newRule，其他布局只取其边距参数
     */
    private static ViewGroup.MarginLayoutParams moveRule(View view, int oldRule, int newRule) {
        // The same cast precondition applies; removing a rule the view lacks leaves nothing
        // behind, so only newRule ends up added.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).removeRule(oldRule);
            ((RelativeLayout.LayoutParams) params).addRule(newRule);
        }
        return params;
    }

    /**
     * With bottom set, the window sits on the bottom edge, otherwise in the centre, and x and y
     * shift it from that anchor.
     */
    public static void setDialogMode(Activity activity, int widthDp, int heightDp, int xDp, int yDp, boolean bottom) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = dip2px(activity, widthDp);
        params.height = dip2px(activity, heightDp);
        params.x = dip2px(activity, xDp);
        params.y = dip2px(activity, yDp);
        params.gravity = bottom ? Gravity.BOTTOM : Gravity.CENTER;
        window.setAttributes(params);
    }

    public static void setScreenOrientation(Activity activity, boolean landscape) {
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // A color of 0 means no change, and the status bar keeps its current look.
        if (color != 0) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared, and other visibility flags are kept;
        // setting it makes the status bar icons dark for a light background.
        decorView.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
