// Stand-in for the talmetec ad SDK (not served): a loaded ad, its request and its click rules.
package com.talmetec.sdk.core.ad.model;

import com.talmetec.sdk.client.AdRequest;

public class AdInfo {
    private final AdRequest adRequest;
    private final ClickChecker clickChecker;

    public AdInfo(AdRequest adRequest, ClickChecker clickChecker) {
        this.adRequest = adRequest;
        this.clickChecker = clickChecker;
    }

    public AdRequest getAdRequest() {
        return adRequest;
    }

    public ClickChecker getClickChecker() {
        return clickChecker;
    }
}
