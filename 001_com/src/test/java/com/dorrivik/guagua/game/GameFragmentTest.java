package com.dorrivik.guagua.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebChromeClient;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dorrivik.guagua.LoginMineSupport;
import com.dorrivik.guagua.customView.DynamicMainNavigateTabBar.TAB;
import com.dorrivik.guagua.home.HomeActivity;
import com.dorrivik.guagua.home.HomeTestSupport;
import com.dorrivik.wtjs.R;
import com.drabevia.sdk.mduisdk.AsoWebViewActivity;
import com.drabevia.sdk.mduisdk.fragment.CommonTaskFragment;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import app.util.config.DynamicTabConfig;

import sdk.web.task.core.RequestCallback;
import sdk.web.task.core.util.TaskReporter;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {
    private Server server;
    private GameFragment game;
    private CommonTaskFragment wall;

    @Before
    public void openGameTab() throws Exception {
        server = Server.local();
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().put("login_token", server.store.accountForDevice("game-" + System.nanoTime()).token);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        game = (GameFragment) TAB.GAME.getFragmentClass().newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, game).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        wall = (CommonTaskFragment) game.getChildFragmentManager().findFragmentById(R.id.game_container);
    }

    /** The page loads as the web view would report it, and enters its history. */
    private void load(String url) {
        WebChromeClient chrome = shadowOf(wall.webView).getWebChromeClient();
        wall.webView.loadUrl(url);
        shadowOf(wall.webView).pushEntryToHistory(url);
        chrome.onProgressChanged(wall.webView, 10);
        chrome.onProgressChanged(wall.webView, 100);
    }

    @Test
    public void theGameTabShowsTheTaskWallPageWithItsBridge() throws Exception {
        String page = shadowOf(wall.webView).getLastLoadedUrl();
        assertEquals(server.url() + "task/page?pageType=1&appId=&isFragment=1", page);
        assertSame(wall, shadowOf(wall.webView).getJavascriptInterface("mdtec"));
        try (InputStream in = new URL(page).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("看看赚") && html.contains("mdtec.openOutsideTask("));
        }
    }

    @Test
    public void aReadingTaskFinishesAfterItsPagesAndStayAndTheServerRecordsIt() throws Exception {
        WebView web = wall.webView;
        load(shadowOf(web).getLastLoadedUrl());
        String article = server.url() + "task/article?task=1-2&n=";
        wall.openOutsideTask(article + 1, "1-2", 2, 0, 1, "100金币", 0, "阅读2篇文章");
        load(article + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(wall.bottomText.getText().toString().contains("1/2"));
        load(article + 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < 250 && !wall.bottomText.getText().toString().startsWith("恭喜"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(wall.bottomText.getText().toString().startsWith("恭喜，获得100金币奖励"));

        String[] again = new String[1];
        TaskReporter.finishTask(web.getContext(), "1-2", new RequestCallback() {
            public void onFailure(String msg) { again[0] = msg; }
            public void onSuccess(String body) { again[0] = body; }
        });
        for (int i = 0; i < 250 && again[0] == null; i++) Thread.sleep(20);
        assertEquals("任务已完成", again[0]);
    }

    @Test
    public void anOutsideTaskOpenedByTheYyzBridgeIsFinishedOnTheServer() throws Exception {
        HomeTestSupport.freshInstall();
        LoginMineSupport.loginByPhone(server, "13800000253");
        DynamicTabConfig.setTabs(Arrays.asList("GAME"), "GAME");
        HomeActivity home = HomeTestSupport.start(HomeActivity.class, new Intent());
        try {
            game = (GameFragment) home.fragments.get(TAB.GAME.getTabName());
            CommonTaskFragment list = (CommonTaskFragment) game.getChildFragmentManager().findFragmentById(R.id.game_container);
            String article = server.url() + "task/article?task=2-1&n=1";
            list.openYyzOutsideTask(article, "2-1", 1, 0, 1, "100金币", 0, "阅读1篇文章");
            AsoWebViewActivity task = HomeTestSupport.start(AsoWebViewActivity.class, HomeTestSupport.nextStarted(home));
            wall = (CommonTaskFragment) task.getSupportFragmentManager().findFragmentById(android.R.id.content);
            load(article);
            assertTrue(HomeTestSupport.waitUntil(() -> wall.bottomText.getText().toString().startsWith("恭喜，获得100金币奖励"), 5000));
        } finally {
            HomeTestSupport.finishAll();
            DynamicTabConfig.setTabs(null, "");
        }
    }

    @Test
    public void onHomeTheBackKeyGoesBackInTheWebViewFirst() throws Exception {
        DynamicTabConfig.setTabs(Arrays.asList("GAME"), "GAME");
        HomeActivity home = HomeTestSupport.start(HomeActivity.class, new Intent());
        try {
            game = (GameFragment) home.fragments.get(TAB.GAME.getTabName());
            wall = (CommonTaskFragment) game.getChildFragmentManager().findFragmentById(R.id.game_container);
            String list = shadowOf(wall.webView).getLastLoadedUrl();
            load(list);
            load(server.url() + "task/article?task=1-1&n=1");
            home.onBackPressed();
            assertEquals(1, shadowOf(wall.webView).getGoBackInvocations());
            assertEquals(list, wall.webView.getOriginalUrl());
            assertFalse(home.isFinishing());
            home.onBackPressed();
            assertTrue(home.isFinishing());
        } finally {
            HomeTestSupport.finishAll();
            DynamicTabConfig.setTabs(null, "");
        }
    }
}
