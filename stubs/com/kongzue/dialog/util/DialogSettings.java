// Stand-in for the Kongzue dialog library (not served): its global settings; the app shows none of its dialogs.
package com.kongzue.dialog.util;

public class DialogSettings {
    public enum STYLE { STYLE_IOS }

    public static STYLE style;
    public static boolean isUseBlur;

    /** Starts a fresh dialog queue; this stand-in keeps none. */
    public static void init() {
    }
}
