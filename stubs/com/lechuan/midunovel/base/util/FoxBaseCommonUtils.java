// Stand-in for the Fox (Tuia) SDK's text helper (not served).
package com.lechuan.midunovel.base.util;

public class FoxBaseCommonUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
