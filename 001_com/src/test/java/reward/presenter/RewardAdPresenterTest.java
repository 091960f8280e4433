/*
 * Tests RewardAdPresenter's fallback between ad sources. Each test names csj in the ads.fail
 * property and shows the "card" placement in a bare activity. It then checks how often the reward
 * callback runs and what the server recorded; the second test also names gdt in ads.slow.
 */
package reward.presenter;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dorrivik.guagua.login.api.bean.AdBean;
import com.dorrivik.guagua.LoginMineSupport;
import com.dorrivik.guagua.video.VideoTestSupport;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;

import app.util.config.AdConfigHolder;

@RunWith(RobolectricTestRunner.class)
public class RewardAdPresenterTest {
    @Before
    public void setUp() throws Exception {
        VideoTestSupport.start();
        AdConfigHolder.updateConfig(new Gson().fromJson("{\"rewardVideo\": 1}", AdBean.class));
        System.setProperty("ads.fail", "csj");
    }

    @After
    public void tearDown() {
        // Both properties are cleared so one test's ad failures do not reach the next.
        System.clearProperty("ads.fail");
        System.clearProperty("ads.slow");
    }

    /** The ad reward that the server got for the placement "card", or null. */
    private static JsonObject cardReport() {
        try {
            // The probe post answers with an array of reports, and the first with pos "card" is
            // returned; an IOException fails the test as an AssertionError, so callers need no
            // throws clause.
            for (JsonElement report : VideoTestSupport.post("v1/stat/ad/video", "pos", "probe", "type", "0", "code", "probe").getAsJsonArray()) {
                if (report.getAsJsonObject().get("pos").getAsString().equals("card")) return report.getAsJsonObject();
            }
            return null;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void failingCsjFallsBackToGdtWhoseRewardIsReported() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-slot array, since the lambda cannot assign a local variable.
        boolean[] rewarded = {false};
        RewardAdPresenter.create("card", () -> rewarded[0] = true).showAd(activity);
        LoginMineSupport.await(() -> rewarded[0] && cardReport() != null);
        assertEquals("2", cardReport().get("type").getAsString());
    }

    /** GDT's ad still caches when the 4-second check loads csj, which shows and rewards: the late GDT ad is not shown. */
    @Test
    public void slowGdtAdIsNotShownAfterCsjTookOver() throws Exception {
        System.setProperty("ads.slow", "gdt");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] rewards = {0};
        RewardAdPresenter.create("card", () -> rewards[0]++).showAd(activity);
        // The first idle runs showAd while csj still fails; clearing ads.fail afterwards lets csj
        // load when 4 seconds of main-looper time are advanced.
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("ads.fail");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, rewards[0]);
        // Ten more seconds give the slow gdt ad time to finish; the count must still be 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, rewards[0]);
    }
}
