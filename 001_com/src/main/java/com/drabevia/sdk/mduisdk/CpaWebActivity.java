/*
 * Schedules the reward record only when isH5DetailPage is set and taskReward is non-empty, and
 * then taskTime seconds after creation. onDestroy removes it, so leaving earlier records nothing.
 */
package com.drabevia.sdk.mduisdk;

import android.os.Bundle;
import android.text.TextUtils;

import sdk.web.task.core.AppInfoHolder;
import sdk.web.task.core.util.AppUtil;

/**
 * A CPA task's page. An H5 task (taskTime seconds on the page) leaves its reward with AppInfoHolder
 * once the time is up, for the wall to show.
 */
public class CpaWebActivity extends AsoWebViewActivity {
    private Runnable done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String reward = getIntent().getStringExtra("taskReward");
        int taskTime = getIntent().getIntExtra("taskTime", 0);
        if (getIntent().getBooleanExtra("isH5DetailPage", false) && !TextUtils.isEmpty(reward)) {
            // The unit is the reward text minus the number that AppUtil.extractNumber finds, so if
            // it finds 5 in "5金币" the unit is "金币".
            done = () -> AppInfoHolder.set(new AppInfo(reward, reward.replace(AppUtil.extractNumber(reward), "")));
            webView.postDelayed(done, taskTime * 1000L);
        }
    }

    @Override
    protected void onDestroy() {
        webView.removeCallbacks(done);
        super.onDestroy();
    }
}
