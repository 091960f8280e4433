// Stand-in for the talmetec ad SDK's error (not served).
package com.talmetec.sdk.exception;

public class AdSdkException extends Exception {
    public AdSdkException(String message) {
        super(message);
    }
}
