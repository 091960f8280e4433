// The start command (README "Start"): starts the replacement server and runs the app under Robolectric as Android
// would: the manifest's Application, then its launcher activity, following each activity that one starts. Each
// screen reached is saved as target/screens/<n>-<Activity>.png and its class printed; on Home, each configured tab.
// Run through the Maven profile "start" (mvn -o -B -Pstart test); it is no project test.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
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
        for (File old : SCREENS.listFiles()) {
            old.delete();
        }
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screens = 0; next != null && screens < 8; screens++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("Screen: " + activity.getClass().getName());
            agree(activity);
            next = waitForNext(activity, 1_000);
            shot(activity, "");
            if (activity instanceof com.dorrivik.guagua.home.HomeActivity) {
                showTabs(activity);
            }
            if (next == null) {
                next = waitForNext(activity, 40_000);
            }
        }
    }

    private void idle(long simulatedMillis) throws InterruptedException {
        for (long t = 0; t < simulatedMillis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** Runs the main looper (and so the app's timers) until the activity starts another one or finishes. */
    private Intent waitForNext(Activity activity, long simulatedMillis) throws InterruptedException {
        for (long t = 0; t < simulatedMillis; t += 50) {
            idle(50);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null || activity.isFinishing()) {
                return next;
            }
        }
        return null;
    }

    /** Does what a user does on first start: agrees to the first-launch notice and grants the permissions asked for. */
    private void agree(Activity activity) throws InterruptedException {
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button button = dialog == null || !dialog.isShowing() ? null : findButton(dialog.getWindow().getDecorView());
        if (button != null && ("同意".contentEquals(button.getText()) || "去授权".contentEquals(button.getText()))) {
            System.out.println("Dialog on " + activity.getClass().getSimpleName() + ": pressed \"" + button.getText() + "\"");
            if ("去授权".contentEquals(button.getText())) {
                shadowOf(activity.getApplication()).grantPermissions(requestedPermissions(activity));
            }
            button.performClick();
        }
    }

    private String[] requestedPermissions(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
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
            idle(2_000);
            System.out.println("Tab: " + tabs.get(i));
            shot(home, "-" + tabs.get(i));
        }
    }

    private static Context activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private void shot(Activity activity, String suffix) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && activityOf(dialog.getContext()) == activity) {
            View window = dialog.getWindow().getDecorView();
            boolean bottom = (dialog.getWindow().getAttributes().gravity & Gravity.BOTTOM) == Gravity.BOTTOM;
            canvas.drawColor(0x66000000);
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f,
                    bottom ? bitmap.getHeight() - window.getHeight() : (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File file = new File(SCREENS, (++shots) + "-" + activity.getClass().getSimpleName() + suffix + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
