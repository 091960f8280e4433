/*
 * Declares the weather fragment's typed view references. These include four nested bindings for
 * the included hom1, hom2, hom_15day and live layouts, which the implementation ties into its own
 * rebind cycle. refreshLayout is a SmartRefreshLayout, and rootLayout receives the root
 * FrameLayout from slot 0.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrivik.guagua.weather.view.CustNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentCityWeatherBinding extends ViewDataBinding {

    /**
     * Each nested binding owns the views of one included layout. The implementation forwards
     * invalidation, pending-binding checks, lifecycle owner and binding passes to all four.
     */
    @NonNull
    public final ItemWeatherHom1Binding home1;
    @NonNull
    public final ItemWeatherHom15dayBinding item15Days;
    @NonNull
    public final ItemWeatherHom2Binding item24Hours;
    @NonNull
    public final ItemWeatherLiveBinding live;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentCityWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adBannerLayout1
        , FrameLayout adBannerLayout2
        , ItemWeatherHom1Binding home1
        , ItemWeatherHom15dayBinding item15Days
        , ItemWeatherHom2Binding item24Hours
        , ItemWeatherLiveBinding live
        , LottieAnimationView notifyIv
        , CustNestedScrollView scrollView
        , SmartRefreshLayout refreshLayout
        , FrameLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.home1 = home1;
        this.item15Days = item15Days;
        this.item24Hours = item24Hours;
        this.live = live;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
    }

}
