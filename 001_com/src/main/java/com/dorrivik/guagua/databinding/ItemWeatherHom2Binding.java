/*
 * Exposes four views of the item as final fields set once by this constructor, fed by the subclass
 * from its mapped array. The class binds no values itself, so callers set the text and the chart
 * data directly.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.guagua.weather.view.HourScrollView;
import com.dorrivik.guagua.weather.view.Today24HourView;

/**
 * Binding for the 24-hour item: the day's range and the scrolling hourly chart.
 */
public abstract class ItemWeatherHom2Binding extends ViewDataBinding {

    @NonNull
    public final TextView minTempTv;
    @NonNull
    public final TextView maxTempTv;
    @NonNull
    public final HourScrollView hourScrollView;
    @NonNull
    public final Today24HourView today24HourView;

    /**
     * The two TextViews come first and share a type, so the caller's order alone decides which
     * becomes minTempTv and which maxTempTv.
     */
    public ItemWeatherHom2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView minTempTv
        , TextView maxTempTv
        , HourScrollView hourScrollView
        , Today24HourView today24HourView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.minTempTv = minTempTv;
        this.maxTempTv = maxTempTv;
        this.hourScrollView = hourScrollView;
        this.today24HourView = today24HourView;
    }

}
