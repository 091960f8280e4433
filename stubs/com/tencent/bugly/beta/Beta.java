// Stand-in for the Bugly upgrade SDK (not served): it reports its check as an UpdateBean to the asking screen's
// queryVersonSuccess. With the setting bugly.upgrade unset there is no update; set to a package URL, there is one
// that downloads from it, named as the version after the installed one (2.0.4 then 2.0.5).
package com.tencent.bugly.beta;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.dorrivik.guagua.mine.LogoutViewModel;
import com.dorrivik.guagua.mine.api.bean.UpdateBean;

public class Beta {
    public static void checkAppUpgrade() {
        String url = System.getProperty("bugly.upgrade", "");
        UpdateBean bean = new UpdateBean();
        bean.setHasNew(!url.isEmpty());
        bean.setDownloadUrl(url);
        String current = AppUtils.getAppVersionName();
        int last = current.lastIndexOf('.') + 1;
        bean.setLatestVersion(current.substring(0, last) + (Integer.parseInt(current.substring(last)) + 1));
        Activity top = ActivityUtils.getTopActivity();
        // Real Bugly shows its own upgrade dialog, but here only a top screen that implements
        // LogoutListener hears the result.
        if (top instanceof LogoutViewModel.LogoutListener) {
            ((LogoutViewModel.LogoutListener) top).queryVersonSuccess(bean);
        }
    }
}
