// Stand-in for the Bugly upgrade SDK (not served): with the setting bugly.upgrade unset the check finds no update
// and says so; set to a package URL, it hands that URL to the system to download.
package com.tencent.bugly.beta;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

public class Beta {
    public static void checkAppUpgrade() {
        String url = System.getProperty("bugly.upgrade", "");
        if (url.isEmpty()) {
            ToastUtils.showShort("已是最新版本");
            return;
        }
        Utils.getApp().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
