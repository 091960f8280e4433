/*
 * Runs the app's main tabbed screen. setupTabs builds one fragment per configured tab, shows the
 * default one and hides the rest. Each tab selection goes through switchTab, which swaps the
 * fragments and then runs that tab's action from tabActions; the action logs an analytics event,
 * clears the tab's badge and sets videoTabActive. Battery broadcasts and the login event drive a
 * charging sync with the view model. A successful sync with status "1" starts the two
 * ChargingHandler loops, and unplugging stops them. Video playback drives the egg timer:
 * startEggTimer spins it, and each eggCallback reports read state to the server. initView must run
 * first, because it creates handler, fragments, adsEnabled and the EventBus and battery
 * registrations that the other methods use.
 */
package com.dorrivik.guagua.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.adsdk.core.api.AdManager;
import com.adsdk.core.api.AdSdkCallback;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chargelib.core.utils.ChargeEvent;
import com.chargelib.core.utils.DailyChargeStore;
import com.chargelib.core.utils.DateFormatter;
import com.lanxi.base.activity.MvvMActivity;
import com.lanxi.base.balance.BalanceSync;
import app.wallet.core.event.BalanceEvent;
import app.base.presenter.BasePresenter;
import com.lechuan.midunovel.view.video.utils.FoxListenerManager;
import com.dorrivik.guagua.AppApplication;
import com.dorrivik.guagua.LoginMainActivity;
import reward.presenter.RewardAdPresenter;
import com.dorrivik.guagua.basic.ad.RewardAdToastType;
import com.dorrivik.guagua.basic.dialog.GuideDialogFragment;
import com.dorrivik.guagua.basic.event.LoginEvent;
import com.dorrivik.guagua.basic.event.PermissionEvent;
import com.dorrivik.guagua.basic.gold.CoinCollectionResultFragment;
import com.dorrivik.guagua.basic.gold.CoinCollectionType;
import com.dorrivik.guagua.basic.gold.NewBeeGiftedCoinFragment;
import com.dorrivik.guagua.basic.gold.RedForVideoFragment;
import com.dorrivik.guagua.basic.helper.ChargeReporter;
import com.dorrivik.guagua.basic.helper.VideoGate;
import com.dorrivik.guagua.customView.DynamicMainNavigateTabBar;
import com.dorrivik.guagua.customView.jzvd.Jzvd;
import com.dorrivik.guagua.customView.jzvd.OnVideoListener;
import com.dorrivik.guagua.customView.jzvd.tiktok.TikTokJzvd;
import com.dorrivik.guagua.databinding.ActivityHomeBinding;
import com.dorrivik.guagua.game.GameFragment;
import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.home.api.HomeApi;
import com.dorrivik.guagua.home.bean.ReadStateBean;
import com.dorrivik.guagua.home.bean.SyncChargeBean;
import com.dorrivik.guagua.login.api.bean.TotalGuideDataBean;
import com.dorrivik.guagua.media.MediaHelper;
import com.dorrivik.guagua.media.MediaManager;
import com.dorrivik.guagua.smallvideo.SmallVideoFragment;
import com.dorrivik.guagua.utils.AppStateManager;
import app.scheme.UrlLauncher;
import app.util.ChannelUtils;
import com.dorrivik.guagua.utils.ChargeUtils;
import app.util.DateUtils;
import app.util.UserSession;
import com.dorrivik.guagua.utils.browser.BaseBrowserActivity;
import app.init.SdkInitKt;
import app.util.config.DynamicTabConfig;
import app.util.config.EntryStore;
import com.dorrivik.guagua.utils.umeng.UmengEntity;
import app.util.umeng.UmengUtils;
import com.dorrivik.guagua.video.VideoFragment;
import com.dorrivik.guagua.video.adapter.VideoAdapter;
import com.dorrivik.guagua.walk.AbnormalDeviceFragment;
import com.dorrivik.guagua.walk.EntryEnum;
import com.dorrivik.guagua.walk.PermissionAlertDialogFragment;
import com.dorrivik.guagua.walk.bean.CheckRedShowBean;
import com.dorrivik.guagua.widget.timer.CoinAnimUtils;
import com.dorrivik.guagua.widget.timer.EggTimer;
import app.network.base.response.BaseResponse;
import com.dorrivik.network_api.errorhandler.ExceptionHandle;
import app.network.base.observer.ApiObserver;
import com.dorrivik.wtjs.R;
import com.tencent.mmkv.MMKV;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.SPUtils;

import vallavel.com.novel.NovelAllFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view model reports results back through the HomeViewCallback methods: checkRedSuccess,
 * collectNewBeeCoinSucc, getGuideData and syncChargeSuccsess.
 */
public class HomeActivity extends MvvMActivity<ActivityHomeBinding, HomeViewModel> implements HomeViewModel.HomeViewCallback {
    public static final String TAG = HomeActivity.class.getSimpleName();

    /**
     * While the short-video badge is not dismissed, refreshTipsViews shows one of these ten
     * numbers as its text, picked at random; index 3, for example, shows "11".
     */
    public static final List<Integer> shortVideoTipNumbers = Arrays.asList(8, 9, 10, 11, 12, 15, 16, 18, 20, 25);

    /**
     * Holds the fragment that is now visible. switchFragment and showFragment update it, and
     * onBackPressed reads it. It stays null if setupTabs fails before choosing the default
     * fragment.
     */
    public Fragment currentFragment;
    /**
     * Created in initView before the battery receiver and EventBus are registered, because
     * onBatteryDisconnectedLevel and syncChargeSuccsess use it without a null check.
     */
    public ChargingHandler handler;

    /**
     * The date string stored by DailyChargeStore. resetDailyState and syncChargeSuccsess compare
     * it with getTodayDate to decide whether the daily counters start over.
     */
    public String chargeDate;

    /**
     * Holds the "page" extra from the launch intent. In initTabSelection, "cards" or "walk" opens
     * that tab in place of the default one, but only when the tab exists.
     */
    public String page;

    /**
     * Maps tab names to fragments and holds only the configured tabs, so lookups for other tabs
     * return null. Every caller checks for that null before casting.
     */
    public final Map<String, Fragment> fragments = new HashMap<>();

