/*
 * Tests of HomeActivity with one test server shared by the whole class and a fresh install before
 * each test. They cover how the tabs are chosen from the server config or the channel, that Mine
 * makes an account, the coin refresh on Mine, the egg's double button, the short-video feed
 * sending no video twice, the new-bee coin shown once, the timer with no read state, and the back
 * key in web tabs. Helpers find the visible home fragment, rewrite the channel metadata, and log
 * in before starting Home on one tab.
 */
package com.dorrivik.guagua.home;

import static com.dorrivik.guagua.home.HomeTestSupport.start;
import static com.dorrivik.guagua.home.HomeTestSupport.startHomeGranting;
import static com.dorrivik.guagua.home.HomeTestSupport.waitUntil;
import static com.dorrivik.guagua.home.HomeTestSupport.withoutPaths;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.dorrivik.guagua.LoginMineSupport;
import com.dorrivik.guagua.basic.gold.NewBeeGiftedCoinFragment;
import com.dorrivik.guagua.customView.DynamicMainNavigateTabBar.TAB;
import com.dorrivik.guagua.databinding.FragmentMineBindingImpl;
import com.dorrivik.guagua.smallvideo.bean.VideoDataBean;
import com.dorrivik.guagua.video.adapter.VideoAdapter;
import com.dorrivik.wtjs.R;
import com.drabevia.sdk.mduisdk.fragment.CommonTaskFragment;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import app.AppConfig;
import app.util.UserSession;
import app.util.config.DynamicTabConfig;
import server.Store;
import vallavel.com.novel.NovelAllFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the class's server once; later calls to HomeTestSupport.server() return the same
        // one.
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

    /**
     * Returns the one unhidden fragment in home_container, or null if all are hidden.
     */
    private static Fragment shown(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.home_container && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    private static void setChannel(String channel) {
        // Edits Robolectric's stored package info directly, so the next read of the channel
        // metadata sees the new value without restarting the app.
        ApplicationInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo;
        info.metaData = new Bundle();
        info.metaData.putString("UMENG_CHANNEL", channel);
    }

    @Test
    public void tabsComeFromTheConfigElseFromTheChannel() throws Exception {
        // The weather channel opens WEATHER on the day's first start, when the tabs hold it.
        setChannel("wt:1");
        DynamicTabConfig.setTabs(Arrays.asList("CARD"), "CARD");
        // With tabs from the config, the config wins over the weather channel.
        assertTrue(TAB.CARD.getFragmentClass().isInstance(shown(start(HomeActivity.class, new Intent()))));
        DynamicTabConfig.setTabs(Arrays.asList("CARD", "WEATHER"), "CARD");
        // A fresh HomeActivity gives WEATHER on its first call, as the day's first start, and CARD
        // on the next call.
        HomeActivity home = new HomeActivity();
        assertEquals(TAB.WEATHER, home.getDefaultTab());
        assertEquals(TAB.CARD, home.getDefaultTab());

        // Without a list from the server, the channel decides (until use_other_default is set).
        DynamicTabConfig.setTabs(null, "");
        // With use_other_default false and no config list, the channel alone picks the tabs below.
        MMKV.defaultMMKV().encode("use_other_default", false);
        setChannel("7");
        assertEquals(Arrays.asList(TAB.WALK, TAB.CARD, TAB.GAME, TAB.MONEY), DynamicTabConfig.getTabs());
        setChannel("bobo:7");
        assertEquals(Arrays.asList(TAB.BROWSER, TAB.SHORT_VIDEO, TAB.CARD, TAB.MONEY), DynamicTabConfig.getTabs());
        setChannel("bobo:app");
        assertEquals(Arrays.asList(TAB.BROWSER, TAB.SMALL_VIDEO, TAB.MINE), DynamicTabConfig.getTabs());
        setChannel("21");
        assertEquals(Arrays.asList(TAB.SHORT_VIDEO, TAB.SMALL_VIDEO, TAB.MINE), DynamicTabConfig.getTabs());
        // With the flag set, channel "21" gives a different list.
        MMKV.defaultMMKV().encode("use_other_default", true);
        assertEquals(Arrays.asList(TAB.SHORT_VIDEO, TAB.SMALL_VIDEO, TAB.CARD, TAB.MONEY), DynamicTabConfig.getTabs());
    }

    @Test
    public void homeWithMineMakesAnAccount() throws Exception {
        DynamicTabConfig.setTabs(Arrays.asList("CARD", "MINE"), "CARD");
        start(HomeActivity.class, new Intent());
        // Opening Home with the Mine tab is enough to get a token from the server.
        assertTrue(waitUntil(() -> !UserSession.getToken().isEmpty(), 5000));
    }

    @Test
    public void mineShowsTheCoinsEarnedWhileItWasHidden() throws Exception {
        // The account is made for the device before Home starts, so the 50 coins are already on
        // the server.
        Store.Account account = HomeTestSupport.server().store.accountForDevice(new AppConfig().getDeviceToken());
        HomeTestSupport.server().store.addCoins(account, 50, "card");
        DynamicTabConfig.setTabs(Arrays.asList("MINE", "CARD"), "MINE");
        HomeActivity home = start(HomeActivity.class, new Intent());
        // The coin text is read from the generated binding's bound view at index 1.
        TextView coins = ((FragmentMineBindingImpl) DataBindingUtil.getBinding(shown(home).requireView())).mboundViews[1];
        assertTrue(waitUntil(() -> "50".equals(coins.getText().toString()), 5000));
        ViewGroup tabBar = home.findViewById(R.id.tab_bar);
        // Coins are added while Mine is hidden behind the second tab; showing Mine again must
        // reload the balance to 100.
        tabBar.getChildAt(1).performClick();
        HomeTestSupport.server().store.addCoins(account, 50, "card");
        tabBar.getChildAt(0).performClick();
        assertTrue(waitUntil(() -> "100".equals(coins.getText().toString()), 5000));
    }

    /** Home on the tab, after logging in by phone as the app does. */
    private static HomeActivity loggedInOn(String tab, String phone) throws Exception {
        LoginMineSupport.loginByPhone(HomeTestSupport.server(), phone);
        DynamicTabConfig.setTabs(Arrays.asList(tab), tab);
        return startHomeGranting();
    }

    @Test
    public void theEggsDoubleButtonPaysTheEggAgainOnce() throws Exception {
        HomeActivity home = loggedInOn("SHORT_VIDEO", "13800000252");
        Store.Account account = HomeTestSupport.server().store.accountForDevice(new AppConfig().getDeviceToken());
        // The egg timer can take up to two minutes to be ready.
        assertTrue(waitUntil(() -> home.eggTimer.isEggReady(), 120_000));
        home.timerLayout.getChildAt(0).performClick();
        assertTrue(waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("home") != null, 5000));
        // The balance is read after the first result, so the +100 counts only the doubled payment.
        int coins = account.coins;
        home.getSupportFragmentManager().findFragmentByTag("home").requireView().findViewById(R.id.coin_result_double).performClick();
        assertTrue(waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("coin_double") != null, 5000));
        assertEquals(coins + 100, account.coins);
        View doubled = home.getSupportFragmentManager().findFragmentByTag("coin_double").requireView();
        // The second result hides its own double button, so the egg can be doubled only once.
        assertEquals(View.GONE, doubled.findViewById(R.id.coin_result_double).getVisibility());
    }

    /** The feed is scrolled to its end until it shows no more: the recommended and the category lists send no video twice. */
    @Test
    public void theShortVideoFeedShowsNoVideoTwice() throws Exception {
        HomeActivity home = loggedInOn("SHORT_VIDEO", "13800000253");
        RecyclerView list = home.fragments.get(TAB.SHORT_VIDEO.getTabName()).requireView().findViewById(R.id.video_list);
        VideoAdapter feed = (VideoAdapter) list.getAdapter();
        assertTrue(waitUntil(() -> {
            // Each poll scrolls to the last item to trigger load-more, and stops when loading
            // fails or more than 12 non-ad videos are shown.
            list.scrollToPosition(feed.getItemCount() - 1);
            return feed.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail || videoIds(feed).size() > 12;
        }, 20_000));
        // A list with no duplicates is as large as the set made from it.
        assertEquals(videoIds(feed).size(), new HashSet<>(videoIds(feed)).size());
    }

    private static List<Integer> videoIds(VideoAdapter feed) {
        // Ads are left out, and only the video ids are compared.
        return feed.getData().stream().filter(video -> !video.isAd()).map(VideoDataBean::getVideoId).collect(Collectors.toList());
    }

    private static boolean showsNewBee(HomeActivity home) {
        return home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewBeeGiftedCoinFragment);
    }

    @Test
    public void theNewBeeCoinIsShownOnceNotAgainOnARestartedHome() throws Exception {
        HomeActivity home = loggedInOn("SMALL_VIDEO", "13700000002");
        assertTrue(waitUntil(() -> showsNewBee(home), 5000));
        // The restarted Home uses the same install and login, and no new-bee coin may appear
        // within 3 s.
        HomeTestSupport.finishAll();
        HomeActivity again = start(HomeActivity.class, new Intent());
        assertFalse(waitUntil(() -> showsNewBee(again), 3000));
    }

    @Test
    public void withoutTheReadStateThePlayingVideoSpinsNoRound() throws Exception {
        // The whole test runs while the server gives no answer on v1/timer/readState.
        withoutPaths(() -> {
            HomeActivity home = loggedInOn("SHORT_VIDEO", "13700000003");
            assertTrue(waitUntil(() -> home.spinning, 10_000));
            // A wait that never succeeds is used as a 35 s pause, long enough for a round, after
            // which no "timer" record may exist.
            waitUntil(() -> false, 35_000);
            assertTrue(HomeTestSupport.server().store.accountForDevice(new AppConfig().getDeviceToken()).records.stream()
                    .noneMatch(r -> "timer".equals(r.get("source"))));
            return null;
        }, "v1/timer/readState");
    }

    /** Home's back key: the game tab's and the novel tab's web pages go back first, else Home closes. */
    @Test
    public void theBackKeyGoesBackInTheNovelAndGamePagesFirst() throws Exception {
        DynamicTabConfig.setTabs(Arrays.asList("NOVEL", "GAME"), "NOVEL");
        HomeActivity home = start(HomeActivity.class, new Intent());
        WebView novel = ((NovelAllFragment) shown(home)).webView;
        shadowOf(novel).pushEntryToHistory("list");
        shadowOf(novel).pushEntryToHistory("chapter");
        // The novel page has two history entries, so the first back press goes back in that web
        // view.
        home.onBackPressed();
        assertEquals(1, shadowOf(novel).getGoBackInvocations());
        ((ViewGroup) home.findViewById(R.id.tab_bar)).getChildAt(1).performClick();
        // A short pause lets the GAME tab's fragment and its wall appear before they are read.
        waitUntil(() -> false, 200);
        WebView game = ((CommonTaskFragment) shown(home).getChildFragmentManager().findFragmentById(R.id.game_container)).webView;
        shadowOf(game).pushEntryToHistory("list");
        shadowOf(game).pushEntryToHistory("article");
        home.onBackPressed();
        assertEquals(1, shadowOf(game).getGoBackInvocations());
        // The game page's back press keeps Home open, and only the next press closes it.
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
