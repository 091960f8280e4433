/*
 * Robolectric tests of the login sheet that LoginMainActivity shows. One follows a tourist from
 * Home, with only the CARD tab configured, into a sheet that has no visible close button, ignores
 * back and hands off to MobileLoginActivity. The other checks that pausing and resuming keeps a
 * single sheet and that closing it finishes the activity. close resets DynamicTabConfig so later
 * tests do not inherit the CARD-only tabs.
 */
package com.dorrivik.guagua.login;

import static com.dorrivik.guagua.home.HomeTestSupport.nextStarted;
import static com.dorrivik.guagua.home.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorrivik.guagua.LoginMainActivity;
import com.dorrivik.guagua.home.HomeActivity;
import com.dorrivik.guagua.home.HomeTestSupport;
import com.dorrivik.wtjs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.util.config.DynamicTabConfig;

@RunWith(RobolectricTestRunner.class)
public class LoginSheetTest {
    @After
    public void close() {
        HomeTestSupport.finishAll();
        DynamicTabConfig.setTabs(null, "");
    }

    @Test
    public void homeOpensTheLoginSheetForATouristWithNoWayAroundIt() throws Exception {
        HomeTestSupport.server();
        HomeTestSupport.freshInstall();
        DynamicTabConfig.setTabs(Collections.singletonList("CARD"), "CARD");
        HomeActivity home = HomeTestSupport.startHomeGranting();
        // An array so the lambda can keep the intent it read; nextStarted consumes one intent per
        // call, so the wait stops at the first that opens LoginMainActivity.
        Intent[] login = new Intent[1];
        assertTrue(waitUntil(() -> (login[0] = nextStarted(home)) != null
                && LoginMainActivity.class.getName().equals(login[0].getComponent().getClassName()), 5000));
        LoginMainActivity activity = HomeTestSupport.start(LoginMainActivity.class, login[0]);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.INVISIBLE, sheet.findViewById(R.id.close_iv).getVisibility());
        // Back on the sheet must leave it showing, so a tourist cannot dismiss it.
        sheet.onBackPressed();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.phone_login).performClick();
        assertEquals(MobileLoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // Finishing follows the hand-off; up to 200 ms of looper time is allowed for it.
        assertTrue(waitUntil(activity::isFinishing, 200));
    }

    @Test
    public void aPauseAndResumeKeepsOneSheet() throws Exception {
        // Built directly rather than through HomeTestSupport.start, so this test destroys the
        // controller itself at the end.
        ActivityController<LoginMainActivity> controller = Robolectric.buildActivity(LoginMainActivity.class).setup();
        controller.pause().resume();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        ShadowDialog.getLatestDialog().findViewById(R.id.close_iv).performClick();
        // Runs the work the close click posted before finishing and dismissal are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        controller.pause().stop().destroy();
    }
}
