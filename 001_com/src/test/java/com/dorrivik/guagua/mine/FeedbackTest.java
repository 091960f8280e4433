/*
 * Sends feedback from the settings screen as a phone-logged-in user and checks it end to end. The
 * clicked settings entry opens FeedbackActivity, submitting finishes it with a toast, and the
 * server's stored feedback for the account is read by reflection.
 */
package com.dorrivik.guagua.mine;

import static com.dorrivik.guagua.LoginMineSupport.await;
import static com.dorrivik.guagua.home.HomeTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.dorrivik.guagua.LoginMineSupport;
import com.dorrivik.guagua.home.HomeTestSupport;
import com.dorrivik.wtjs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;

import server.Server;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void feedbackFromTheSettingsReachesTheServer() throws Exception {
        Server server = HomeTestSupport.server();
        HomeTestSupport.freshInstall();
        Store.Account account = LoginMineSupport.loginByPhone(server, "13800000031");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.feedback_view).performClick();
        // Built from the intent that settings started, so the activity receives whatever settings
        // put into it.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, nextStarted(settings)).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_input)).setText(" 太卡了 ");
        // The typed text has spaces at both ends; the server's list must hold it trimmed.
        feedback.findViewById(R.id.submit_button).performClick();
        await(feedback::isFinishing);
        assertEquals("提交成功", LoginMineSupport.toast());
        // what the server keeps of the account's feedback (MineRoutes.mine(account).feedback)
        Method mine = Class.forName("server.MineRoutes").getDeclaredMethod("mine", Store.Account.class);
        mine.setAccessible(true);
        Object kept = mine.invoke(null, account);
        Field list = kept.getClass().getDeclaredField("feedback");
        list.setAccessible(true);
        assertEquals(Collections.singletonList("太卡了"), list.get(kept));
    }
}
