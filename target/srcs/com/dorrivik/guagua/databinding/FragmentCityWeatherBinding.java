package com.dorrivik.guagua.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrivik.guagua.weather.view.CustNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The four nested bindings are NonNull because the Impl fills them from include slots 2 to 5. It
 * then calls invalidateAll, hasPendingBindings and setLifecycleOwner on them without any null
 * check.
 */
public abstract class FragmentCityWeatherBinding extends ViewDataBinding {

    @NonNull
    public final ItemWeatherHom1Binding itemWeatherHom1;
    @NonNull
    public final ItemWeatherHom15dayBinding itemWeatherHom15day;
    @NonNull
    public final ItemWeatherHom2Binding itemWeatherHom2;
    @NonNull
    public final ItemWeatherLiveBinding itemWeatherLive;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentCityWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adBannerLayout1
        , FrameLayout adBannerLayout2
        , ItemWeatherHom1Binding itemWeatherHom1
        , ItemWeatherHom15dayBinding itemWeatherHom15day
        , ItemWeatherHom2Binding itemWeatherHom2
        , ItemWeatherLiveBinding itemWeatherLive
        , LottieAnimationView notifyIv
        , CustNestedScrollView scrollView
        , SmartRefreshLayout smartRefreshLayout
        , FrameLayout rootLayout
    ) {
        // Only six of the views passed in are kept as fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemWeatherHom1 = itemWeatherHom1;
        this.itemWeatherHom15day = itemWeatherHom15day;
        this.itemWeatherHom2 = itemWeatherHom2;
        this.itemWeatherLive = itemWeatherLive;
        this.smartRefreshLayout = smartRefreshLayout;
        this.rootLayout = rootLayout;
    }

}
