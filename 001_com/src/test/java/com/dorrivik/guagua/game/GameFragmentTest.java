package com.dorrivik.guagua.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebChromeClient;

import com.dorrivik.guagua.LoginMineSupport;
import com.dorrivik.guagua.customView.DynamicMainNavigateTabBar.TAB;
import com.dorrivik.guagua.home.HomeActivity;
import com.dorrivik.guagua.home.HomeTestSupport;
import com.dorrivik.wtjs.R;
import com.drabevia.sdk.mduisdk.AsoWebViewActivity;
import com.drabevia.sdk.mduisdk.fragment.CommonTaskFragment;
import com.tencent.smtt.sdk.WebViewClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;
import java.util.Arrays;

import app.util.config.DynamicTabConfig;
import sdk.web.task.core.dialog.TaskRewardDialog;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {
    private Server server;
    private HomeActivity home;
    private CommonTaskFragment wall;

    /** Home with the GAME tab. */
    @Before
    public void openGameTab() throws Exception {
        server = LoginMineSupport.setUp();
        DynamicTabConfig.setTabs(Arrays.asList("GAME"), "GAME");
        home = HomeTestSupport.start(HomeActivity.class, new Intent());
        GameFragment game = (GameFragment) home.fragments.get(TAB.GAME.getTabName());
        // The wall is the game fragment's child in game_container; a test that opens its own wall
        // activity replaces this field so that load() targets the new web view.
        wall = (CommonTaskFragment) game.getChildFragmentManager().findFragmentById(R.id.game_container);
    }

    @After
    public void close() {
        HomeTestSupport.finishAll();
        DynamicTabConfig.setTabs(null, "");
    }

    /** The page loads as the web view would report it, and enters its history. */
    private void load(String url) {
        // The chrome client is read before loading starts; reporting progress 10 and then 100
        // mimics a page that finishes loading, and pushing the URL onto the history makes back
        // navigation see it.
        WebChromeClient chrome = shadowOf(wall.webView).getWebChromeClient();
        wall.webView.loadUrl(url);
        shadowOf(wall.webView).pushEntryToHistory(url);
        chrome.onProgressChanged(wall.webView, 10);
        chrome.onProgressChanged(wall.webView, 100);
    }

    @Test
    public void theGameTabShowsTheTaskWallPageWithItsBridge() {
        // The wall loads the task list page with an empty appId and isFragment=1 set.
        assertEquals(server.url() + "task/page?pageType=1&appId=&isFragment=1", shadowOf(wall.webView).getLastLoadedUrl());
        // The bridge is registered as "mdtec", the same scheme that link() uses, and it is the
        // wall itself.
        assertSame(wall, shadowOf(wall.webView).getJavascriptInterface("mdtec"));
    }

    @Test
    public void aReadingTaskFinishesAfterItsPagesAndStay() throws Exception {
        LoginMineSupport.loginByPhone(server, "13900000201");
        // The list page is loaded first, so that the article opens on top of it.
        load(shadowOf(wall.webView).getLastLoadedUrl());
        String article = server.url() + "task/article?task=1-2&n=";
        // Starts a two-page reading task with the id "1-2" and a 100-coin reward; the first
        // article URL ends in n=1.
        wall.openOutsideTask(article + 1, "1-2", 2, 0, 1, "100金币", 0, "阅读2篇文章");
        load(article + 1);
        // Moves the main looper's clock on one second so that delayed posts from the page load can
        // run before the progress is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the first article the bottom bar shows 1 of 2 pages read.
        assertTrue(wall.bottomText.getText().toString().contains("1/2"));
        load(article + 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the second page the bottom bar shows the reward text, so the task is done.
        LoginMineSupport.await(() -> wall.bottomText.getText().toString().startsWith("恭喜，获得100金币奖励"));
    }

    @Test
    public void anOutsideTaskOpenedByTheYyzBridgeIsFinishedOnTheServer() throws Exception {
        LoginMineSupport.loginByPhone(server, "13800000253");
        String article = server.url() + "task/article?task=2-1&n=1";
        wall.openYyzOutsideTask(article, "2-1", 1, 0, 1, "100金币", 0, "阅读1篇文章");
        // Home may start other activities first, so started intents are skipped until one targets
        // AsoWebViewActivity.
        Intent open = HomeTestSupport.nextStarted(home);
        while (!AsoWebViewActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = HomeTestSupport.nextStarted(home);
        }
        // The fragment in the new activity's content view becomes the wall for load() and the wait
        // below.
        wall = (CommonTaskFragment) HomeTestSupport.start(AsoWebViewActivity.class, open)
                .getSupportFragmentManager().findFragmentById(android.R.id.content);
        load(article);
        // The finish goes through the server, so the reward text is awaited for up to 5 s.
        assertTrue(HomeTestSupport.waitUntil(() -> wall.bottomText.getText().toString().startsWith("恭喜，获得100金币奖励"), 5000));
    }

    /** The page's link, as the web view hands it to the wall. */
    private void link(String url) {
        ((WebViewClient) shadowOf(wall.webView).getWebViewClient()).shouldOverrideUrlLoading(wall.webView, url);
    }

    @Test
    public void theFinishedTaskAndTheClosedDetailPageGoBackToTheListInALiveWebView() {
        String list = shadowOf(wall.webView).getLastLoadedUrl();
        load(list);
        load(server.url() + "task/article?task=1-1&n=1");
        // After the taskFinish link and a back press, the same web view shows the list again and
        // is not destroyed.
        link("mdtec://taskFinish");
        home.onBackPressed();
        assertFalse(shadowOf(wall.webView).wasDestroyCalled());
        assertEquals(list, shadowOf(wall.webView).getLastLoadedUrl());
        // newDetailPageClose carries the list URL encoded in its query, and the wall loads exactly
        // that URL.
        link("mdtec://newDetailPageClose?listPageUrl=" + Uri.encode(list + "&page=2"));
        assertFalse(shadowOf(wall.webView).wasDestroyCalled());
        assertEquals(list + "&page=2", shadowOf(wall.webView).getLastLoadedUrl());
    }

    @Test
    public void aDownloadPageOfDialogTypeOneShowsItsRewardDialog() {
        // The last argument "1" chooses the reward dialog type; after one second of looper time a
        // TaskRewardDialog is showing.
        wall.openDownloadPage("com.example.game", "+100|+50|+20", "金币", "1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TaskRewardDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theOpenAppLinkTappedTwiceCountsTheAppsTimeOnce() {
        String app = "com.example.game";
        PackageInfo info = new PackageInfo();
        info.packageName = app;
        shadowOf(home.getPackageManager()).installPackage(info);
        // Adds 30 s of daily usage for the installed package, ending now, for the openApp task to
        // read.
        long now = System.currentTimeMillis();
        shadowOf(home.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(app)
                        .setFirstTimeStamp(now - 30_000).setLastTimeStamp(now).setLastTimeUsed(now).build());
        // The same openApp link is sent twice on purpose; the app's time must be counted only
        // once.
        link("mdtec://openApp?packageName=" + app + "&isDoActivedTask=1&time=30");
        link("mdtec://openApp?packageName=" + app + "&isDoActivedTask=1&time=30");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // pageInitFinish makes the wall report the task state to the page, which is read back from
        // the last evaluated script.
        wall.pageInitFinish();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("handlePopStatus(2,26)", shadowOf(wall.webView).getLastEvaluatedJavascript());
    }
}
