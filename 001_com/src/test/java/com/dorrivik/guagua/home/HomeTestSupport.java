/*
 * Helpers that the start, home, login, mine and money tests share: they reach the local Server,
 * wipe the app's stores, drive Robolectric's main looper in 50 ms steps, and start activities
 * whose controllers stay in STARTED until finishAll tears them down. start and startHomeGranting
 * build on waitUntil. withoutPaths edits the Server's handler map by reflection around a body and
 * puts the saved handlers back afterwards. A test that starts screens through start must call
 * finishAll, usually from @After, or those screens outlive it.
 */
package com.dorrivik.guagua.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.dorrivik.guagua.basic.helper.VideoGate;
import com.dorrivik.guagua.walk.PermissionAlertDialogFragment;
import com.dorrivik.wtjs.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import server.Server;

/** Shared steps of the start and home tests: the local server, a new install, the looper, the started screens. */
public class HomeTestSupport {
    /**
     * Every controller built by start, in start order; it is static, so it keeps its entries
     * across tests until finishAll empties it.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    public static Server server() throws Exception {
        return Server.local();
    }

    /** A new install: the app's stores cleared (blankj keeps its SharedPreferences across tests), so a new device token. */
    public static void freshInstall() {
        SPUtils.getInstance().clear();
        SPUtils.getInstance("total_charge_time").clear();
    }

    /** Idles the main looper, its clock moving 50 ms a step, until done holds or millis of it have passed. */
    public static boolean waitUntil(BooleanSupplier done, long millis) throws InterruptedException {
        // Only looper time moves, 50 ms of fake clock per step: millis of 300 gives six steps and
        // then one last check of done after the loop.
        for (long t = 0; t < millis; t += 50) {
            if (done.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The short real sleep lets work on other threads, such as the server's replies, go on
            // while the looper clock is faked.
            Thread.sleep(5);
        }
        return done.getAsBoolean();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        // Always idles 300 ms of looper time, because done never holds; the false it returns is
        // ignored.
        waitUntil(() -> false, 300);
        return controller.get();
    }

    /** Closes what the test opened, so that no screen stays registered on EventBus for the next test. */
    public static void finishAll() {
        STARTED.forEach(controller -> controller.pause().stop().destroy());
        STARTED.clear();
    }

    /** Home as a new user starts it: the permission alert asks, the user grants what VideoGate needs and agrees. */
    public static HomeActivity startHomeGranting() throws Exception {
        HomeActivity home = start(HomeActivity.class, new Intent());
        // Granted before the alert's button is clicked, so the permissions are already held when
        // the click is handled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VideoGate.getPermissions().toArray(new String[0]));
        // findFragmentByTag returns null if the alert was not shown, and the chained call then
        // fails the test.
        home.getSupportFragmentManager().findFragmentByTag(PermissionAlertDialogFragment.class.getSimpleName())
                .requireView().findViewById(R.id.permission_authenticate).performClick();
        return home;
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs body while the server answers none of the paths (all of them when none are named), as a server that is down. */
    @SuppressWarnings("unchecked")
    public static <T> T withoutPaths(Callable<T> body, String... paths) throws Exception {
        Field field = Server.class.getDeclaredField("handlers");
        field.setAccessible(true);
        Map<String, Server.Handler> handlers = (Map<String, Server.Handler>) field.get(server());
        // A copy taken before any removal, so the finally block can put back every handler, even
        // after clear.
        Map<String, Server.Handler> saved = new HashMap<>(handlers);
        if (paths.length == 0) {
            handlers.clear();
        }
        for (String path : paths) {
            handlers.remove(path);
        }
        try {
            return body.call();
        } finally {
            // putAll also overwrites any handler the body set with server.on for a saved path, so
            // such overrides end with the body; handlers the body added for new paths stay.
            handlers.putAll(saved);
        }
    }
}
