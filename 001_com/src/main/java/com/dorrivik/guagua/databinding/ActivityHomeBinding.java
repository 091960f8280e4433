/*
 * Exposes the home screen's DynamicMainNavigateTabBar as tabBar. ActivityHomeBindingImpl finds it
 * by id and passes it to the constructor, which stores it without checks.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.guagua.customView.DynamicMainNavigateTabBar;

/**
 * The home layout's bound view: its tab bar.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final DynamicMainNavigateTabBar tabBar;

    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DynamicMainNavigateTabBar tabBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabBar = tabBar;
    }

}
