/*
 * Shows a short toast through blankj's ToastUtils, given only the text.
 */
package lib.base.common.util;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Shows a short toast.
 */
public class ToastHelper {
    public static void show(String text) {
        ToastUtils.showShort(text);
    }
}
