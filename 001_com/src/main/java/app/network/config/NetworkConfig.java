/*
 * Keeps the AppConfig in a static field so that interceptors can reach it.
 */
package app.network.config;

import app.AppConfig;

/**
 * Holds the app's settings for the interceptors and API classes.
 */
public class NetworkConfig {
    /**
     * Null until init runs, and a later init replaces it.
     */
    private static AppConfig appConfig;

    public static void init(AppConfig config) {
        appConfig = config;
    }

    public static AppConfig getAppConfig() {
        return appConfig;
    }
}
