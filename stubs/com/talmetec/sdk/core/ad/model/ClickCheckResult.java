// Stand-in for the talmetec ad SDK (not served): whether a click may go to the ad.
package com.talmetec.sdk.core.ad.model;

public enum ClickCheckResult {
    ALLOWED, BLOCKED;

    public boolean isClickable() {
        return this == ALLOWED;
    }
}
