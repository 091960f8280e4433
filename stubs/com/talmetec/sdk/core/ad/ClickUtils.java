// Stand-in for the talmetec ad SDK (not served): the click strategy's rate draw and settings.
package com.talmetec.sdk.core.ad;

import com.talmetec.sdk.view.strategy.ClickConfig;

import java.util.Random;

public class ClickUtils {
    private static final Random RANDOM = new Random();

    /** True for rate percent of the calls: 0 never, 100 always. */
    public static boolean hitRate(int rate) {
        return RANDOM.nextInt(100) < rate;
    }

    public static String getDisrValue(ClickConfig config) {
        return config.get("disr");
    }
}
