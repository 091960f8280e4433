/*
 * Holds the withdraw log screen's back image and its RecyclerView.
 * ActivityImmediatelyWithdrawLogBindingImpl finds both by id, and the constructor stores them for
 * screen code to read.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_immediately_withdraw_log that have ids.
 */
public abstract class ActivityImmediatelyWithdrawLogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvWithdrawLog;

    /**
     * Arguments are stored as given, without null checks.
     */
    public ActivityImmediatelyWithdrawLogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , androidx.recyclerview.widget.RecyclerView rvWithdrawLog
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvWithdrawLog = rvWithdrawLog;
    }
}
