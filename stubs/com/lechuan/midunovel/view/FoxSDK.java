// Stand-in for the Fox (Tuia) ad SDK (not served): init succeeds and does nothing.
package com.lechuan.midunovel.view;

import android.app.Application;

public class FoxSDK {
    public static void init(Application application) {}
}