    public FrameLayout timerLayout;
    public EggTimer eggTimer;
    /**
     * Passed to every ApiObserver here. Only initTimerAndVideos creates it, with an empty detach,
     * so it stays null when adsEnabled is false.
     */
    public BasePresenter<?> loadingProvider;
    /**
     * The latest read state from the server. loadReadState, reportEggAward and reportReadState
     * each replace it. A response with null data sets it to null in the last two.
     */
    public ReadStateBean readState;
    /**
     * Set while a video plays and cleared on pause, error, release or completion. It lets
     * loadReadState start the timer once the first state arrives, and it tells afterCoinAnim
     * whether to spin again or pause.
     */
    public boolean spinning;
    /**
     * Limits the permission alert to one showing per activity instance. initView also sets it when
     * VideoGate is enabled, and then the dialog is never shown.
     */
    public boolean permissionAlertShown;
    /**
     * True only while the short-video or small-video tab is selected. showTimer,
     * showVideoTipsIfNeeded and eggTimer.update all read it.
     */
    public boolean videoTabActive;
    /**
     * Set once in initView. When it is false, initTimerAndVideos returns early and onEvent skips
     * the read-state load and the gift check, so eggTimer is never set up.
     */
    public boolean adsEnabled;
    /**
     * Handed to every startSpin call. Whenever EggTimer invokes it, reportReadState sends the
     * progress, and the response decides whether the timer spins again or shows the egg.
     */
    public final EggTimer.Callback eggCallback = this::reportReadState;

    /**
     * A tab that has no entry here still gets its fragment switched, but switchTab then only logs
     * an error.
     */
    public final Map<DynamicMainNavigateTabBar.TAB, Runnable> tabActions = MapUtils.newHashMap(
            Pair.create(DynamicMainNavigateTabBar.TAB.WALK, (Runnable) this::onWalkTab),
            Pair.create(DynamicMainNavigateTabBar.TAB.MINE, (Runnable) this::onMineTab),
            Pair.create(DynamicMainNavigateTabBar.TAB.MONEY, (Runnable) this::onTaskTab),
            Pair.create(DynamicMainNavigateTabBar.TAB.SHORT_VIDEO, (Runnable) this::onShortVideoTab),
            Pair.create(DynamicMainNavigateTabBar.TAB.SMALL_VIDEO, (Runnable) this::onSmallVideoTab),
            Pair.create(DynamicMainNavigateTabBar.TAB.CARD, (Runnable) this::onCardTab),
            Pair.create(DynamicMainNavigateTabBar.TAB.GAME, (Runnable) this::onGameTab),
            Pair.create(DynamicMainNavigateTabBar.TAB.BROWSER, (Runnable) this::onBrowserTab),
            Pair.create(DynamicMainNavigateTabBar.TAB.WEATHER, (Runnable) this::onWeatherTab)
    );

    /**
     * The fragment swap runs before the action. If the target tab has no fragment, fragments.get
     * returns null and switchFragment does nothing, yet the tab's action still runs. fromTab is
     * used only in the null check.
     */
    private void switchTab(DynamicMainNavigateTabBar.TAB fromTab, DynamicMainNavigateTabBar.TAB toTab) {
        if (fromTab == null || toTab == null) {
            return;
        }

        switchFragment(currentFragment, fragments.get(toTab.getTabName()));
        Runnable action = tabActions.get(toTab);
        if (action != null) {
            action.run();
        } else {
            Log.e("home", "wrong tab: " + toTab);
        }
    }

    /**
     * A false flag means the badge has not been dismissed yet. resetDailyState clears every flag
     * before posting this method, so every badge shows at launch until its tab is first opened.
     */
    private void refreshTipsViews() {
        if (MMKV.defaultMMKV().getBoolean("is_sport_tips_show", false)) {
            binding.tabBar.setCardTipsGone();
        } else {
            binding.tabBar.setCardTipsShow();
        }

        if (MMKV.defaultMMKV().getBoolean("is_game_tips_show", false)) {
            binding.tabBar.setGameTipsGone();
        } else {
            binding.tabBar.setGameTipsShow();
        }

        if (MMKV.defaultMMKV().getBoolean("is_novel_tips_show", false)) {
            binding.tabBar.setNovelTipsGone();
        } else {
            binding.tabBar.setNovelTipsShow();
        }

        if (MMKV.defaultMMKV().getBoolean("is_small_video_tips_show", false)) {
            binding.tabBar.setSmallVideoTipsGone();
        } else {
            binding.tabBar.setSmallVideoTipsShow();
        }

        if (MMKV.defaultMMKV().getBoolean("is_short_video_tips_show", false)) {
            binding.tabBar.setShortVideoTipsGone();
        } else {
            // nextInt(10) returns 0 to 9, which covers every index of shortVideoTipNumbers.
            Random rand = new Random();
            int index = rand.nextInt(shortVideoTipNumbers.size());
            String word = shortVideoTipNumbers.get(index).toString();
            binding.tabBar.setShortVideoTipsText(word);
        }

        if (MMKV.defaultMMKV().getBoolean("is_weather_video_tips_show", false)) {
            binding.tabBar.setWeatherTipsGone();
        } else {
            binding.tabBar.setWeatherTipsShow();
        }

        // This runs from the callback posted by resetDailyState, so eggTimer is null until then.
        // showTimer and hideTimer check for that null.
        initTimerAndVideos();
    }

    /**
     * EggTimer calls this with two flags. A logged-out user is sent to login. If willTakeEgg and
     * forceWatchVideo are both set, a rewarded ad plays first and finishTaskInfo reports the award
     * afterwards. If only willTakeEgg is set, the award is reported at once. If willTakeEgg is
     * false, the wallet page opens in the browser activity.
     */
    private void onEggClick(boolean willTakeEgg, boolean forceWatchVideo) {
        UmengUtils.onEvent("egg_click");
        if (!UserSession.isLoggedIn()) {
            startActivity(new Intent(this, LoginMainActivity.class));
            return;
        }
        if (willTakeEgg) {
            if (forceWatchVideo) {
                RewardAdPresenter.create("task_info", this::finishTaskInfo)
                        .showAd(this);
            } else {
                reportEggAward(true);
            }
        } else {
            UmengUtils.onEventWithLabel("withdraw_click", "egg");
            startActivity(new Intent(this, BaseBrowserActivity.class)
                    .putExtra("url", "https://h5.example/#/wallet"));
        }
    }

    /**
     * reportReadState uses it as the log tag for its error output.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Set in syncChargeSuccsess when the handler loops start. While it is true, startCharging
     * sends no new sync and the loops are not started twice. onBatteryDisconnectedLevel clears it.
     */
    public boolean syncing = false;

    /**
     * Passes false, so the playing video is not paused before the result dialog. The dialog's
     * dismiss callbacks still resume it.
     */
    private void finishTaskInfo() {
        eggTimer.hideTip();
        reportEggAward(false);
    }

