// The start command (README "Start"): starts the replacement server and runs the app under Robolectric as Android
// would: the manifest's Application, then its launcher activity, following each activity that one starts. Each
// screen reached is saved as target/screens/<n>-<Activity>.png and its class printed; on Home, each configured tab.
// Run through the Maven profile "start" (mvn -o -B -Pstart test); it is no project test.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    private static final File SCREENS = new File("target/screens");
    private int shots;

    @BeforeClass
    public static void startServer() throws Exception {
        System.out.println("Replacement server on " + server.Server.local().url());
    }

    @Test
    public void start() throws Exception {
        SCREENS.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screens = 0; next != null && screens < 8; screens++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("Screen: " + activity.getClass().getName());
            confirmDialog();
            next = waitForNext(activity, 40_000);
            shot(activity, "");
            if (activity instanceof com.dorrivik.guagua.home.HomeActivity) {
                showTabs(activity);
                if (next == null) {
                    next = shadowOf(activity).getNextStartedActivity();
                }
            }
        }
    }

    /** Runs the main looper (and so the app's timers) until the activity starts another one or finishes. */
    private Intent waitForNext(Activity activity, long simulatedMillis) throws InterruptedException {
        for (long t = 0; t < simulatedMillis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null || activity.isFinishing()) {
                return next;
            }
        }
        return null;
    }

    /** Agrees to a dialog that waits for the user, such as the first-launch notice. */
    private void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            Button button = findButton(dialog.getWindow().getDecorView());
            if (button != null) {
                System.out.println("Dialog: " + dialog.getClass().getName() + ", pressed \"" + button.getText() + "\"");
                button.performClick();
            }
        }
    }

    private Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = findButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    private void showTabs(Activity home) throws Exception {
        List<com.dorrivik.guagua.customView.DynamicMainNavigateTabBar.TAB> tabs = app.util.config.DynamicTabConfig.getTabs();
        ViewGroup tabBar = home.findViewById(com.dorrivik.wtjs.R.id.tab_bar);
        for (int i = 0; i < tabs.size(); i++) {
            tabBar.getChildAt(i).performClick();
            waitForNext(home, 2_000);
            System.out.println("Tab: " + tabs.get(i));
            shot(home, "-" + tabs.get(i));
        }
    }

    private void shot(Activity activity, String suffix) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(SCREENS, (++shots) + "-" + activity.getClass().getSimpleName() + suffix + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
