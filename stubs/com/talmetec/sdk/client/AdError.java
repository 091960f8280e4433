// Stand-in for the talmetec ad SDK's error (not served).
package com.talmetec.sdk.client;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() { return errorCode; }

    @Override
    public String toString() { return "AdError " + errorCode + ": " + errorMsg; }
}
