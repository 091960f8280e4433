/*
 * Drives Home's small-video tab under Robolectric against the in-process server. It checks which
 * videos the pager lists, when watch time is reported and capped per day, and the red packet
 * paying coins. Each test builds Home through open(), whose fragment the helpers then read. watch,
 * watchUntilCounted and awaitReport advance Robolectric's looper clock, which also times the app's
 * Rx timers, and wait on the fragment's watch count. setUp must run before open, so that the
 * server, the looper-timed schedulers and an emptied database are in place; tearDown removes the
 * scheduler hook.
 */
package com.dorrivik.guagua.smallvideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import com.dorrivik.guagua.customView.DynamicMainNavigateTabBar.TAB;
import com.dorrivik.guagua.customView.jzvd.tiktok.TikTokJzvd;
import com.dorrivik.guagua.database.AppDatabase;
import com.dorrivik.guagua.home.HomeActivity;
import com.dorrivik.guagua.home.HomeTestSupport;
import com.dorrivik.guagua.smallvideo.adapter.SmallVideoDetailAdapter;
import com.dorrivik.guagua.smallvideo.bean.VideoDataBean;
import com.dorrivik.guagua.LoginMineSupport;
import com.dorrivik.guagua.video.VideoTestSupport;
import com.dorrivik.wtjs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.util.DateUtils;
import app.util.config.DynamicTabConfig;
import app.wallet.core.event.BalanceEvent;
import app.video.entity.VideoId;
import e.app.main.util.VideoHistoryUtils;
import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class SmallVideoFragmentTest {
    private SmallVideoFragment fragment;

    @Before
    public void setUp() throws Exception {
        VideoTestSupport.start();
        VideoTestSupport.timersOnLooperClock();
        // Emptied so that watched ids stored by an earlier test don't drop further videos from the
        // list.
        AppDatabase.getInstance().clearAllTables();
        // A balance event left sticky by an earlier test would satisfy the red-packet test's wait
        // before any coins are paid.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        HomeTestSupport.finishAll();
        watch(1); // VideoApi's one-second request throttle opens again before the looper is reset
        // Removes the computation-scheduler hook set in setUp, so later tests get Rx's own timers
        // again.
        RxJavaPlugins.reset();
    }

    /** Home with the SMALL_VIDEO tab (no MINE tab, so the red packet shows). */
    private SmallVideoDetailAdapter open() throws Exception {
        DynamicTabConfig.setTabs(List.of("SMALL_VIDEO"), "SMALL_VIDEO");
        fragment = (SmallVideoFragment) HomeTestSupport.start(HomeActivity.class, new Intent()).fragments.get(TAB.SMALL_VIDEO.getTabName());
        SmallVideoDetailAdapter adapter = (SmallVideoDetailAdapter) ((ViewPager2) fragment.requireView().findViewById(R.id.view_pager)).getAdapter();
        // The list is filled once the server's reply has been handled; idling the looper
        // afterwards runs the pending layout of the first page.
        LoginMineSupport.await(() -> !adapter.getData().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        return adapter;
    }

    @Test
    public void listsTheServersVideosLessTheWatchedOnes() throws Exception {
        for (int watched : new int[]{2, 3}) {
            VideoId id = new VideoId();
            id.setVideoId(watched);
            AppDatabase.insertVideoId(id);
        }
        List<Integer> ids = new ArrayList<>();
        for (VideoDataBean video : open().getData()) ids.add(video.getVideoId());
        // Videos 2 and 3 are left out, leaving ten; the excluded list then reads 1,2,3, so video
        // 1, though listed, has joined the two stored ids.
        assertEquals(List.of(1, 4, 5, 6, 7, 8, 9, 10, 11, 12), ids);
        assertEquals("1,2,3", VideoHistoryUtils.getExcludedIdList());
    }

    /** Plays on for the given seconds of Robolectric's clock. */
    private static void watch(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Plays on, a second of Robolectric's clock at a time, until the fragment has counted the seconds (at most 10 s): a
     * page's player reports its start once the page's layout has run, which may be a frame after the page is selected.
     */
    private void watchUntilCounted(int seconds) {
        // Ten rounds bound the loop, so a count that never arrives ends in the caller's assertions
        // instead of hanging.
        for (int i = 0; i < 10 && fragment.getWatchCount() < seconds; i++) watch(1);
    }

    /** Waits for the reply to a watch report, which clears the fragment's count. */
    private void awaitReport() throws InterruptedException {
        LoginMineSupport.await(() -> fragment.getWatchCount() == 0);
    }

    /**
     * Video 1 is reported at each pause; page 1 (3 s) is not reported; pages 2 to 4 reach the day's 5; page 5 is not sent.
     * The first-show tip hides on its own meanwhile.
     */
    @Test
    public void watchReportsAfterSevenSecondsFiveADay() throws Exception {
        open();
        ViewPager2 pager = fragment.requireView().findViewById(R.id.view_pager);
        watchUntilCounted(7);
        assertEquals(View.INVISIBLE, fragment.requireView().findViewById(R.id.next_tips_ll).getVisibility());
        TikTokJzvd.goOnPlayOnPause();
        awaitReport();
        TikTokJzvd.goOnPlayOnResume();
        watchUntilCounted(7);
        TikTokJzvd.goOnPlayOnPause();
        awaitReport();
        // Page 1 gets 3 s, too few to report; pages 2 to 4 get 7 s each and are reported as the
        // next page is selected, giving 2 + 3 = 5 reports for the day.
        for (int page = 1; page <= 5; page++) {
            pager.setCurrentItem(page, false);
            // A report is sent only when a page from 3 on is selected. Leaving page 1 after 3 s
            // sends none, and page 0 was already reported at its pauses.
            if (page > 2) awaitReport();
            if (page == 1) watch(3);
            else watchUntilCounted(7);
        }
        // Leaving page 5 after its 7 s would be the sixth report, so the stored day count stays at
        // 5.
        pager.setCurrentItem(6, false);
        assertEquals(5, MMKV.defaultMMKV().getInt("update_small_video_count-" + DateUtils.getTodayString(), 0));
    }

    @Test
    public void redPacketPaysItsCoinsAndHides() throws Exception {
        open();
        TextView redPack = fragment.requireView().findViewById(R.id.tv_redpack);
        LoginMineSupport.await(() -> redPack.getVisibility() == View.VISIBLE);
        fragment.requireView().findViewById(R.id.head_icon).performClick();
        // The coins are paid through the server and arrive as a sticky BalanceEvent, which setUp
        // cleared beforehand.
        LoginMineSupport.await(() -> EventBus.getDefault().getStickyEvent(BalanceEvent.class) != null);
        assertEquals(Integer.valueOf(30), EventBus.getDefault().getStickyEvent(BalanceEvent.class).coins());
        assertEquals(View.INVISIBLE, redPack.getVisibility());
    }
}