    /**
     * Errors are only printed. A null response or null data leaves readState as it was.
     */
    public final void loadReadState() {
        HomeApi.getInstance().getReadState(new ApiObserver<BaseResponse<ReadStateBean>>(loadingProvider) {
            @Override
            public void onError(@NonNull ExceptionHandle.ResponseThrowable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseResponse<ReadStateBean> t) {
                if (t == null || t.getData() == null) {
                    return;
                }
                ReadStateBean oldReadStateBean = readState;
                readState = t.getData();
                // startEggTimer returns early while readState is null, but it has already set
                // spinning. So when a video started before the first state arrived, the timer
                // starts here.
                if (oldReadStateBean == null && spinning) {
                    startEggTimer();
                }
                eggTimer.update(readState, isVideoTabActive());
                showVideoTipsIfNeeded();
            }
        });
    }

    /**
     * spinning is set before the early returns, so a later loadReadState can still start the
     * timer. The duration is in seconds: a value of 30 becomes 30000 ms.
     */
    public final void startEggTimer() {
        spinning = true;
        if (!UserSession.isLoggedIn()) {
            return;
        }
        if (readState == null) {
            return;
        }
        // The flag defaults to true, so only the first call after install shows the 4-second tip.
        // The flag is then written as false.
        if (SPUtils.getInstance().getBoolean("is_first_playing", true)
                && UserSession.isLoggedIn()) {
            eggTimer.hideTip();
            eggTimer.showTip("每转1圈领金币，3圈后领大红包", 4000);
            SPUtils.getInstance().put("is_first_playing", false);
        } else if (!eggTimer.isEggReady()) {
            eggTimer.hideTip();
        }
        if (readState.isShowEgg()) {
            eggTimer.showEgg();
        }
        // While the egg is open the timer stays paused rather than spinning.
        if (readState.isOpenEgg()) {
            eggTimer.pause();
        } else {
            eggTimer.startSpin(readState.getDuration() * 1000, eggCallback);
        }
    }

    /**
     * Runs as the permission alert's callback: it preloads the video feed ads, asks the ad SDK for
     * its permissions and posts PermissionEvent.
     */
    private void initAdsAndPermissions() {
        VideoAdapter.preloadExpressAds();
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        EventBus.getDefault().post(new PermissionEvent());
    }

    @Override
    public HomeViewModel getViewModel() {
        // ViewModelProvider returns the cached instance for this activity, so the base class and
        // the handler created in initView share one view model.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HomeViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void onRetryBtnClick() {

    }

    /**
     * On an abnormal device only that fragment is shown, and the login guide, timer and LoginEvent
     * are all skipped. The posted LoginEvent reaches onEvent because initView has already
     * registered this activity.
     */
    @Override
    public void initSuccessfully() {
        if (UserSession.isAbnormalDevice()) {
            AbnormalDeviceFragment.newInstance().show(this);
        } else {
            showLoginGuide();
            showTimer();
            if (UserSession.isLoggedIn()) {
                EventBus.getDefault().post(new LoginEvent("home init"));
            }
        }
    }

    /**
     * The order of steps matters. chargeDate is read before resetDailyState compares it. The
     * handler exists before the EventBus and battery registrations that call into it. setupTabs
     * fills fragments before the callback posted by resetDailyState reads them.
     */
    @Override
    public void initView() {
        List<DynamicMainNavigateTabBar.TAB> tabs = DynamicTabConfig.getTabs();
        DynamicMainNavigateTabBar.TAB defaultTab = getDefaultTab();
        // Without a walk tab, the step notification is marked deleted and cancelled by its id,
        // 1000.
        if (!tabs.contains(DynamicMainNavigateTabBar.TAB.WALK)) {
            SPUtils.getInstance().put("step_notification_deleted", true);
            NotificationManagerCompat.from(this).cancel(1000);
        }
        // Cleared before setupTabs refills the map for the current tab set.
        fragments.clear();
        chargeDate = DailyChargeStore.getChargeDate(this);
        adsEnabled = AppApplication.getInstance().isShowAll() && DynamicTabConfig.containsVideoTab(tabs);
        page = getIntent().getStringExtra("page");
        UrlLauncher.handleIntent(this, getIntent());
        if (getIntent().getBooleanExtra("weak_net", false)) {
            ToastUtils.showLong("当前网络不佳，部分功能可能无法展示");
        }
        handler = new ChargingHandler(getViewModel());
        LogUtils.dTag("umpush", page);
        // The account init runs on every start, whatever the tabs and permissions.
        viewModel.initLogin();
        if (VideoGate.isEnabled()) {
            // When VideoGate is enabled, the ad permissions are requested here, and
            // checkPermissionAlert will not show its dialog.
            permissionAlertShown = true;
            TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        }
        // Reset on each creation, so showVideoTipsIfNeeded shows its sticky tip at most once per
        // activity instance.
        MMKV.defaultMMKV().encode("is_video_tips_showed", false);
        EventBus.getDefault().register(this);
        resetDailyState();
        setupTabs(tabs, defaultTab);
        initTabSelection(defaultTab);
        openCalendarRemindIfNeeded();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver also runs at once with the
        // current battery state.
        registerReceiver(batteryReceiver, filter);
        MediaHelper.setEnabled(false);
        MediaHelper.init();
    }

