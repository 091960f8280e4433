// Stand-in for the AMap location client (not served): started, it answers once with the fix given by the system property amap.location ("district,lng,lat"), or with an error fix when that is unset.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {}

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    /**
     * Answers once; AMap's client by default keeps sending fixes until stopped.
     */
    public void startLocation() {
        handler.post(() -> {
            if (listener != null) listener.onLocationChanged(new AMapLocation(System.getProperty("amap.location")));
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() { stopLocation(); listener = null; }
}
