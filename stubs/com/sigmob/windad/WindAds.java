// Stand-in for the Sigmob ad SDK (not served): start succeeds and does nothing.
package com.sigmob.windad;

import android.content.Context;

public class WindAds {
    private static final WindAds instance = new WindAds();

    public static WindAds sharedAds() { return instance; }

    public void startWithOptions(Context context, WindAdOptions options) {}
}
