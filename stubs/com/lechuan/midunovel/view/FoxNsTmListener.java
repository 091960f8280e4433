// Stand-in for the Fox (Tuia) ad listener (not served).
package com.lechuan.midunovel.view;

public interface FoxNsTmListener {
    void onReceiveAd(String result);
    void onFailedToReceiveAd();
    void onAdActivityClose(String url);
}
