/*
 * Shows a dialog that explains the need for usage access. The positive button opens the system
 * usage-access settings screen and reports true; the negative one reports false.
 */
package com.drabevia.sdk.mduisdk.shouguan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

/**
 * Asks for usage access, by which the wall sees that a task's app is in front.
 */
public class ShougunaUtil {

    public interface IrequestUsagesPermissionResult {
        void onResult(boolean agree);
    }

    private final Activity activity;

    public ShougunaUtil(Activity activity) {
        this.activity = activity;
    }

    public void requestUsagesPermission(IrequestUsagesPermissionResult result) {
        new AlertDialog.Builder(activity)
                .setMessage("完成任务需要开启“使用情况访问权限”")
                .setPositiveButton("去开启", (dialog, which) -> {
                    activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                    // true only means the user chose to open settings. It is reported right after
                    // that screen is launched, before any access could be granted.
                    result.onResult(true);
                })
                .setNegativeButton("取消", (dialog, which) -> result.onResult(false))
                .show();
    }
}
