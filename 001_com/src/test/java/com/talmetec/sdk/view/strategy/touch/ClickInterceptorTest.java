/*
 * Tests how AdView holds back clicks under the rules of a ClickChecker and a ClickConfig. Each
 * test builds a view and sends it a synthetic tap, then checks how many clicks reached the
 * listener and what was logged under the ClickReporter tag.
 */
package com.talmetec.sdk.view.strategy.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talmetec.sdk.client.AdRequest;
import com.talmetec.sdk.client.AdView;
import com.talmetec.sdk.core.ad.model.AdInfo;
import com.talmetec.sdk.core.ad.model.ClickChecker;
import com.talmetec.sdk.view.strategy.ClickConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ClickInterceptorTest {
    /**
     * JUnit makes a new instance per test, so the count starts at 0 in each test but adds up
     * across views within one.
     */
    private int clicks;

    /** An ad view of the talmetec stand-in, shown (so exposed) now. */
    private AdView show(ClickChecker rules, ClickConfig config) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdView view = new AdView(activity, new AdInfo(new AdRequest.Builder(activity).build(), rules), config);
        view.setOnClickListener(v -> clicks++);
        activity.setContentView(view);
        return view;
    }

    private static void click(View view) {
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point (10, 10), 50 ms apart, make a tap; View posts its click,
        // so the main looper is idled before clicks is read.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> reports() {
        return ShadowLog.getLogsForTag("ClickReporter").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void aClickInsideTheExposureWindowIsHeldBackAndReportedOneAfterItPasses() throws Exception {
        AdView view = show(new ClickChecker(0, 0, 300, 100), new ClickConfig());
        click(view);
        assertEquals(0, clicks);
        assertEquals(1, reports().size());
        assertTrue(reports().get(0).contains("code 112"));

        // After 350 ms the same tap reaches the listener and adds no report, so the count of
        // reports stays at 1.
        Thread.sleep(350);
        click(view);
        assertEquals(1, clicks);
        assertEquals(1, reports().size());
    }

    @Test
    public void aClickBeforeExposureIsHeldBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No setContentView here, so the view is never attached, and a null config is passed.
        AdView view = new AdView(activity, new AdInfo(new AdRequest.Builder(activity).build(), new ClickChecker(0, 0, 0, 0)), null);
        view.setOnClickListener(v -> clicks++);
        click(view);
        assertEquals(0, clicks);
        assertTrue(reports().get(0).contains("code 111"));
    }

    @Test
    public void disrHoldsBackAClickInItsWindowOnlyWhenOn() {
        click(show(new ClickChecker(60_000, 100, 60_000, 0), new ClickConfig().put("disr", "false")));
        assertEquals(1, clicks);

        // The second view, with disr "true", leaves clicks at the 1 the first view gave.
        click(show(new ClickChecker(60_000, 100, 60_000, 0), new ClickConfig().put("disr", "true")));
        assertEquals(1, clicks);
        assertTrue(reports().get(0).contains("code 114"));
    }
}
