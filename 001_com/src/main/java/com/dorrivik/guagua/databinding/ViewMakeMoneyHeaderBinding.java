/*
 * Holds eleven mapped views of view_make_money_header as final fields assigned once in the
 * constructor: one LinearLayout and ten TextViews. The binding writes no values, so callers fill
 * balance, coins, nickname and sign-in text directly. The subclass supplies the views from its
 * mapped array.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of view_make_money_header that have ids.
 */
public abstract class ViewMakeMoneyHeaderBinding extends ViewDataBinding {

    /**
     * llSignDays is the one LinearLayout; it sits in slot 1 and is cast to that type.
     */
    @NonNull
    public final android.widget.LinearLayout llSignDays;
    @NonNull
    public final android.widget.TextView tvBalance;
    @NonNull
    public final android.widget.TextView tvCheckIn;
    @NonNull
    public final android.widget.TextView tvCoins;
    @NonNull
    public final android.widget.TextView tvExchange;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvPrerogative;
    @NonNull
    public final android.widget.TextView tvSign;
    @NonNull
    public final android.widget.TextView tvSignDays;
    @NonNull
    public final android.widget.TextView tvSignRemind;
    @NonNull
    public final android.widget.TextView tvWithdrawLog;

    /**
     * Parameters mirror slots 1 to 11 of the implementation's table, in order. Since ten are
     * TextViews of one type, a misordered call compiles and swaps text targets.
     */
    public ViewMakeMoneyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llSignDays
        , android.widget.TextView tvBalance
        , android.widget.TextView tvCheckIn
        , android.widget.TextView tvCoins
        , android.widget.TextView tvExchange
        , android.widget.TextView tvNickname
        , android.widget.TextView tvPrerogative
        , android.widget.TextView tvSign
        , android.widget.TextView tvSignDays
        , android.widget.TextView tvSignRemind
        , android.widget.TextView tvWithdrawLog
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSignDays = llSignDays;
        this.tvBalance = tvBalance;
        this.tvCheckIn = tvCheckIn;
        this.tvCoins = tvCoins;
        this.tvExchange = tvExchange;
        this.tvNickname = tvNickname;
        this.tvPrerogative = tvPrerogative;
        this.tvSign = tvSign;
        this.tvSignDays = tvSignDays;
        this.tvSignRemind = tvSignRemind;
        this.tvWithdrawLog = tvWithdrawLog;
    }
}
