/*
 * Light status bar mode, which gives dark icons, is turned on only for BLACK; null turns it off.
 */
package com.lanxi.base.utils;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/**
 * Status bar icon style: BLACK gives dark icons for a light bar.
 */
public class StatusBarUtil {
    public enum StatusBarStyle {
        BLACK
    }

    public static void setStyle(Activity activity, StatusBarStyle style) {
        BarUtils.setStatusBarLightMode(activity, style == StatusBarStyle.BLACK);
    }
}
