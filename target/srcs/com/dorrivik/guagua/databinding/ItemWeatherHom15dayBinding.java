package com.dorrivik.guagua.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.guagua.weather.view.WeatherView;

/**
 * Row binding exposing the root layout and a WeatherView, both taken from the subclass's slot
 * array.
 */
public abstract class ItemWeatherHom15dayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final WeatherView weatherView;

  public ItemWeatherHom15dayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, WeatherView weatherView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.weatherView = weatherView;
  }
}
