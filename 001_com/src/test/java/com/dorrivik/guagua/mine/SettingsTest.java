/*
 * Robolectric tests of the settings screen: logging out and coming back as a tourist, checking the
 * version, the sign-reminder switch kept across instances, sending a logged-out user to login, and
 * downloading an update from a server path set in the bugly.upgrade system property. setUp
 * prepares the server through LoginMineSupport. finishAll closes the Home screens that the logout
 * test starts.
 */
package com.dorrivik.guagua.mine;

import static com.dorrivik.guagua.LoginMineSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.dorrivik.guagua.LoginMainActivity;
import com.dorrivik.guagua.LoginMineSupport;
import com.dorrivik.guagua.home.HomeActivity;
import com.dorrivik.guagua.home.HomeTestSupport;
import com.dorrivik.wtjs.R;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.util.UserSession;
import app.util.config.DynamicTabConfig;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = LoginMineSupport.setUp();
    }

    @After
    public void close() {
        HomeTestSupport.finishAll();
    }

    @Test
    public void logoutThenRestartIsATouristAndTheNextLoginStays() throws Exception {
        LoginMineSupport.loginByPhone(server, "13800000021");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View logout = activity.findViewById(R.id.log_out_view);
        // The logout row shows for a logged-in user; the logged-out test below expects it gone.
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        await(activity::isFinishing);
        assertFalse(UserSession.isLoggedIn());
        // Logging out drops the token as well as the login.
        assertTrue(UserSession.getToken().isEmpty());
        // Home with only the MINE tab; starting it as a tourist must bring a new token while the
        // user stays logged out.
        DynamicTabConfig.setTabs(Arrays.asList("MINE"), "MINE");
        HomeTestSupport.start(HomeActivity.class, new Intent());
        await(() -> !UserSession.getToken().isEmpty());
        assertFalse(UserSession.isLoggedIn());
        // The same phone logs in again, and the next Home start must not undo it: waitUntil
        // returning false means 1500 ms passed with the user still logged in.
        LoginMineSupport.loginByPhone(server, "13800000021");
        HomeTestSupport.start(HomeActivity.class, new Intent());
        assertFalse(HomeTestSupport.waitUntil(() -> !UserSession.isLoggedIn(), 1500));
    }

    @Test
    public void checkingTheVersionKeepsTheUserLoggedIn() throws Exception {
        LoginMineSupport.loginByPhone(server, "13800000022");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Called on the view model directly, not through the check_update_view row.
        activity.getViewModel().queryVersion();
        await(() -> "当前已是最新版本".equals(LoginMineSupport.toast()));
        assertTrue(UserSession.isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signReminderSwitchPersists() throws Exception {
        // The calendar permissions are granted up front; the switch starts off and must read on in
        // a new instance after one click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchButton reminder = activity.findViewById(R.id.reminderSwitch);
        assertFalse(reminder.isChecked());
        reminder.performClick();
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((SwitchButton) again.findViewById(R.id.reminderSwitch)).isChecked());
    }

    @Test
    public void loggedOutUserIsSentToLoginForStepHistory() {
        // setUp leaves no one logged in here, so the logout row is gone and step history sends the
        // user to LoginMainActivity.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.log_out_view).getVisibility());
        activity.findViewById(R.id.historic_steps_view).performClick();
        assertEquals(LoginMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUpdateDownloadsThePackageAndHandsItToTheInstaller() throws Exception {
        System.setProperty("bugly.upgrade", server.url() + "v1/browser/sites"); // any file of the server serves as the package
        try {
            SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            activity.findViewById(R.id.check_update_view).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // peek leaves the intent in place while waiting; getNextStartedActivity then takes it
            // for the type check.
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals("application/vnd.android.package-archive", shadowOf(activity).getNextStartedActivity().getType());
            // The saved update.apk holds the body served at that path, so a word from that body
            // shows the file is what was downloaded.
            assertTrue(Files.readString(new File(activity.getExternalCacheDir(), "update.apk").toPath()).contains("新闻"));
        } finally {
            // Cleared even on failure, so later tests do not see the property.
            System.clearProperty("bugly.upgrade");
        }
    }
}
