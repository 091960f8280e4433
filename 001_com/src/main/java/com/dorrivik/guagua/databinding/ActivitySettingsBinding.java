/*
 * Holds typed references to every view in the settings layout that has an id, so the code driving
 * the screen reads them as fields instead of looking them up. No binding variable is declared, and
 * every reference is final and fixed by the constructor. Cache size, version and logout label
 * texts are plain TextViews, and whatever they show has to be set by the caller. The reminder
 * toggle is a SwitchButton instead of a platform widget, so code using it works with that class's
 * API.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;

/**
 * The views of the settings layout, under the names SettingsActivity reads (ids about_us_view, verson_tv,
 * reminderSwitch, log_out_view, logout_text, ...).
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout aboutUsLayout;
    @NonNull
    public final ImageView backImg;
    @NonNull
    public final RelativeLayout bodyDataLayout;
    @NonNull
    public final TextView cacheSizeTv;
    @NonNull
    public final RelativeLayout checkUpdateLayout;
    @NonNull
    public final RelativeLayout clearCacheLayout;
    @NonNull
    public final RelativeLayout feedbackLayout;
    @NonNull
    public final RelativeLayout historicStepsLayout;
    @NonNull
    public final RelativeLayout logoutLayout;
    @NonNull
    public final TextView logoutTv;
    @NonNull
    public final RelativeLayout myInfoLayout;
    @NonNull
    public final SwitchButton signRemindSwitch;
    @NonNull
    public final RelativeLayout signInReminderView;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView versionTv;
    @NonNull
    public final View zhbLin;

    /**
     * Ten parameters are RelativeLayout and three are TextView. A subclass that passes two of the
     * same type in swapped order still compiles but wires the wrong rows, so the argument order
     * has to match this list exactly.
     */
    public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout aboutUsLayout,
                                   ImageView backImg, RelativeLayout bodyDataLayout, TextView cacheSizeTv,
                                   RelativeLayout checkUpdateLayout, RelativeLayout clearCacheLayout, RelativeLayout feedbackLayout,
                                   RelativeLayout historicStepsLayout, RelativeLayout logoutLayout, TextView logoutTv,
                                   RelativeLayout myInfoLayout, SwitchButton signRemindSwitch, RelativeLayout signInReminderView,
                                   RelativeLayout titleBar, TextView versionTv, View zhbLin) {
        // Parent initialisation comes first. The field assignments below only copy references and
        // do no lookup or validation.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutUsLayout = aboutUsLayout;
        this.backImg = backImg;
        this.bodyDataLayout = bodyDataLayout;
        this.cacheSizeTv = cacheSizeTv;
        this.checkUpdateLayout = checkUpdateLayout;
        this.clearCacheLayout = clearCacheLayout;
        this.feedbackLayout = feedbackLayout;
        this.historicStepsLayout = historicStepsLayout;
        this.logoutLayout = logoutLayout;
        this.logoutTv = logoutTv;
        this.myInfoLayout = myInfoLayout;
        this.signRemindSwitch = signRemindSwitch;
        this.signInReminderView = signInReminderView;
        this.titleBar = titleBar;
        this.versionTv = versionTv;
        this.zhbLin = zhbLin;
    }
}
