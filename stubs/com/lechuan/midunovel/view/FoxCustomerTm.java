// Stand-in for the Fox (Tuia) custom ad (not served): a load answers with no ad.
package com.lechuan.midunovel.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FoxCustomerTm {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FoxNsTmListener listener;

    public FoxCustomerTm(Context context) {}

    public void setAdListener(FoxNsTmListener listener) { this.listener = listener; }

    /**
     * This always answers onFailedToReceiveAd on the main looper, whereas the Tuia SDK requests an
     * ad and can call onReceiveAd.
     */
    public void loadAd(int slotId, String userId) {
        handler.post(() -> { if (listener != null) listener.onFailedToReceiveAd(); });
    }

    public void adExposed() {}

    public void adClicked() {}

    public void openFoxActivity(String url) {}

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
