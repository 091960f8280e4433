// Stand-in for the SDK helper module that SdkInit starts (its code is not in the repo): init keeps the application.
package base.helper;

import android.app.Application;

public class SdkHelper {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
