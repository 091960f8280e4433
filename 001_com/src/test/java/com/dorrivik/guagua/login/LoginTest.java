/*
 * Robolectric tests of logging in by phone code and by a WeChat code, run against the server that
 * LoginMineSupport.setUp prepares. The test object registers itself on the default EventBus before
 * each test and records every LoginEvent and AccountChangedEvent in events, in arrival order, so a
 * test can check which events a login posted and how many. tearDown unregisters it; otherwise a
 * stale instance would keep receiving events from later tests.
 */
package com.dorrivik.guagua.login;

import static com.dorrivik.guagua.LoginMineSupport.await;
import static com.dorrivik.guagua.LoginMineSupport.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dorrivik.guagua.LoginMineSupport;
import com.dorrivik.guagua.basic.event.LoginEvent;
import com.dorrivik.guagua.wxapi.WXEntryActivity;
import com.dorrivik.wtjs.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.core.main.login.event.AccountChangedEvent;
import app.util.UserSession;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Filled by the two subscribers; JUnit makes a new instance per test, so each test starts with
     * an empty list.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onLogin(LoginEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onAccountChanged(AccountChangedEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        LoginMineSupport.setUp();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void phoneLoginRefusesAWrongCodeAndLogsInWithTheSentOne() throws Exception {
        MobileLoginActivity activity = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.phoneInput);
        EditText code = activity.findViewById(R.id.codeInput);
        phone.setText("13800000001");
        activity.findViewById(R.id.sendCodeButton).performClick();
        // The code is read back from the server by phone number, so the test can later type the
        // code actually sent.
        await(() -> smsCode("13800000001") != null);
        // The disabled send button shows that the countdown started after the request.
        assertFalse(activity.findViewById(R.id.sendCodeButton).isEnabled());

        String sent = smsCode("13800000001");
        // Picks a code certain to differ from the sent one: 111111 when 000000 was sent, otherwise
        // 000000.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.loginButton).performClick();
        await(() -> "验证码错误".equals(LoginMineSupport.toast()));
        // A refused code must neither log in nor close the screen.
        assertFalse(UserSession.isLoggedIn());
        assertFalse(activity.isFinishing());

        code.setText(sent);
        activity.findViewById(R.id.loginButton).performClick();
        await(activity::isFinishing);
        assertTrue(UserSession.isLoggedIn());
        // Success means result code 100 with login_result OK, and exactly one event, a LoginEvent,
        // with no AccountChangedEvent.
        assertEquals(100, shadowOf(activity).getResultCode());
        assertEquals("OK", shadowOf(activity).getResultIntent().getStringExtra("login_result"));
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof LoginEvent);
    }

    @Test
    public void blankPhoneSendsNoCode() throws Exception {
        MobileLoginActivity activity = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phoneInput)).setText("  ");
        // With only spaces in the field, the button must stay enabled afterwards, showing that no
        // countdown was started.
        activity.findViewById(R.id.sendCodeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // a started countdown's first tick is posted
        assertTrue(activity.findViewById(R.id.sendCodeButton).isEnabled());
    }

    @Test
    public void wechatCodeLogsInThroughWXEntryActivity() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtra("code", "alice");
        // Only create is run; the test then waits for the activity to finish by itself.
        ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class, intent).create();
        await(controller.get()::isFinishing);
        assertTrue(UserSession.isLoggedIn());
        assertEquals(2, events.size());
        // The WeChat path posts AccountChangedEvent before LoginEvent, whereas the phone path
        // posts only LoginEvent.
        assertTrue(events.get(0) instanceof AccountChangedEvent);
        assertTrue(events.get(1) instanceof LoginEvent);
    }
}
