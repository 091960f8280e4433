/*
 * Gates touch events on an ad view by deciding on each press whether the click may go on, based on
 * whether the ad was exposed or is a video ad and on click checks timed from the exposure moment.
 * When a press is refused, it reports a code and intercepts the event. The decision is stored in
 * canClick on ACTION_DOWN and reused for the MOVE and UP events that follow, so setAd and
 * setExposedTime must be called before the press for the checks to run.
 */
package com.talmetec.sdk.view.strategy.touch;

import android.util.Log;
import android.view.MotionEvent;

import com.talmetec.sdk.common.ClickReporter;
import com.talmetec.sdk.core.ad.ClickUtils;
import com.talmetec.sdk.core.ad.TouchListener;
import com.talmetec.sdk.core.ad.model.AdInfo;
import com.talmetec.sdk.core.ad.model.ClickCheckResult;
import com.talmetec.sdk.core.ad.model.ClickRecord;
import com.talmetec.sdk.exception.AdSdkException;
import com.talmetec.sdk.view.strategy.ClickConfig;
import com.talmetec.sdk.view.strategy.TouchParams;

public class ClickInterceptor implements TouchListener {

    /**
     * Starts true, so MOVE or UP events that arrive before any DOWN pass through.
     */
    private boolean canClick = true;
    public AdInfo ad;
    public ClickConfig clickConfig;
    /**
     * Compared against System.currentTimeMillis; 0 means not yet exposed, which blocks every press
     * on a non-video ad.
     */
    public long exposedTime = 0L;// 广告曝光时间
    public ClickInterceptor() {
    }

    public void setExposedTime(long time){
        exposedTime = time;
    }

    public void setAd(AdInfo ad){
        this.ad = ad;
    }



    // 点击交互拦截器 绑定交互事件
    @Override
    public TouchResult onTouch(TouchParams touchParams) throws AdSdkException {
        MotionEvent event = touchParams.event;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(ad == null){
                    return TouchResult.PASS;
                }
                boolean isVideoAd = isVideoAd();
                Log.i("FLCKICEPTOR", "exposedTime = " + exposedTime + " , isVideoAd = " + isVideoAd);
                // A video ad passes this gate even with exposedTime 0, and the timing checks then
                // return ALLOWED because they need exposedTime above 0.
                if (0L != exposedTime || isVideoAd()) {
                    // The click type 1 check runs first; if it refuses the click, code 112 is
                    // reported.
                    canClick = resolveClickResult(ad, exposedTime, 1).isClickable();
                    Log.i("FLCKICEPTOR", "RAL EXP = " + canClick);
                    if (!canClick) {
                        ClickReporter.report(ad, 112);
                        return TouchResult.INTERCEPT;
                    }
                    // The second check, click type 0, runs only when the config's disr value is
                    // exactly "true".
                    if(checkDisableFlag()){
                        canClick = resolveClickResult(ad, exposedTime, 0).isClickable();
                    }
                    Log.i("FLCKICEPTOR", "DISR canClick = " + canClick);
                    if (!canClick) {
                        ClickReporter.report(ad, 114);
                        return TouchResult.INTERCEPT;
                    }
                } else {
                    canClick = false;
                    // 未曝光，不可点击
                    ClickReporter.report(ad, 111);
                    return TouchResult.INTERCEPT;
                }
                // fall through: canClick is true here, the checks below pass
            case MotionEvent.ACTION_MOVE:
                if (!canClick) {
                    return TouchResult.INTERCEPT;
                }
            case MotionEvent.ACTION_UP:
                if (!canClick) {
                    return TouchResult.INTERCEPT;
                }
                break;
        }
        Log.i("FLCKICEPTOR", "do nothing , action = "+ ClickReporter.actionToString(event));
        return TouchResult.PASS;
    }


    private ClickCheckResult resolveClickResult(AdInfo ad, long exposedTime, int clickType){
        Log.i("FLCKICEPTOR", "ccwext fet = " + exposedTime + " , cy = " + clickType);
        // Example: exposed at 10000 and pressed at 10350 gives diffms 350, which is passed with
        // the click type to the ad's checker.
        if(exposedTime > 0L){
            long diffms = System.currentTimeMillis() - exposedTime;
            ClickRecord record = ad.getClickChecker().check(diffms, clickType);
            Log.i("FLCKICEPTOR", "click diff ms = " + diffms + " , exposedTime = " + exposedTime + ", clickType =" + clickType + " , ccc = " + record);
            // Returns BLOCKED only when the record is not skipped, is enabled, and hitRate accepts
            // its rate; any other record gives ALLOWED.
            if (!record.isSkipped() && record.isEnabled() && ClickUtils.hitRate(record.getRate())){
                return ClickCheckResult.BLOCKED;
            }
        }
        return ClickCheckResult.ALLOWED;
    }

    private boolean isVideoAd(){
        return ad != null && ad.getAdRequest().isSupportVideo();
    }

    private boolean checkDisableFlag(){//disr
        boolean isDisr = false;
        if(clickConfig != null){
            // Any exception while reading the value is swallowed, which leaves the flag false.
            try {
                String disr = ClickUtils.getDisrValue(clickConfig);
                if (null != disr && "true".equals(disr)) {
                    isDisr = true;
                }
            }catch (Exception e){}
        }
        return isDisr;
    }


}
