/*
 * Holds typed references to six views: an entry button, a guide panel, two RecyclerViews and two
 * text views for the user's coin and cash figures. No variables are declared, so it is only a view
 * holder, and the constructor fixes the references for the life of the binding.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentGuaguakaBinding extends ViewDataBinding {

    @NonNull
    public final Button btnWebEntry;
    @NonNull
    public final LinearLayout guideLl;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RecyclerView rvWinners;
    @NonNull
    public final TextView tvUserCash;
    @NonNull
    public final TextView tvUserCoin;

    /**
     * Two RecyclerView parameters and two TextView parameters sit next to each other. Swapping
     * either pair still compiles but mixes up the lists or the texts.
     */
    public FragmentGuaguakaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnWebEntry
        , LinearLayout guideLl
        , RecyclerView list
        , RecyclerView rvWinners
        , TextView tvUserCash
        , TextView tvUserCoin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWebEntry = btnWebEntry;
        this.guideLl = guideLl;
        this.list = list;
        this.rvWinners = rvWinners;
        this.tvUserCash = tvUserCash;
        this.tvUserCoin = tvUserCoin;
    }

}
