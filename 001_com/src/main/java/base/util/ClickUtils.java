package base.util;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;

/**
 * Records clicks in the log, by the clicked view's id name.
 */
public class ClickUtils {
    public static void recordClick(View view) {
        LogUtils.i("click", view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId()));
    }
}
