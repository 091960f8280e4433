// Stand-in for the Sigmob ad SDK's options (not served).
package com.sigmob.windad;

public class WindAdOptions {
    public WindAdOptions(String appId, String appKey) {}
}
