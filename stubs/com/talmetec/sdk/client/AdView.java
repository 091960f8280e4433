// Stand-in for the talmetec ad SDK's ad view (not served): shows one ad. Its touches go first to the SDK's
// ClickInterceptor (002_touch), installed as its touch listener, which holds back the clicks that the ad's rules
// catch; the ad counts as exposed from the moment the view is attached to a window.
package com.talmetec.sdk.client;

import android.content.Context;
import android.widget.ImageView;

import com.talmetec.sdk.core.ad.TouchListener;
import com.talmetec.sdk.core.ad.model.AdInfo;
import com.talmetec.sdk.exception.AdSdkException;
import com.talmetec.sdk.view.strategy.ClickConfig;
import com.talmetec.sdk.view.strategy.TouchParams;
import com.talmetec.sdk.view.strategy.touch.ClickInterceptor;

public class AdView extends ImageView {
    private final ClickInterceptor interceptor = new ClickInterceptor();

    public AdView(Context context, AdInfo ad, ClickConfig clickConfig) {
        super(context);
        interceptor.setAd(ad);
        interceptor.clickConfig = clickConfig;
        setOnTouchListener((view, event) -> {
            try {
                return interceptor.onTouch(new TouchParams(event)) == TouchListener.TouchResult.INTERCEPT;
            } catch (AdSdkException e) {
                return true;
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        interceptor.setExposedTime(System.currentTimeMillis());
    }
}
