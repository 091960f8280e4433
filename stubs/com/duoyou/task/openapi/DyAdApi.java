// Stand-in for the Duoyou task SDK (not served): init and OAID calls succeed and do nothing.
package com.duoyou.task.openapi;

import android.content.Context;

public class DyAdApi {
    private static final DyAdApi instance = new DyAdApi();

    public static DyAdApi getDyAdApi() { return instance; }

    public void init(Context context, String appId, String appSecret) {}

    public void putOAID(Context context, String oaid) {}
}
