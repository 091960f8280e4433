// Stand-in for the com.adsdk ad SDK's init callback (not served).
package com.adsdk.core.api;

public interface AdSdkCallback<T> {
    void onError(String msg);
    void onSuccess(String msg);
}
