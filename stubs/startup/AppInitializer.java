// Stand-in for the third-party start-up initializer that SdkInit starts (not served): init keeps the application.
package startup;

import android.app.Application;

public class AppInitializer {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
