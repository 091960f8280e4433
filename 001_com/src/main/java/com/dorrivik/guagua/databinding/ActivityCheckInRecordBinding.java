/*
 * Holds the check-in record screen's views: two image views, a RecyclerView and five text views.
 * ActivityCheckInRecordBindingImpl finds them by id and passes them to the constructor, which only
 * stores them. Screen code then reads the public final fields.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_check_in_record that have ids.
 */
public abstract class ActivityCheckInRecordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivCheckInTips;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCheckInRecord;
    @NonNull
    public final android.widget.TextView tvActiveTip;
    @NonNull
    public final android.widget.TextView tvGetActive;
    @NonNull
    public final android.widget.TextView tvRemindCheckIn;
    @NonNull
    public final android.widget.TextView tvTotalCheckIn;
    @NonNull
    public final android.widget.TextView tvWithdraw;

    /**
     * Parameters come in the same order as the fields. The two ImageViews share a type, as do the
     * five TextViews, so a swapped argument would compile and bind the wrong view.
     */
    public ActivityCheckInRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivCheckInTips
        , androidx.recyclerview.widget.RecyclerView rvCheckInRecord
        , android.widget.TextView tvActiveTip
        , android.widget.TextView tvGetActive
        , android.widget.TextView tvRemindCheckIn
        , android.widget.TextView tvTotalCheckIn
        , android.widget.TextView tvWithdraw
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivCheckInTips = ivCheckInTips;
        this.rvCheckInRecord = rvCheckInRecord;
        this.tvActiveTip = tvActiveTip;
        this.tvGetActive = tvGetActive;
        this.tvRemindCheckIn = tvRemindCheckIn;
        this.tvTotalCheckIn = tvTotalCheckIn;
        this.tvWithdraw = tvWithdraw;
    }
}
