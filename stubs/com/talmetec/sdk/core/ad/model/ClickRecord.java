// Stand-in for the talmetec ad SDK (not served): the click rule that applies to one click.
package com.talmetec.sdk.core.ad.model;

public class ClickRecord {
    private final boolean enabled;
    private final boolean skipped;
    private final int rate;

    public ClickRecord(boolean enabled, boolean skipped, int rate) {
        this.enabled = enabled;
        this.skipped = skipped;
        this.rate = rate;
    }

    /** The ad has this rule. */
    public boolean isEnabled() {
        return enabled;
    }

    /** The click came after the rule's window. */
    public boolean isSkipped() {
        return skipped;
    }

    /** Percent of the clicks in the window that are blocked. */
    public int getRate() {
        return rate;
    }

    @Override
    public String toString() {
        return "ClickRecord{enabled=" + enabled + ", skipped=" + skipped + ", rate=" + rate + "}";
    }
}
