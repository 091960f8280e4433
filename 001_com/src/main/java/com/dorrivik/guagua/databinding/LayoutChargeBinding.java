/*
 * Holds twelve mapped views of layout_charge as final fields: four ChargeCoinView instances, one
 * ImageView and seven TextViews. The subclass fills them in this constructor's order from the
 * mapped array. The binding writes no values, so callers put battery level, times and text into
 * these views themselves.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of layout_charge that have ids. */
public abstract class LayoutChargeBinding extends ViewDataBinding {
    @NonNull
    public final com.dorrivik.guagua.activity.view.ChargeCoinView coinView1;
    @NonNull
    public final com.dorrivik.guagua.activity.view.ChargeCoinView coinView2;
    @NonNull
    public final com.dorrivik.guagua.activity.view.ChargeCoinView coinView3;
    @NonNull
    public final com.dorrivik.guagua.activity.view.ChargeCoinView coinView4;
    /**
     * ivBack is typed TextView, unlike ivChargingRing. The implementation's cast and any code
     * using this field rely on that type.
     */
    @NonNull
    public final android.widget.TextView ivBack;
    @NonNull
    public final android.widget.ImageView ivChargingRing;
    @NonNull
    public final android.widget.TextView tvBatteryLevel;
    @NonNull
    public final android.widget.TextView tvBonus;
    @NonNull
    public final android.widget.TextView tvChargeRule;
    @NonNull
    public final android.widget.TextView tvExchange;
    @NonNull
    public final android.widget.TextView tvRemainingTime;
    @NonNull
    public final android.widget.TextView tvTotalChargeTime;

    /**
     * Arguments follow slots 1 to 12 of the implementation's id table. Because most of them are
     * TextViews, a reordered call still compiles but binds text to the wrong views.
     */
    public LayoutChargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrivik.guagua.activity.view.ChargeCoinView coinView1
        , com.dorrivik.guagua.activity.view.ChargeCoinView coinView2
        , com.dorrivik.guagua.activity.view.ChargeCoinView coinView3
        , com.dorrivik.guagua.activity.view.ChargeCoinView coinView4
        , android.widget.TextView ivBack
        , android.widget.ImageView ivChargingRing
        , android.widget.TextView tvBatteryLevel
        , android.widget.TextView tvBonus
        , android.widget.TextView tvChargeRule
        , android.widget.TextView tvExchange
        , android.widget.TextView tvRemainingTime
        , android.widget.TextView tvTotalChargeTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinView1 = coinView1;
        this.coinView2 = coinView2;
        this.coinView3 = coinView3;
        this.coinView4 = coinView4;
        this.ivBack = ivBack;
        this.ivChargingRing = ivChargingRing;
        this.tvBatteryLevel = tvBatteryLevel;
        this.tvBonus = tvBonus;
        this.tvChargeRule = tvChargeRule;
        this.tvExchange = tvExchange;
        this.tvRemainingTime = tvRemainingTime;
        this.tvTotalChargeTime = tvTotalChargeTime;
    }
}
