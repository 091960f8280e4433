/*
 * Supplies the device token that ApiRequestInterceptor sends on every request, kept in SPUtils'
 * default store under device_token.
 */
package app;

import com.blankj.utilcode.util.SPUtils;

import java.util.UUID;

/**
 * The app's settings for the network layer, handed to NetworkConfig at start.
 */
public class AppConfig {
    /**
     * The id of this install, made on first use and kept: the server finds the device's account by it.
     */
    public synchronized String getDeviceToken() {
        String token = SPUtils.getInstance().getString("device_token");
        // When nothing is stored yet, a random UUID is made and saved, and later calls return it;
        // synchronized keeps two first calls from saving different ids.
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString();
            SPUtils.getInstance().put("device_token", token);
        }
        return token;
    }
}
