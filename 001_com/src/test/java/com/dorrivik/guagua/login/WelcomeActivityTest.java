/*
 * Robolectric tests of the splash screen's path to Home. launch starts WelcomeActivity, agrees to
 * the first-launch notice by clicking its button by position, and waits for the next started
 * activity, which must be HomeActivity; the tests then read the weak_net extra of that intent.
 * withoutPaths makes the server miss some or all paths, to check the fallback with weak_net set
 * and a config request retried after it fails. Each test starts as a new install, and finishAll
 * closes the screens afterwards.
 */
package com.dorrivik.guagua.login;

import static com.dorrivik.guagua.home.HomeTestSupport.nextStarted;
import static com.dorrivik.guagua.home.HomeTestSupport.waitUntil;
import static com.dorrivik.guagua.home.HomeTestSupport.withoutPaths;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.dorrivik.guagua.customView.DynamicMainNavigateTabBar.TAB;
import com.dorrivik.guagua.home.HomeActivity;
import com.dorrivik.guagua.home.HomeTestSupport;
import com.dorrivik.wtjs.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.config.DynamicTabConfig;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * The server is reached once per class, while newInstall still clears the stores before each
     * test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        HomeTestSupport.server();
    }

    @Before
    public void newInstall() {
        HomeTestSupport.freshInstall();
    }

    @After
    public void close() {
        HomeTestSupport.finishAll();
    }

    /** Starts the splash, agrees to the first-launch notice and returns what it starts within 40 s. */
    private static Intent launch() throws Exception {
        WelcomeActivity welcome = HomeTestSupport.start(WelcomeActivity.class, new Intent());
        // The agree button is found by position, as the second child of the notice's root view, so
        // a change in the notice layout moves what gets clicked.
        Dialog notice = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) notice.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        Intent[] next = new Intent[1];
        // Up to 40 s of looper time; the result is not checked, so a timeout shows up as a null
        // next[0] failing in the assert below.
        waitUntil(() -> (next[0] = nextStarted(welcome)) != null, 40_000);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void launchReachesHomeWithTheConfiguredTabs() throws Exception {
        Intent intent = launch();
        // The default is true, so the assert fails both when the extra is true and when it is
        // absent.
        assertFalse(intent.getBooleanExtra("weak_net", true));
        // The expected tabs come from the stub server's config file, read relative to the working
        // directory; their order must match what DynamicTabConfig holds.
        JsonObject config = JsonParser.parseString(Files.readString(Paths.get("stubs/server/config.json"))).getAsJsonObject();
        List<String> tabs = new ArrayList<>();
        config.getAsJsonArray("tabs").forEach(tab -> tabs.add(tab.getAsString()));
        List<String> shown = new ArrayList<>();
        DynamicTabConfig.getTabs().forEach(tab -> shown.add(tab.getTabName()));
        assertEquals(tabs, shown);

        HomeActivity home = HomeTestSupport.start(HomeActivity.class, intent);
        assertEquals(tabs.size(), ((ViewGroup) home.findViewById(R.id.tab_bar)).getChildCount());
        // The default tab's fragment class, resolved through TAB, must be present and not hidden.
        Class<?> first = TAB.fromName(config.get("defaultTabName").getAsString()).getFragmentClass();
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getClass() == first && !f.isHidden()));
    }

    @Test
    public void serverDownWatchdogOpensHomeWithWeakNet() throws Exception {
        // No paths are named, so every handler is removed and the splash can reach nothing.
        Intent intent = withoutPaths(WelcomeActivityTest::launch);
        // The default is false here, so only an extra set to true passes.
        assertTrue(intent.getBooleanExtra("weak_net", false));
    }

    @Test
    public void aFailedConfigRequestIsMadeAgain() throws Exception {
        JsonElement config = JsonParser.parseString(Files.readString(Paths.get("stubs/server/config.json")));
        AtomicInteger asked = new AtomicInteger();
        Intent intent = withoutPaths(() -> {
            // Registered inside withoutPaths after that path was removed; the finally block there
            // puts the stub's handler back over it.
            HomeTestSupport.server().on("v1/system/sc", request -> {
                // The first request fails with 500 and every later one gets the stub config, so a
                // false weak_net shows that a second request was made.
                if (asked.getAndIncrement() == 0) {
                    throw new Server.ApiError(500, "配置读取失败");
                }
                return config;
            });
            return launch();
        }, "v1/system/sc");
        assertFalse(intent.getBooleanExtra("weak_net", true));
    }
}
