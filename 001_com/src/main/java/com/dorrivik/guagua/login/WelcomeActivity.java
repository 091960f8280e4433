/*
 * Launch screen that loads remote configuration, shows a splash ad and then opens HomeActivity.
 * initView may first show a first-launch dialog. loadConfig then requests configs while a 5-second
 * watchdog, retryLoadConfig, gives up and jumps home in weak-network mode if they never arrive.
 * The first config result fills the tab, entry, ad and coin holders and calls loadSplash, which
 * either waits one second or picks one of three ad loaders. Each loader falls back to another
 * loader once and otherwise ends in goToMain. The shared flags configLoaded, splashStarted,
 * fallbackTried and canJump keep these asynchronous paths from repeating work.
 */
package com.dorrivik.guagua.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.talmetec.sdk.client.AdRequest;
import com.talmetec.sdk.client.splash.SplashAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lanxi.base.activity.MvvMActivity;
import com.dorrivik.guagua.customView.DynamicMainNavigateTabBar;
import com.dorrivik.guagua.databinding.ActivityWelcomeBinding;
import com.dorrivik.guagua.home.HomeActivity;
import com.dorrivik.guagua.login.api.bean.AdBean;
import com.dorrivik.guagua.login.api.bean.ConfigsBean;
import com.dorrivik.guagua.video.adapter.VideoAdapter;
import com.dorrivik.wtjs.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import com.dorrivik.guagua.basic.helper.VideoGate;
import app.login.presenter.LoginPresenter;
import app.util.ChannelUtils;
import app.util.config.AdConfigHolder;
import app.util.config.CoinsConfig;
import app.util.config.DynamicTabConfig;
import app.util.config.EntryStore;
import app.client.core.util.dialog.FirstLoadDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class WelcomeActivity extends MvvMActivity<ActivityWelcomeBinding, LoginViewModel> implements LoginViewModel.LoginResultListener {

  public int configRetryTimes = 0;
  /**
   * Set by the first config result or by the watchdog giving up; once true, any later config
   * result is ignored.
   */
  public boolean configLoaded;

  public String targetPage;
  public AdRequest adRequest;

  /**
   * Becomes true only when configs never arrived, and is passed to HomeActivity as the weak_net
   * extra.
   */
  public boolean weakNet;

  /**
   * Lets the watchdog tell whether loadSplash already took over navigation, in which case it must
   * not jump itself.
   */
  public boolean splashStarted;



  @Override
  public LoginViewModel getViewModel() {
    return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(LoginViewModel.class);
  }

  @Override
  public int getBindingVariable() {
    return 0;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_welcome;
  }


  /**
   * Two-step gate shared by onPause, onResume and tryJumpToMain, so a jump after an ad dismissal
   * happens only while the activity is in the foreground.
   */
  public boolean canJump = false;

  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public long splashStartTime = 0L;

  /**
   * Shared by all three ad loaders, so the chain tries at most one fallback before going home.
   */
  public boolean fallbackTried = false;


  /**
   * One-second wait with no tick work, used instead of an ad when the tabs include MINE.
   */
  public final CountDownTimer splashMinTimer = new CountDownTimer(1 * 1000, 500)
  {
    @Override
    public void onTick(long millisUntilFinished)
    {
    }
    @Override
    public void onFinish()
    {
      goToMain();
    }
  };


  public final void goToMain(){
    Log.d("SplashActivity", "go to main");
    // Several callbacks can end here, including late ones; returning once the activity is no
    // longer alive keeps a second HomeActivity from starting after finish.
    if (!ActivityUtils.isActivityAlive(this)) {
      return;
    }
    try{
      Intent intent = new Intent(this, HomeActivity.class);
      intent.putExtra("page", targetPage);
      intent.putExtra("weak_net", weakNet);
      startActivity(intent);
    }catch (Exception e){
      Log.e("SplashActivity", "go to main error", e);
    }

    // finish runs even when starting HomeActivity threw, so the splash does not stay on screen
    // past this point.
    finish();
  }

  public final void loadConfig() {
    // The watchdog is posted before the request, so a request that never answers still ends in
    // retryLoadConfig's jump.
    mainHandler.postDelayed(this::retryLoadConfig, 5000);
    viewModel.addConfigListener(new LoginPresenter.ConfigCallback() {
      @Override
      public void onConfigs(ConfigsBean configsBean) {
        // Guards against a second result, whether from a request repeated after onFailure or from
        // one arriving after the watchdog gave up.
        if (configLoaded) {
          return;
        }
        configLoaded = true;
        AdBean adBean = configsBean.getAdConfigs();
        DynamicTabConfig.setTabs(configsBean.getTabs(), configsBean.getDefaultTabName());
        EntryStore.setEntries(configsBean.getEntryList());
        AdConfigHolder.updateConfig(adBean);
        AdConfigHolder.updateAdCodes(configsBean.getVideoAdCodeConfigs());
        CoinsConfig.setCoinsForGoodRate(configsBean.getCoinsForGoodRate());
        // All holders are filled before loadSplash, because it reads DynamicTabConfig and
        // AdConfigHolder to choose its path.
        loadSplash();
      }

      @Override
      public void onFailure() {
        // Asked again at the next 5 s check; retryLoadConfig still gives up after 35 s.
        mainHandler.postDelayed(() -> viewModel.addConfigListener(this), 5000);
      }
    });
  }

  @Override
  public void initView() {


    if (VideoGate.isEnabled())
      VideoAdapter.noop();


    targetPage = getIntent().getStringExtra("page");

    // These channels skip the first-launch dialog and load configs at once.
    if (ChannelUtils.isNumericChannel() || ChannelUtils.isBoboNumericChannel()) {
      loadConfig();
    } else {

      boolean first_load = SPUtils.getInstance().getBoolean("first_load");
      if (!first_load) {
        FirstLoadDialog firstLoadDialog = new FirstLoadDialog(this);
        firstLoadDialog.show();
        firstLoadDialog.setConfirmListener(new FirstLoadDialog.ConfirmListener() {
          @Override
          public void confirm() {
            SPUtils.getInstance().put("first_load", true);
            SPUtils.getInstance().put("first_load_time", System.currentTimeMillis());
            firstLoadDialog.dismiss();
            loadConfig();
          }
        });
        // The flag is stored as soon as the dialog is shown, so a later launch skips the dialog
        // even if confirm was never pressed; on this launch, loading waits for confirm.
        SPUtils.getInstance().put("first_load", true);
        SPUtils.getInstance().put("first_load_time", System.currentTimeMillis());
      } else {
        loadConfig();
      }


    }


  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // A null token removes every pending message on this handler: watchdog checks, config retries
    // and a padded goToMain.
    mainHandler.removeCallbacksAndMessages(null);
    if (adRequest != null) {
      adRequest.recycle();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    //不允许返回，屏蔽home
    if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Cleared on pause, so an ad dismissal while away only arms the gate instead of jumping.
    canJump = false;
  }


  /**
   * 当应用进入前台时调用
   */
  @Override
  public void onResume() {
    super.onResume();
    // True here only if tryJumpToMain ran while paused, and the jump deferred then happens now.
    // Either way the gate is armed for the next dismissal.
    if (canJump) {
      tryJumpToMain();
    }
    canJump = true;
  }

  @Override
  public void onReload() {

  }

  @Override
  public void loginSuccessfully() {

  }


  public final void loadSplash() {
    Log.d("SplashActivity", "loadSplash");
    if (!ActivityUtils.isActivityAlive(this)) {
      return;
    }
    splashStarted = true;
    // The stored count defaults to -1, so the first launch writes 0 and the second writes 1.
    int openTimes = SPUtils.getInstance().getInt("open_times", -1);
    SPUtils.getInstance().put("open_times", ++openTimes);
    // With a MINE tab no ad is loaded, and the one-second timer leads straight to goToMain.
    if (DynamicTabConfig.getTabs().contains(DynamicMainNavigateTabBar.TAB.MINE)) {
      splashMinTimer.start();
      return;
    }
    ScreenUtils.setFullScreen(this);
    // Any type matched by neither check below uses the fallback loader.
    int nextAdType = AdConfigHolder.nextSplashAdType();
    if (AdConfigHolder.isCsjType(nextAdType)) {
      loadTtSplash();
    } else if (AdConfigHolder.isJuheType(nextAdType)) {
      loadJuheSplash();
    } else {
      loadFallbackSplash();
    }
  }

  public final void loadFallbackSplash() {
    loadGdtSplash();
  }


  /**
   * 第一次调用只设置 canJump，之后的调用才跳转到主页。
   */
  public final void tryJumpToMain() {
    if (canJump) {
      goToMain();
    } else {
      canJump = true;
    }
  }

  public final void loadGdtSplash() {
    splashStartTime = System.currentTimeMillis();
    final SplashAD splashAD = new SplashAD(this, viewDataBinding.skipView, "YOUR_GDT_SPLASH_POS_ID", new SplashADListener() {
      @Override
      public void onADDismissed() {
        Log.e("SplashActivity", "onADDismissed");

        tryJumpToMain();
      }

      @Override
      public void onNoAD(AdError error) {
        Log.e("SplashActivity", "ErrorCode--" + error.getErrorCode() + "--" + error.getErrorMsg());
        if (!fallbackTried) {
          loadTtSplash();
          fallbackTried = true;
        } else {
          long gdtTime = System.currentTimeMillis() - splashStartTime;
          // Pads the splash to at least 2 s from the GDT request: after 1500 ms the delay is 500
          // ms, and after 2500 ms it is 0.
          long delay = gdtTime > 2000 ? 0 : 2000 - gdtTime;
          mainHandler.postDelayed(() -> goToMain(), delay);
        }
      }

      @Override
      public void onADPresent() {
        Log.e("SplashActivity", "SplashADPresent");
        viewDataBinding.skipView.setVisibility(View.VISIBLE);
        viewDataBinding.footer.setVisibility(View.VISIBLE);
        viewDataBinding.getRoot().setBackgroundResource(R.color.white);
      }

      @Override
      public void onADClicked() {
      }

      @Override
      public void onADTick(long millisUntilFinished) {
        Log.e("SplashActivity", "SplashADTick " + millisUntilFinished + "ms");
        // Rounds rather than truncates, so 2600 ms left shows 3.
        viewDataBinding.skipView.setText(String.format("点击跳过 %d", Math.round(millisUntilFinished / 1000f)));
      }

      @Override
      public void onADLoaded(long expireTimestamp) {

      }

      @Override
      public void onADExposure() {

      }
    }, 5000);
    splashAD.fetchAndShowIn(viewDataBinding.splashContainer);
  }

  public final void loadJuheSplash() {
    // The request is kept in a field so onDestroy can recycle it.
    adRequest = new AdRequest.Builder(this).setCodeId("").setAdContainer(viewDataBinding.splashContainer).build();
    adRequest.loadSplashAd(new SplashAdListener() {
      @Override
      public void onAdError(com.talmetec.sdk.client.AdError adError) {
        LogUtils.eTag("SplashActivity", adError.toString());
        // Same one-fallback rule as the other loaders: the first error switches to the GDT loader
        // and a second one goes home.
        if (fallbackTried) {
          goToMain();
        } else {
          loadFallbackSplash();
          fallbackTried = true;
        }
      }

      @Override
      public void onAdShow() {
        Log.d("SplashActivity", "juhe onAdShow");
        viewDataBinding.footer.setVisibility(View.VISIBLE);
        viewDataBinding.getRoot().setBackgroundResource(R.color.white);
      }

      @Override
      public void onAdDismissed() {
        Log.d("SplashActivity", "juhe onAdDismissed");
        goToMain();
      }

      @Override
      public void onAdClicked() {
        Log.d("SplashActivity", "juhe onAdClicked");
      }

      @Override
      public void onAdExposure() {
        Log.d("SplashActivity", "juhe onAdExposure");
      }
    });
  }

  public final void retryLoadConfig() {
    Log.d("SplashActivity", "configLoaded: " + configLoaded + ", retryTimes: " + configRetryTimes);
    // The post-increment lets checks at counts 0 to 5 reschedule, and the check at count 6 gives
    // up. Once configs are loaded it stops rescheduling. It jumps only when loadSplash never
    // started, and it marks configLoaded so a late result is dropped.
    if (configLoaded || configRetryTimes++ >= 6) {
      if (!splashStarted) {
        configLoaded = true;
        weakNet = true;
        goToMain();
      }
    } else {
      mainHandler.postDelayed(this::retryLoadConfig, 5000);
    }
  }

  public final void loadTtSplash() {
    AdSlot adSlot = new AdSlot.Builder()
            .setCodeId("YOUR_TT_SPLASH_CODE_ID")
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .build();
    TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
    // The trailing 5000 ms is the load timeout; onTimeout goes home directly, with no fallback.
    adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
      @Override
      public void onError(int code, String message) {
        LogUtils.eTag("SplashActivity", message);
        if (fallbackTried) {
          goToMain();
        } else {
          loadFallbackSplash();
          fallbackTried = true;
        }
      }

      @Override
      public void onTimeout() {
        goToMain();
        LogUtils.eTag("SplashActivity", "开屏广告加载超时");
      }

      @Override
      public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        View view = ttSplashAd.getSplashView();
        // Earlier content is removed so that only this ad's view shows in the container.
        viewDataBinding.splashContainer.removeAllViews();
        viewDataBinding.splashContainer.addView(view);
        viewDataBinding.footer.setVisibility(View.VISIBLE);
        viewDataBinding.getRoot().setBackgroundResource(R.color.white);
        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
          @Override
          public void onAdClicked(View view, int type) {
            LogUtils.dTag("SplashActivity", "onAdClicked");
          }

          @Override
          public void onAdShow(View view, int type) {
            LogUtils.dTag("SplashActivity", "onAdShow");
          }

          @Override
          public void onAdSkip() {
            LogUtils.dTag("SplashActivity", "onAdSkip");
            // Skip and time-over both leave at once, without the canJump gate used by the GDT
            // loader.
            goToMain();

          }

          @Override
          public void onAdTimeOver() {
            LogUtils.dTag("SplashActivity", "onAdTimeOver");
            goToMain();
          }
        });
      }
    }, 5000);
  }

}
