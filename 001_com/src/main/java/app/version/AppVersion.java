/*
 * Returns the interaction ad type supplied by AdConfigHolder.getInteractionAd.
 */
package app.version;

import app.util.config.AdConfigHolder;

public class AppVersion {

    public static int getInteractionAdType() {
        return AdConfigHolder.getInteractionAd();
    }
}
