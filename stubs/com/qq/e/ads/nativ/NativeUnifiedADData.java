// Stand-in for a GDT native ad (not served): the stand-in loader never delivers one.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public interface NativeUnifiedADData {
    String getImgUrl();
    String getTitle();
    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews);
    void setNativeAdEventListener(NativeADEventListener listener);
    boolean isAppAd();
    int getAppStatus();
    int getProgress();
    void destroy();
}
