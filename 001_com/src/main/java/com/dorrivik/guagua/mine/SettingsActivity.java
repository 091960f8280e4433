/*
 * Settings screen. Each row opens another screen, toggles a stored preference or starts an action,
 * and most taps log a click_setting_item event whose item value ties the row to a number (1 info,
 * 2 about, 3 sign reminder, 4 clear cache, 5 update check). Logout goes through LogoutViewModel,
 * which calls logoutSuccessfully on success; that clears the session and closes the screen.
 * Historic steps and body data open only for a logged-in user and otherwise go to the login
 * screen. The sign reminder switch stores its state and, when turned on, asks for calendar
 * permission before syncing the calendar.
 */
package com.dorrivik.guagua.mine;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lanxi.base.activity.MvvMActivity;
import com.dorrivik.guagua.LoginMainActivity;
import com.dorrivik.guagua.databinding.ActivitySettingsBinding;
import com.dorrivik.guagua.mine.api.bean.UpdateBean;
import com.dorrivik.guagua.utils.umeng.UmengEntity;
import com.dorrivik.wtjs.R;
import com.suke.widget.SwitchButton;
import com.tencent.bugly.beta.Beta;
import com.tencent.smtt.sdk.QbSdk;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import base.util.ClickUtils;
import app.util.umeng.UmengUtils;
import app.util.UserSession;
import app.util.CacheUtils;
import app.util.dialog.ClearCacheDialog;
import app.util.update.UpdateDialog;
import app.update.callback.CancelCallback;

import java.util.List;

