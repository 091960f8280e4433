/*
 * Holds the Application in a static field so that code without a context of its own can reach one.
 */
package app.common;

import android.app.Application;
import android.content.Context;

/**
 * The application's context, set once at start-up.
 */
public class AppContext {
    /**
     * Null until init runs; getContext and get return this same object.
     */
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Context getContext() {
        return app;
    }

    public static Context get() {
        return app;
    }
}
