/*
 * Decides whether video and ad features may run by asking XXPermissions, with the app context,
 * about a fixed pair of permissions.
 */
package com.dorrivik.guagua.basic.helper;

import com.blankj.utilcode.util.Utils;
import com.hjq.permissions.XXPermissions;

import java.util.Arrays;
import java.util.List;

/**
 * The video and ad features run once the permissions they need are granted.
 */
public class VideoGate {
    private static final List<String> PERMISSIONS = Arrays.asList(
            "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");

    public static List<String> getPermissions() {
        return PERMISSIONS;
    }

    /**
     * Asks about every listed permission in one call; hasPermission asks about a single one.
     */
    public static boolean isEnabled() {
        return XXPermissions.hasPermission(Utils.getApp(), PERMISSIONS.toArray(new String[0]));
    }

    public static boolean hasPermission(String permission) {
        return XXPermissions.hasPermission(Utils.getApp(), permission);
    }
}