public class SettingsActivity extends MvvMActivity<ActivitySettingsBinding, LogoutViewModel> implements LogoutViewModel.LogoutListener {
    /**
     * Runs after the logout request succeeds; the local session is cleared before the screen
     * closes.
     */
    @Override
    public void logoutSuccessfully() {
        UserSession.clearSession();
        finish();
    }
    @Override
    public void onRetry() {

    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public LogoutViewModel getViewModel() {
        // ViewModelProvider returns the activity's existing LogoutViewModel on repeat calls, so
        // every call yields one instance.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(LogoutViewModel.class);
    }

    @Override
    public void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.titleBar);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        // The cache size is read once here and again only after a clear.
        String cacheSize = CacheUtils.getCacheSize(getApplicationContext());
        viewDataBinding.cacheSizeTv.setText(cacheSize);
        viewDataBinding.versionTv.setText("v" + UserSession.getVersionName());
        viewDataBinding.backImg.setOnClickListener(this::onBackClick);
        viewDataBinding.feedbackLayout.setOnClickListener(ClickUtils.wrapClick(this::onFeedbackClick));
        viewDataBinding.myInfoLayout.setOnClickListener(ClickUtils.wrapCheckedClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtils.onEventWithParams("click_setting_item", new UmengEntity("item","1"));
                startActivity(new Intent(SettingsActivity.this, MyInfoCenterActivity.class));
            }
        }, true, true));
        viewDataBinding.aboutUsLayout.setOnClickListener(this::onAboutClick);
        viewDataBinding.clearCacheLayout.setOnClickListener(this::onClearCacheClick);
        viewDataBinding.checkUpdateLayout.setOnClickListener(v -> {
            UmengUtils.onEventWithParams("click_setting_item", new UmengEntity("item","5"));
            Beta.checkAppUpgrade();
        });
        // The switch state is restored before its listener is attached, so restoring it neither
        // stores the value again nor requests permissions.
        viewDataBinding.signRemindSwitch.setChecked(SPUtils.getInstance().getBoolean("sign_remind"));
        viewDataBinding.signRemindSwitch.setOnCheckedChangeListener(this::onSignRemindChanged);
        viewDataBinding.historicStepsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked at tap time, not when the screen opens; the body data row below
                // follows the same rule.
                ClickUtils.recordClick(v);
                if(UserSession.isLogin()){
                    startActivity(new Intent(SettingsActivity.this, HistoricStepsActivity.class));
                }else{
                    startActivity(new Intent(SettingsActivity.this, LoginMainActivity.class));
                }
            }
        });
        viewDataBinding.bodyDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickUtils.recordClick(v);
                if(UserSession.isLogin()){
                    Intent intent = new Intent(SettingsActivity.this, BodyDataActivity.class);
                    intent.putExtra("from","person");
                    startActivity(intent);
                }else {
                    startActivity(new Intent(SettingsActivity.this, LoginMainActivity.class));
                }

            }
        });
        // A missing login_status reads as -1 and a missing login_isTourist as true, so with no
        // stored values the logout row stays hidden.
        int loginStatus = SPUtils.getInstance().getInt("login_status", -1);
        boolean isTourist = SPUtils.getInstance().getBoolean("login_isTourist", true);
        //不是游客，登录了，显示退出登录按钮
        if (loginStatus == 0 && !isTourist) {
            viewDataBinding.logoutLayout.setOnClickListener(this::onLogoutClick);
            viewDataBinding.logoutTv.setTextColor(Color.parseColor("#FF7365"));

            viewDataBinding.logoutLayout.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.logoutLayout.setVisibility(View.GONE);
        }

        UmengUtils.onEvent("view_setting");
    }

    private void onLogoutClick(View view) {
        // logout() calls the presenter's load(), the logout request. The non-UpdateBean result ends in
        // logoutSuccessfully().
        getViewModel().logout();
        // Sign-off and the click event are logged as soon as the request is sent, whether or not
        // it later succeeds.
        UmengUtils.profileSignOff();
        UmengUtils.onEvent("click_logout");
    }

    private void onClearCacheClick(View view) {
        UmengUtils.onEventWithParams("click_setting_item", new UmengEntity("item","4"));
        showClearCacheDialog();
    }

    /**
     * The new value is stored first, so turning the switch off only records false, while turning
     * it on also starts the permission request.
     */
    private void onSignRemindChanged(SwitchButton view, boolean isChecked) {
        SPUtils.getInstance().put("sign_remind", isChecked);
        UmengUtils.onEventWithParams("click_setting_item", new UmengEntity("item","3"));
        if (isChecked) {
            handleSignPermission();
        }
    }

    public void handleSignPermission() {
        // Returns without asking when the activity is no longer alive.
        if (!com.blankj.utilcode.util.ActivityUtils.isActivityAlive(this)) return;
            XXPermissions.with(this)
                    .permission("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
                    .request(new OnPermission() {
                        // Runs even when only some permissions are granted, since isAll is not
                        // checked. The calendar sync comes before the presenter is told the
                        // reminder was opened.
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            UserSession.syncCalendar(SettingsActivity.this);
                            // completeOpeningReminder() forwards to the presenter's completeOpeningReminder().
                            viewModel.completeOpeningReminder();
                        }

                        // On denial nothing is undone: the switch stays on and sign_remind stays
                        // true.
                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                        }
                    });

    }

    private void onAboutClick(View view) {
        UmengUtils.onEventWithParams("click_setting_item", new UmengEntity("item","2"));
        startActivity(new Intent(this, AboutUsActivity.class));
    }

    private void onFeedbackClick(View view) {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Clears the cache first, then reads and shows the new size; it runs only from the clear-cache
     * dialog's confirm action.
     */
    private void refreshCacheSize() {
        CacheUtils.clearCache(getApplicationContext());
        String cacheSize = CacheUtils.getCacheSize(getApplicationContext());
        viewDataBinding.cacheSizeTv.setText(cacheSize);
    }

    /**
     * Shows the dialog, then looks up its title views, hides the second title and sets the
     * question. On confirm, the WebView cache is cleared before the app cache and the size label
     * are refreshed.
     */
    private void showClearCacheDialog() {
        ClearCacheDialog dialog = new ClearCacheDialog(this);
        dialog.show();
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvTitle2 = dialog.findViewById(R.id.tv_title2);
        tvTitle2.setVisibility(View.GONE);
        tvTitle.setText("确认清除缓存？");
        dialog.setOnConfirm(() -> {
            QbSdk.clearAllWebViewCache(getApplicationContext(),true);
            refreshCacheSize();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * A new version opens UpdateDialog with a cancel callback that does nothing; otherwise a toast
     * says the app is already up to date.
     */
    @Override
    public void queryVersonSuccess(UpdateBean bean) {
        if(bean.isHasNew()){
            UpdateDialog dialog = new UpdateDialog(SettingsActivity.this, bean, new CancelCallback() {
                @Override
                public void onCancel() {
                }
            });
            dialog.show(true);
        }else {
            ToastUtils.showShort("当前已是最新版本");
        }
    }
}
