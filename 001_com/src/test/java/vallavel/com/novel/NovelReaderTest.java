/*
 * Exercises the NOVEL tab's web reader by calling the "novel" JavaScript interface of the tab's
 * XwebView directly, as the page's script would. Answers are read from the last URL the view
 * loaded, where callbacks arrive as javascript: calls. Server records under NovelRoutes show what
 * the app sent, such as the close log of a reward video and the ad click tracker with its filled
 * macros.
 */
package vallavel.com.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dorrivik.guagua.customView.DynamicMainNavigateTabBar.TAB;
import com.dorrivik.guagua.home.HomeActivity;
import com.dorrivik.guagua.home.HomeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.util.config.DynamicTabConfig;
import server.NovelRoutes;
import server.Server;
import vallavel.com.novel.widget.XwebView;

@RunWith(RobolectricTestRunner.class)
public class NovelReaderTest {
    private Server server;
    private XwebView webView;

    /** Home with the NOVEL tab. */
    @Before
    public void setUp() throws Exception {
        server = Server.local();
        DynamicTabConfig.setTabs(Arrays.asList("NOVEL"), "NOVEL");
        HomeActivity home = HomeTestSupport.start(HomeActivity.class, new Intent());
        // The web view comes from the fragment Home keeps under the NOVEL tab's name.
        webView = ((NovelAllFragment) home.fragments.get(TAB.NOVEL.getTabName())).webView;
    }

    @After
    public void tearDown() {
        System.clearProperty("ads.fail");
        HomeTestSupport.finishAll();
        DynamicTabConfig.setTabs(null, "");
    }

    /** A call of the reader page's script. */
    private void page(String method, String params, String callback) throws InterruptedException {
        ((XwebView.JsInterface) shadowOf(webView).getJavascriptInterface("novel")).postMessage(method, params, callback);
        // A condition that is never true makes exactly one round: 20 ms of sleep, then a
        // main-looper idle, so work the call posted has run.
        await(() -> false, 1);
    }

    /**
     * Polls up to rounds times, each a 20 ms sleep plus a looper idle, so 50 rounds wait about a
     * second and 250 about five; running out does not fail, the assertions after it do.
     */
    private static void await(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String lastUrl() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void pageCallsReachTheirHandlersAndCallbacksReturnToThePage() throws Exception {
        assertEquals(server.url() + "novel", lastUrl());
        page("setAdParams", "", "onAdParams");
        // setAdParams answers by loading javascript:onAdParams({...}) with the params, among them
        // osType "1".
        assertTrue(lastUrl(), lastUrl().startsWith("javascript:onAdParams({") && lastUrl().contains("\"osType\":\"1\""));
        page("showToast", "{\"content\":\"已加入书架\"}", "");
        assertEquals("已加入书架", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardVideoAnswersClosedAfterTheRewardAndOneOnAFailedLoad() throws Exception {
        String ad = "{\"positionValue\":1,\"adFrom\":21,\"advertId\":\"novel-reward\"}";
        page("newLoadRewardedVideoAd", ad, "onVideo");
        await(() -> lastUrl().startsWith("javascript:onVideo"), 50);
        // After the reward the callback gets '2'; then a close entry of userLog/saLog carries the
        // ad's adFrom and advertId.
        assertEquals("javascript:onVideo('2')", lastUrl());
        await(() -> NovelRoutes.records("userLog/saLog").stream().anyMatch(r -> "close".equals(r.get("logType"))), 250);
        Map<String, String> log = NovelRoutes.records("userLog/saLog").stream().filter(r -> "close".equals(r.get("logType"))).findFirst().get();
        assertEquals("21", log.get("adFrom"));
        assertEquals("novel-reward", log.get("advertId"));

        // With csj failing, the same call answers '1' to its callback.
        System.setProperty("ads.fail", "csj");
        page("newLoadRewardedVideoAd", ad, "onVideoFailed");
        await(() -> lastUrl().startsWith("javascript:onVideoFailed"), 50);
        assertEquals("javascript:onVideoFailed('1')", lastUrl());
    }

    @Test
    public void adClickFillsTheTrackerMacrosAndReachesTheServer() throws Exception {
        long now = SystemClock.uptimeMillis();
        // The touch down at (12, 34) comes before startDownload, whose tracker URL gets __DOWN_X__
        // and __DOWN_Y__ filled from it.
        webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 12, 34, 0));
        page("startDownload", "{\"adShowType\":0,\"width\":640,\"height\":320,\"clkTrack\":[\"" + server.url()
                + "ad/track?type=clk&x=__DOWN_X__&y=__DOWN_Y__&w=__WIDTH__&h=__HEIGHT__&t=__EVENT_TIME_START__\"]}", "");
        await(() -> !NovelRoutes.records("ad/track").isEmpty(), 250);
        List<Map<String, String>> tracks = NovelRoutes.records("ad/track");
        Map<String, String> click = tracks.get(tracks.size() - 1);
        assertEquals("12", click.get("x"));
        assertEquals("34", click.get("y"));
        // The given width 640 and height 320 arrive as 320 and 160, half of each, and t must be a
        // 13-digit number.
        assertEquals("320", click.get("w"));
        assertEquals("160", click.get("h"));
        assertTrue(click.get("t").matches("\\d{13}"));
    }
}
