// Stand-in for the GDT ad SDK (not served): init succeeds and does nothing.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager instance = new GDTADManager();

    public static GDTADManager getInstance() { return instance; }

    public void initWith(Context context, String appId) {}
}
