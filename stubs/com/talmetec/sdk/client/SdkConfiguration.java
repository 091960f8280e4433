// Stand-in for the talmetec ad SDK's configuration (not served): the builder keeps nothing.
package com.talmetec.sdk.client;

public class SdkConfiguration {

    public static class Builder {
        public Builder setPrintLog(boolean printLog) { return this; }
        public Builder setAppName(String appName) { return this; }
        public SdkConfiguration build() { return new SdkConfiguration(); }
    }
}
