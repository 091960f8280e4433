// Stand-in for the talmetec ad SDK (not served): an ad's click rules by click type (1 after exposure, 0 under
// "disr"): clicks within the type's window (ms after exposure) are blocked at its rate; a window of 0 is no rule.
package com.talmetec.sdk.core.ad.model;

public class ClickChecker {
    private final long[] windows;
    private final int[] rates;

    public ClickChecker(long disrWindow, int disrRate, long exposureWindow, int exposureRate) {
        windows = new long[]{disrWindow, exposureWindow};
        rates = new int[]{disrRate, exposureRate};
    }

    public ClickRecord check(long sinceExposure, int clickType) {
        return new ClickRecord(windows[clickType] > 0, sinceExposure >= windows[clickType], rates[clickType]);
    }
}