    /**
     * Runs inside one try block, with the commit as its last step. If tab.getFragmentClass()
     * matches more than one restored fragment, the last match in the manager's list is used.
     */
    public final void setupTabs(List<DynamicMainNavigateTabBar.TAB> tabs, DynamicMainNavigateTabBar.TAB defaultTab) {
        binding.tabBar.initView(tabs);
        try
        {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            List<Fragment> fragmentInstances = new ArrayList<>(tabs.size());
            for (DynamicMainNavigateTabBar.TAB tab : tabs) {
                // Any failure while creating or adding a tab fragment skips the whole commit, so
                // none of the tabs are added.
                // A tab fragment restored with a recreated activity is reused, not added again.
                Fragment fragmentInstance = null;
                for (Fragment restored : getSupportFragmentManager().getFragments()) {
                    if (tab.getFragmentClass().isInstance(restored)) fragmentInstance = restored;
                }
                // Reflection needs each tab fragment class to have a public no-argument
                // constructor. Otherwise the exception skips the commit.
                if (fragmentInstance == null) fragmentInstance = ((Fragment) tab.getFragmentClass().newInstance());
                fragmentInstances.add(fragmentInstance);
                fragments.put(tab.getTabName(), fragmentInstance);
                if (!fragmentInstance.isAdded()) transaction.add(R.id.home_container, fragmentInstance);
            }
            // drop entries whose tab is not part of the current tab set
            for (Iterator<String> iter = EntryStore.getEntryKeys().iterator(); iter.hasNext();) {
                String key = iter.next();
                EntryEnum entry = EntryEnum.getEntry(key);
                // An entry is dropped when its key is not a known EntryEnum, or when it names a
                // tab that has no fragment. Entries with an empty tab name are kept.
                if (entry == null || (!TextUtils.isEmpty(entry.getTab()) && fragments.get(entry.getTab()) == null)) {
                    iter.remove();
                }
            }
            // defaultTab is expected to be among tabs. Otherwise currentFragment is null, show
            // throws, and the catch below leaves nothing committed.
            currentFragment = fragments.get(defaultTab.getTabName());
            transaction.show(currentFragment);
            for (int i = 0; i != fragmentInstances.size(); i++) {
                Fragment fragment = fragmentInstances.get(i);
                if (fragment != currentFragment) {
                    transaction.hide(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the default tab decides videoTabActive. A switch here through page does not run a tab
     * action, so the flag keeps the default tab's value.
     */
    public final void initTabSelection(DynamicMainNavigateTabBar.TAB defaultTab) {
        videoTabActive = DynamicTabConfig.containsVideoTab(Collections.singletonList(defaultTab));
        binding.tabBar.setOnTabSelectedListener(this::switchTab);
        binding.tabBar.resetView(defaultTab);

        if (currentFragment == null) {
            return;
        }
        // showFragment is used here instead of switchFragment because the "cards" and "walk"
        // fragments were already added by setupTabs.
        if ("cards".equals(page) && fragments.get(DynamicMainNavigateTabBar.TAB.CARD.getTabName()) != null) {
            showFragment(currentFragment, fragments.get(DynamicMainNavigateTabBar.TAB.CARD.getTabName()));
            binding.tabBar.resetView(DynamicMainNavigateTabBar.TAB.CARD);
        } else if ("walk".equals(page) && fragments.get(DynamicMainNavigateTabBar.TAB.WALK.getTabName()) != null) {
            showFragment(currentFragment, fragments.get(DynamicMainNavigateTabBar.TAB.WALK.getTabName()));
            binding.tabBar.resetView(DynamicMainNavigateTabBar.TAB.WALK);
        }
    }

    /**
     * Fires on every battery update. With level 57 and status CHARGING it calls startCharging(57),
     * which sends a new sync only when the loops are not already running.
     */
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                int percent = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // DISCHARGING counts as unplugged, FULL or CHARGING as plugged. NOT_CHARGING,
                // UNKNOWN and a missing extra (-1) change nothing here; the media refresh below
                // still runs.
                if (status == BatteryManager.BATTERY_STATUS_DISCHARGING) {
                    //断开
                    Log.e("xxxx", "断开 = " + status);
                    onBatteryDisconnectedLevel(percent);
                    ChargeReporter.setBatteryLevel(percent);
                    ChargeReporter.setCharging(false);
                } else if (status == BatteryManager.BATTERY_STATUS_FULL || status == BatteryManager.BATTERY_STATUS_CHARGING) {
                    startCharging(percent);
                    ChargeReporter.setCharging(true);
                    ChargeReporter.setBatteryLevel(percent);
                }
                MediaManager.getInstance().refresh();
            }
        }
    };

    /**
     * Sticky, so the last BalanceEvent posted before registration is delivered as well.
     * reportEggAward and reportReadState post these events.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBalanceEvent(BalanceEvent event) {
        BalanceSync.update(event.getBalance());
    }

    // message 0 counts charging time every second, message 1 re-posts the sync state every 500 ms
    public static class ChargingHandler extends Handler {
        /**
         * Counts message-0 runs. Every 60th run, about once a minute, the current capacity is sent
         * with a status "1" sync.
         */
        public int ticks = 0;
        public final HomeViewModel viewModel;

        public ChargingHandler(HomeViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // syncChargeSuccsess stores this bean before it starts either loop. The line that
            // computes the bonus reads it for every message.
            SyncChargeBean syncCharge = AppApplication.getInstance().getmSyncChargeBean();
            if (msg.what == 0) {
                ticks++;
                if(ticks % 60 == 0) {
                    BatteryManager batteryManager = (BatteryManager) AppApplication.getInstance().getSystemService(Context.BATTERY_SERVICE);
                    int remainingPercent = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                    viewModel.syncCharge("1", System.currentTimeMillis() + "", remainingPercent + "");
                    ChargeReporter.setBatteryLevel(remainingPercent);
                }
                // The total charging time in milliseconds grows by 1000 per tick: 90 ticks give
                // 90000. resetDailyState and syncChargeSuccsess set it back to 0 on a new day.
                SPUtils spUtils = SPUtils.getInstance("total_charge_time", 0);
                long totalTime = spUtils.getLong("charge", 0L);
                totalTime += 1000;
                spUtils.put("charge", totalTime);
                EventBus.getDefault().post(new ChargeEvent(ChargeEvent.TYPE_CHARGE_TIME, totalTime));
                // Each message re-posts itself, which keeps the loop going.
                // removeCallbacksAndMessages(null) in onBatteryDisconnectedLevel or onDestroy
                // stops both loops.
                sendEmptyMessageDelayed(0, 1000);
            } else if (msg.what == 1) {
                EventBus.getDefault().post(new ChargeEvent(ChargeEvent.TYPE_SYNC, syncCharge));
                sendEmptyMessageDelayed(1, 500);
            }
            // Integer division drops the remainder first: a bonus of 250 gives 2 × 6 = 12, and any
            // bonus below 100 gives 0.
            ChargeReporter.setBonus((syncCharge.getBonus()/100) * 6);
            MediaManager.getInstance().refresh();
        }
    }

    /**
     * Setting the flag stops collectGiftedCoinIfNeeded from asking again at later login events.
     */
    private void showNewBeeGift(CoinCollectionResultBean resultBean) {
        UmengUtils.onEventWithEntity("video_finish", new UmengEntity("source", "xinrenhongbao"));
        SPUtils.getInstance().put("login_gifted_coin_collected", true);
        NewBeeGiftedCoinFragment.newInstance(resultBean, NewBeeGiftedCoinFragment.Type.VIDEO).show(this);
    }

    /**
     * The loops are stopped and the timer released before the EventBus and receiver registrations
     * are removed. If the reflected field is missing, the exception is printed and teardown goes
     * on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (eggTimer != null) {
            eggTimer.release();
        }
        try {
            Field field = FoxListenerManager.class.getDeclaredField("observerHashMap");
            field.setAccessible(true);
            // The field is read as static, so get(null) works without an instance. The map is
            // cleared only if it really is a Map.
            Object observerHashMap = field.get(null);
            if (observerHashMap instanceof Map<?,?>) {
                ((Map<?,?>) observerHashMap).clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        EventBus.getDefault().unregister(this);
        unregisterReceiver(batteryReceiver);

        AppStateManager.getInstance().clear();

        AdManager.getInstance(this).release();
    }

    /**
     * Runs on the main thread for the event that initSuccessfully posts and for other LoginEvents.
     * It checks charging state, loads read state and the gift when ads are enabled, and starts the
     * ad SDK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        Log.d(TAG, "init event received, " + event);

        SdkInitKt.reserved();
        // An unplugged device reports its level as disconnected.
        if (ChargeUtils.isCharging(this)) {
            startCharging(ChargeUtils.getBatteryLevel(this));
        } else {
            onBatteryDisconnectedLevel(ChargeUtils.getBatteryLevel(this));
        }
        if (adsEnabled) {
            loadReadState();
            collectGiftedCoinIfNeeded();
        }
        AdManager.getInstance(this).setDebug(false);
        String deviceId = "";
        // The device id comes from the ad SDK only on Android 10 (API 29) and later. On older
        // versions an empty string is passed to init.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceId = AdManager.getInstance(this).getDeviceId(this);
        }
        LogUtils.dTag("admanager", "cimei: " + deviceId);
        // init sdk
        AdManager.getInstance(this).init(this, "YOUR_APP_ID", UserSession.getUserId(),
                "YOUR_APP_KEY", deviceId, new AdSdkCallback<Object>() {
                    @Override
                    public void onError(String msg) {
                        LogUtils.eTag("admanager", msg);
                    }
                    @Override
                    public void onSuccess(String msg) {
                        LogUtils.dTag("admanager", msg);
                    }
                });
    }

    /**
     * Asks the view model only until the gift is marked collected. The answer arrives in
     * checkRedSuccess.
     */
    public final void collectGiftedCoinIfNeeded() {
        if (!SPUtils.getInstance().getBoolean("login_gifted_coin_collected", false)) {
            viewModel.checkRedShow();
        }
    }

    public void checkTabNovel() {
    }

    /**
     * Each check method only changes the tab bar's selection through resetView. The method itself
     * runs no fragment transaction and no tab action.
     */
    public void checkTabGame() {
        binding.tabBar.resetView(DynamicMainNavigateTabBar.TAB.GAME);
    }

    public void checkSmallVideoTab() {
        binding.tabBar.resetView(DynamicMainNavigateTabBar.TAB.SMALL_VIDEO);
    }

    public void checkTabCard() {
        binding.tabBar.resetView(DynamicMainNavigateTabBar.TAB.CARD);
    }

    public void checkShortVideoTab() {
        binding.tabBar.resetView(DynamicMainNavigateTabBar.TAB.SHORT_VIDEO);
    }

    /**
     * The status "1" is written into the shared bean even when logged out. The timestamp and level
     * are sent as decimal strings, for example "57".
     */
    public final void startCharging(int level) {
        SyncChargeBean mSyncChargeBean = AppApplication.getInstance().getmSyncChargeBean();
        if (mSyncChargeBean != null) {
            mSyncChargeBean.setStatus("1");
        }
        if (UserSession.isLoggedIn()) {
            if (!syncing) {
                viewModel.syncCharge("1", System.currentTimeMillis() + "", level + "");
            }
        }
    }

    /**
     * The badge flags are cleared on every call. The charge-related keys, the total charge time
     * and the daily count are cleared only when chargeDate is not today.
     */
    public final void resetDailyState() {
        MMKV.defaultMMKV().encode("is_sport_tips_show", false);
        MMKV.defaultMMKV().encode("is_game_tips_show", false);
        MMKV.defaultMMKV().encode("is_novel_tips_show", false);
        MMKV.defaultMMKV().encode("is_small_video_tips_show", false);
        MMKV.defaultMMKV().encode("is_short_video_tips_show", false);
        MMKV.defaultMMKV().encode("is_weather_video_tips_show", false);

        String today = getTodayDate();
        // A null chargeDate never equals today's string, so the day's values are reset as well.
        if (!today.equals(chargeDate)) {
            MMKV.defaultMMKV().encode("is_charged", false);
            MMKV.defaultMMKV().encode("is_showed_tuiaad", false);
            MMKV.defaultMMKV().encode("bsbc_time", 0L);
            MMKV.defaultMMKV().encode("is_showed_achievement", false);
            MMKV.defaultMMKV().encode("sp_zhb", 0L);

            SPUtils.getInstance("total_charge_time", 0).put("charge", 0L);
            DailyChargeStore.setDailyCount(this, 0);
        }

        // Posted to the root view, so refreshTipsViews and the timer setup run after initView has
        // returned.
        binding.getRoot().post(this::refreshTipsViews);
    }

    /**
     * Sets up the egg timer singleton on this activity's timer layout and gives both video
     * fragments one shared listener. The casts assume those tabs use VideoFragment and
     * SmallVideoFragment.
     */
    public final void initTimerAndVideos() {
        if (!adsEnabled) {
            return;
        }
        Fragment shortVideoFragment = fragments.get(DynamicMainNavigateTabBar.TAB.SHORT_VIDEO.getTabName());
        Fragment smallVideoFragment = fragments.get(DynamicMainNavigateTabBar.TAB.SMALL_VIDEO.getTabName());
        timerLayout = findViewById(R.id.timer_ll);
        loadingProvider = new BasePresenter<Object>() {
            @Override
            public void detach() {
            }
        };
        eggTimer = EggTimer.getInstance();
        eggTimer.attach(this, timerLayout);
        // Start and playing events both call startEggTimer. Every stop event clears spinning and
        // pauses the timer.
        OnVideoListener onVideoListener = new OnVideoListener() {
            @Override
            public void videoPlaying() {
                Log.e("Main", "videoPlaying");
                startEggTimer();
            }

            @Override
            public void videoStart() {
                Log.e("Main", "videoStart");
                startEggTimer();
            }

            @Override
            public void videoPause() {
                Log.e("Main", "videoPause");
                spinning = false;
                eggTimer.pause();
            }

            @Override
            public void videoError() {
                Log.e("Main", "videoError");
                spinning = false;
                eggTimer.pause();
            }

            @Override
            public void videoRelease() {
                Log.e("Main", "videoRelease");
                spinning = false;
                eggTimer.pause();
            }

            @Override
            public void videoComplete() {
                Log.e("Main", "videoComplete");
                spinning = false;
                eggTimer.pause();
                // Before the first read state arrives, completion only pauses the timer.
                if (readState == null) return;
                if (!readState.isOpenEgg()) {
                    eggTimer.showStickyTip("转圈暂停了，看下一个视频继续转");
                }
            }
        };
        if (shortVideoFragment != null) {
            ((VideoFragment) shortVideoFragment).setOnVideoListener(onVideoListener);
        }
        if (smallVideoFragment != null) {
            ((SmallVideoFragment) smallVideoFragment).setOnVideoListener(onVideoListener);
        }
        eggTimer.setOnEggClickListener(this::onEggClick);

        // A logged-out user sees a login hint on the timer instead of a read-state load.
        if (UserSession.isLoggedIn()) {
            loadReadState();
        } else {
            eggTimer.showLoginHint("登录领金币");
        }

        if (!videoTabActive) {
            hideTimer();
        }
    }

    public final boolean isVideoTabActive() {
        return videoTabActive;
    }

    /**
     * eggTimer exists only when adsEnabled was true, hence the null check.
     */
    public void hideTimer() {
        if (eggTimer != null) {
            eggTimer.hide();
            eggTimer.hideTip();
        }
    }

    public void setSignViewText(int value) {
        binding.tabBar.setSignViewText(value);
    }

    public void setSignViewTextGone() {
        binding.tabBar.setSignViewTextGone();
    }

    /**
     * The permission alert is checked on every resume, but only when isShowAll is true.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (AppApplication.getInstance().isShowAll()) {
            checkPermissionAlert();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Playback is disabled on both video fragments before the request. pause tells the response
     * handler to pause whichever player is visible before it shows the result dialog.
     */
    public final void reportEggAward(boolean pause) {
        Fragment smallVideoFragment = this.fragments.get(DynamicMainNavigateTabBar.TAB.SMALL_VIDEO.getTabName());
        Fragment shortVideoFragment = this.fragments.get(DynamicMainNavigateTabBar.TAB.SHORT_VIDEO.getTabName());
        if (smallVideoFragment != null) {
            ((SmallVideoFragment) smallVideoFragment).setPlayable(false);
        }
        if (shortVideoFragment != null) {
            ((VideoFragment) shortVideoFragment).setPlayable(false);
        }

        HomeApi.getInstance().reportEggAward(new ApiObserver<BaseResponse<ReadStateBean>>(loadingProvider) {

            @Override
            public void onError(@NonNull ExceptionHandle.ResponseThrowable e) {
            }

            @Override
            public void onNext(BaseResponse<ReadStateBean> t) {
                // A null response keeps readState. A response with null data sets readState to
                // null and skips everything below.
                if (t == null) {
                    return;
                }
                readState = t.getData();
                if (readState != null) {
                    eggTimer.update(readState, isVideoTabActive());
                    eggTimer.onEggAwarded();
                    // The key defaults to true, so the 3-second tip appears only after the first
                    // award on this install.
                    if (MMKV.defaultMMKV().getBoolean("is_first_reported_egg", true)) {
                        MMKV.defaultMMKV().encode("is_first_reported_egg", false);
                        eggTimer.showTip("砸更多金蛋，领更大红包", 3000);
                    }

                    if (pause) {
                        if (smallVideoFragment != null && !smallVideoFragment.isHidden()) {
                            TikTokJzvd.goOnPlayOnPause();
                        }
                        if (shortVideoFragment != null && !shortVideoFragment.isHidden()) {
                            Jzvd.goOnPlayOnPause();
                        }
                    }

                    CoinCollectionResultBean resultBean = readState.getCollectionResult();

                    if (resultBean != null) {
                        EventBus.getDefault().post(new BalanceEvent(resultBean.getTotalCoins(), resultBean.getValuation()));
                        // Both dialog callbacks resume the player only of the video fragment that
                        // is still visible.
                        CoinCollectionResultFragment.newInstance(0, null, "", resultBean, CoinCollectionType.EGG, () -> {
                            if (smallVideoFragment != null && !smallVideoFragment.isHidden()) {
                                TikTokJzvd.goOnPlayOnResume();
                            }
                            if (shortVideoFragment != null && !shortVideoFragment.isHidden()) {
                                Jzvd.goOnPlayOnResume();
                            }
                        }, () -> {
                            if (smallVideoFragment != null && !smallVideoFragment.isHidden()) {
                                TikTokJzvd.goOnPlayOnResume();
                            }
                            if (shortVideoFragment != null && !shortVideoFragment.isHidden()) {
                                Jzvd.goOnPlayOnResume();
                            }
                        }).show(HomeActivity.this, "home");
                    }
                }
            }
        });
    }

    /**
     * If the gift can be collected and needs a video, the flow is RedForVideoFragment, then
     * requestNewBeeReward, a rewarded ad, collectNewBeeCoin and finally showNewBeeGift. Otherwise
     * the coin is collected directly and the result comes back in collectNewBeeCoinSucc.
     */
    @Override
    public void checkRedSuccess(CheckRedShowBean bean) {
        if (bean.getCanBeCollected()) {
            if (bean.getNeedVideo()) {
                RedForVideoFragment.newInstance(this::requestNewBeeReward).show(this);
            } else {
                viewModel.collectNewBeeCoin();
            }
        }
    }

    @Override
    public void collectNewBeeCoinSucc(CoinCollectionResultBean resultBean) {
        // A null result leaves the flag unset, so the next login event checks the gift again.
        if (resultBean != null) {
            NewBeeGiftedCoinFragment.newInstance(resultBean, NewBeeGiftedCoinFragment.Type.NORMAL).show(this);
            SPUtils.getInstance().put("login_gifted_coin_collected", true);
        }
    }

    /**
     * The view model calls this after showLoginGuide has asked it to load the guide data.
     */
    @Override
    public void getGuideData(TotalGuideDataBean bean) {
        GuideDialogFragment.newInstance(bean).show(this);
    }

    /**
     * permissionAlertShown is set right after show, so later resumes skip the dialog.
     */
    public final void checkPermissionAlert() {
        boolean videoGateEnabled = VideoGate.isEnabled();
        if (!permissionAlertShown && !videoGateEnabled) {
            PermissionAlertDialogFragment.newInstance(this, this::initAdsAndPermissions).show(this);
            permissionAlertShown = true;
        }
    }

    /**
     * SPUtils.getBoolean without a default returns false, so a missing "sign_remind" flag means no
     * calendar sync.
     */
    public final void openCalendarRemindIfNeeded() {
        // The daily sign-in reminder is put into the calendar only when calendar write permission is held.
        if (VideoGate.hasPermission("android.permission.WRITE_CALENDAR") && SPUtils.getInstance().getBoolean("sign_remind")) {
            UserSession.syncCalendar(this);
        }
    }

    /**
     * Like every tab that is not a video tab, it clears videoTabActive and hides the timer.
     */
    public final void onBrowserTab() {
        UmengUtils.onEvent("browser_tab_view");
        videoTabActive = false;
        hideTimer();
    }

    /**
     * The first visit after launch hides the badge and stores the flag, so it stays hidden until
     * resetDailyState clears it again.
     */
    public final void onCardTab() {
        UmengUtils.onEvent("card_tab_view");
        if (!MMKV.defaultMMKV().getBoolean("is_sport_tips_show", false)) {
            binding.tabBar.setCardTipsGone();
            MMKV.defaultMMKV().encode("is_sport_tips_show", true);
        }
        videoTabActive = false;
        hideTimer();
    }

    public final void onGameTab() {
        UmengUtils.onEvent("game_tab_view");
        if (!MMKV.defaultMMKV().getBoolean("is_game_tips_show", false)) {
            binding.tabBar.setGameTipsGone();
            MMKV.defaultMMKV().encode("is_game_tips_show", true);
        }
        videoTabActive = false;
        hideTimer();
    }

    public final void onMineTab() {
        UmengUtils.onEvent("mine_tab_view");
        videoTabActive = false;
        hideTimer();
    }

    public final void onTaskTab() {
        UmengUtils.onEvent("tast_tab_view");
        videoTabActive = false;
        hideTimer();
    }

    /**
     * VideoFragment is told it is shown. videoTabActive must be set before showTimer and
     * showVideoTipsIfNeeded, because both of them check it.
     */
    public final void onShortVideoTab() {
        UmengUtils.onEvent("home_tab_view");
        if (!MMKV.defaultMMKV().getBoolean("is_short_video_tips_show", false)) {
            binding.tabBar.setShortVideoTipsGone();
            MMKV.defaultMMKV().encode("is_short_video_tips_show", true);
        }

        Fragment fragment = fragments.get(DynamicMainNavigateTabBar.TAB.SHORT_VIDEO.getTabName());
        if (fragment != null) {
            VideoFragment videoFragment = (VideoFragment) fragment;
            videoFragment.onTabShown();
        }

        videoTabActive = true;
        showTimer();
        showVideoTipsIfNeeded();
    }

    public final void onSmallVideoTab() {
        UmengUtils.onEvent("mvideo_tab_view");
        if (!MMKV.defaultMMKV().getBoolean("is_small_video_tips_show", false)) {
            binding.tabBar.setSmallVideoTipsGone();
            MMKV.defaultMMKV().encode("is_small_video_tips_show", true);
        }
        videoTabActive = true;
        showTimer();
        showVideoTipsIfNeeded();
    }

    /**
     * A ready egg always gets its ready state. Otherwise the sticky tip is shown once per activity
     * instance.
     */
    public final void showVideoTipsIfNeeded() {
        boolean isShown = MMKV.defaultMMKV().getBoolean("is_video_tips_showed", false);
        if (UserSession.isLoggedIn()
                && videoTabActive
                && eggTimer != null) {
            if (eggTimer.isEggReady()) {
                eggTimer.showEggReady(true);
            } else if (!isShown) {
                eggTimer.showStickyTip("播放任意视频领金币，下滑看更多");
                MMKV.defaultMMKV().encode("is_video_tips_showed", true);
            }
        }
    }

    public void showTimer() {
        if (eggTimer != null && videoTabActive) {
            eggTimer.show();
        }
    }

    /**
     * Does nothing unless isShowAll is true. Without the guide flag, a forced login starts only
     * when needForceLogin is true. With the flag, the guide data loads once, and
     * "is_first_install" then stays false.
     */
    public final void showLoginGuide() {
        if (!AppApplication.getInstance().isShowAll()) {
            return;
        }
        if (!SPUtils.getInstance().getBoolean("login_show_guide", false)) {
            if (UserSession.needForceLogin()) {
                Intent intent = new Intent(this, LoginMainActivity.class);
                intent.putExtra("force", true);
                startActivity(intent);
            }
        } else {
            if (SPUtils.getInstance().getBoolean("is_first_install", true)) {
                viewModel.loadGuideData();
                SPUtils.getInstance().put("is_first_install", false);
            }
        }
    }

    /**
     * The date is read again from DailyChargeStore first, so a new day resets the total charge
     * time. The loops start only for status "1" while not already syncing: message 1 after 500 ms
     * and message 0 after 1000 ms. Any other case posts one sync event instead.
     */
    @Override
    public void syncChargeSuccsess(SyncChargeBean resultBean) {
        chargeDate = DailyChargeStore.getChargeDate(this);

        String today = getTodayDate();
        if (!today.equals(chargeDate)) {
            Log.e("total_charge_time", "getTodayDate-");
            SPUtils.getInstance("total_charge_time", 0).put("charge", 0L);
        }
        AppApplication.getInstance().setmSyncChargeBean(resultBean);
        if ("1".equals(resultBean.getStatus()) && !syncing) {
            handler.sendEmptyMessageDelayed(1, 500);
            handler.sendEmptyMessageDelayed(0, 1000);
            syncing = true;
        } else {
            EventBus.getDefault().post(new ChargeEvent(ChargeEvent.TYPE_SYNC, AppApplication.getInstance().getmSyncChargeBean()));
        }
    }

    /**
     * On the weather channel, with a weather tab configured, the first call each day returns
     * WEATHER and writes that day's key to false. Later calls that day return the configured
     * default.
     */
    public final DynamicMainNavigateTabBar.TAB getDefaultTab() {
        DynamicMainNavigateTabBar.TAB defaultTab = DynamicTabConfig.getDefaultTab();
        if (ChannelUtils.isWeatherChannel() && DynamicTabConfig.getTabs().contains(DynamicMainNavigateTabBar.TAB.WEATHER)) {
            String key = "daily-first-open-" + DateUtils.getToday();
            if (MMKV.defaultMMKV().getBoolean(key, true)) {
                MMKV.defaultMMKV().encode(key, false);
                defaultTab = DynamicMainNavigateTabBar.TAB.WEATHER;
            }
        }
        return defaultTab;
    }

    public final void onWeatherTab() {
        UmengUtils.onEvent("weather_tab_view");

        if (!MMKV.defaultMMKV().getBoolean("is_weather_video_tips_show", false)) {
            binding.tabBar.setWeatherTipsGone();
            MMKV.defaultMMKV().encode("is_weather_video_tips_show", true);
        }

        videoTabActive = false;
        hideTimer();
    }

    /**
     * This is eggCallback's target. An open egg pauses the timer and shows it as ready. Otherwise
     * a coin animation plays for the amount, and afterCoinAnim runs 900 ms later.
     */
    public final void reportReadState() {
        HomeApi.getInstance().reportState(new ApiObserver<BaseResponse<ReadStateBean>>(loadingProvider) {

            @Override
            public void onError(@NonNull ExceptionHandle.ResponseThrowable e) {
                Log.e(getTag(), String.format("report error, code: %d, message: %s", e.code, e.getMessage()));
            }

            @Override
            public void onNext(BaseResponse<ReadStateBean> t) {
                if (t == null) {
                    return;
                }
                readState = t.getData();
                if (readState != null) {
                    // The key defaults to true, so only the first successful report shows the
                    // 4-second tip with readState.getAmount() formatted into it.
                    if (MMKV.defaultMMKV().getBoolean("is_first_report", true)) {
                        MMKV.defaultMMKV().encode("is_first_report", false);
                        String text = String.format(Locale.getDefault(), "恭喜已领取%d金币，可提现", readState.getAmount());
                        eggTimer.showTip(text, 4000);
                    }

                    CoinCollectionResultBean resultBean = readState.getCollectionResult();
                    if (resultBean != null) {
                        EventBus.getDefault().post(new BalanceEvent(resultBean.getTotalCoins(), resultBean.getValuation()));
                    }

                    eggTimer.update(readState, isVideoTabActive());
                    if (readState.isOpenEgg()) {
                        eggTimer.pause();
                        eggTimer.showEggReady(isVideoTabActive());
                    } else {
                        CoinAnimUtils.showCoinAnim(HomeActivity.this, timerLayout, eggTimer.getCoinTarget(), readState.getAmount(), 0);
                        eggTimer.onCoinAdded();
                        // postDelayed with a new Handler runs afterCoinAnim 900 ms after the coin
                        // animation has started.
                        new Handler().postDelayed(this::afterCoinAnim, 900);
                    }
                }
            }

            private void afterCoinAnim() {
                // Reads readState as it is when the delay ends, which a newer response may already
                // have replaced, with null data too.
                if (readState == null) {
                    return;
                }
                if (readState.isShowEgg()) {
                    if (MMKV.defaultMMKV().getBoolean("is_first_egg", true)) {
                        MMKV.defaultMMKV().encode("is_first_egg", false);
                        eggTimer.showTip("转完1圈后可以砸金蛋领大奖", 4000);
                    }
                    eggTimer.showEgg();
                }

                // If a video stopped during the delay, spinning is false and the timer stays
                // paused.
                if (spinning) {
                    eggTimer.startSpin(readState.getDuration() * 1000, eggCallback);
                } else {
                    eggTimer.pause();
                }
            }
        });
    }

    /**
     * Formats today as year-month-day, matching the date strings it is compared with in
     * resetDailyState and syncChargeSuccsess.
     */
    public final String getTodayDate() {
        return DateFormatter.format("yyyy-MM-dd");
    }

    /**
     * The rewarded ad uses the NEW_BEE toast type. When the reward is granted, collectNewBeeCoin
     * runs, and its result opens the gift dialog.
     */
    public final void requestNewBeeReward() {
        RewardAdPresenter.createWithToast("task_info", this::collectNewBeeCoin, RewardAdToastType.NEW_BEE)
                .showAd(this);
    }

    private void collectNewBeeCoin() {
        viewModel.collectVideoNewBeeCoin(resultBean -> {
            showNewBeeGift(resultBean);
        });
    }

    public final void onWalkTab() {
        UmengUtils.onEvent("walk_tab_view");
        videoTabActive = false;
        hideTimer();
    }

    /**
     * Removing all handler messages stops both loops at once. Unlike startCharging, the status "0"
     * sync is sent whether or not the user is logged in.
     */
    public final void onBatteryDisconnectedLevel(int percent) {
        handler.removeCallbacksAndMessages(null);
        syncing = false;
        SyncChargeBean mSyncChargeBean = AppApplication.getInstance().getmSyncChargeBean();
        if (mSyncChargeBean != null) {
            mSyncChargeBean.setStatus("0");
        }
        viewModel.syncCharge("0", System.currentTimeMillis() + "", percent + "");
    }

    /**
     * The game and novel fragments handle back themselves while they can go back. Any other state
     * leaves the activity through the default handling.
     */
    @Override
    public void onBackPressed() {
        if (currentFragment == null) {
            super.onBackPressed();
        } else if (currentFragment instanceof GameFragment) {
            GameFragment gameFragment = (GameFragment) currentFragment;
            if (gameFragment.canGoBack()) {
                gameFragment.goBack();
            } else {
                super.onBackPressed();
            }
        } else if (currentFragment instanceof NovelAllFragment) {
            NovelAllFragment novelAllFragment = (NovelAllFragment) currentFragment;
            if (novelAllFragment.canGoBack()) {
                novelAllFragment.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Does nothing when either argument is null or both are the same. currentFragment is updated
     * at once, although commitAllowingStateLoss runs the transaction later.
     */
    public final void switchFragment(Fragment from, Fragment to) {

        if (from == null || to == null) {
            return;
        }

        if (from != to) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            if (!to.isAdded()) {
                //隐藏当前Fragment
                transaction.hide(from);
                //添加Fragment
                transaction.add(R.id.home_container, to).commitAllowingStateLoss();
            } else {
                transaction.hide(from);
                transaction.show(to).commitAllowingStateLoss();
            }
            currentFragment = to;
        }
    }

    /**
     * Unlike switchFragment, it allows a null from and never adds to, so to must already be added,
     * as the fragments from setupTabs are.
     */
    public final void showFragment(Fragment from, Fragment to) {
        if (from != to) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            if (from != null) {
                transaction.hide(from);
            }
            transaction.show(to).commitAllowingStateLoss();
            currentFragment = to;
        }
    }
}
