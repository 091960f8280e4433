// Stand-in for the talmetec ad SDK (not served): what an ad view asks before it takes a touch.
package com.talmetec.sdk.core.ad;

import com.talmetec.sdk.exception.AdSdkException;
import com.talmetec.sdk.view.strategy.TouchParams;

public interface TouchListener {
    enum TouchResult { PASS, INTERCEPT }

    TouchResult onTouch(TouchParams touchParams) throws AdSdkException;
}
