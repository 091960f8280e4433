package com.dorrivik.guagua.databinding;

import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.lanxi.base.customview.MsgView;
import com.dorrivik.guagua.walk.widgets.EnergyView;
import com.dorrivik.guagua.weather.view.MarqueeTextView;

/**
 * Binding for the first weather item. It covers current conditions, air quality, rain, the line
 * chart, the energy views and the today/tomorrow cards.
 */
public abstract class ItemWeatherHom1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView airImageView;

  @NonNull
  public final LinearLayout airQualityLayout;

  @NonNull
  public final TextView airTextView;

  @NonNull
  public final ConstraintLayout coinsLayout;

  /**
   * The four energy views come from slots 20 to 23, in the same order as energy_view1 to
   * energy_view4.
   */
  @NonNull
  public final EnergyView energyView1;

  @NonNull
  public final EnergyView energyView2;

  @NonNull
  public final EnergyView energyView3;

  @NonNull
  public final EnergyView energyView4;

  @NonNull
  public final TextView humidTextView;

  /**
   * LineChart is the MPAndroidChart chart class. It comes from slot 17 (line_chart_view).
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final MarqueeTextView marqueeTextView;

  @NonNull
  public final LinearLayout rainLayout;

  @NonNull
  public final RelativeLayout rainView;

  /**
   * Slot 0 is the layout root. The subclass clears its binding tag through this field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * sunDownTextView comes from slot 40 and sunUpTextView from slot 39. The argument list puts down
   * before up, the reverse of the slot order.
   */
  @NonNull
  public final TextView sunDownTextView;

  @NonNull
  public final TextView sunUpTextView;

  @NonNull
  public final TextView temperatureTextView;

  /**
   * The air background views (MsgView) and the air text views are separate slots. For today, the
   * background is slot 30 and the text is slot 29.
   */
  @NonNull
  public final MsgView todayAirBgView;

  @NonNull
  public final TextView todayAirTextView;

  @NonNull
  public final ImageView todayImageView;

  @NonNull
  public final LinearLayout todayLayout;

  @NonNull
  public final TextView todayStateTextView;

  @NonNull
  public final RelativeLayout todayWeatherLayout;

  @NonNull
  public final TextView todayWeatherTextView;

  @NonNull
  public final MsgView tomorrowAirBgView;

  @NonNull
  public final TextView tomorrowAirTextView;

  @NonNull
  public final ImageView tomorrowImageView;

  @NonNull
  public final LinearLayout tomorrowLayout;

  @NonNull
  public final TextView tomorrowStateTextView;

  @NonNull
  public final TextView tomorrowWeatherTextView;

  @NonNull
  public final TextView ultravioletTextView;

  @NonNull
  public final ImageView weatherImageView;

  @NonNull
  public final TextView weatherStateTextView;

  @NonNull
  public final TextView windDireTextView;

  @NonNull
  public final TextView windLevelTextView;

  /**
   * There are 41 view arguments, one per slot from 0 to 40, listed by name rather than by slot.
   * The subclass's casts must follow this exact order, or a view lands in the wrong parameter or
   * fails its cast.
   */
  public ItemWeatherHom1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView airImageView, LinearLayout airQualityLayout, TextView airTextView,
      ConstraintLayout coinsLayout, Space divider, EnergyView energyView1, EnergyView energyView2,
      EnergyView energyView3, EnergyView energyView4, TextView humidTextView, LineChart lineChart,
      MarqueeTextView marqueeTextView, LinearLayout rainLayout, RelativeLayout rainView,
      LinearLayout rootLayout, LinearLayout smallAdLayout, TextView sunDownTextView,
      TextView sunUpTextView, TextView temperatureTextView, MsgView todayAirBgView,
      TextView todayAirTextView, ImageView todayImageView, LinearLayout todayLayout,
      TextView todayStateTextView, LinearLayout todayTommorow,
      RelativeLayout todayWeatherLayout, TextView todayWeatherTextView,
      MsgView tomorrowAirBgView, TextView tomorrowAirTextView, ImageView tomorrowImageView,
      LinearLayout tomorrowLayout, TextView tomorrowStateTextView,
      TextView tomorrowWeatherTextView, ImageView topAdView, TextView ultravioletTextView,
      AdapterViewFlipper viewFilper, LinearLayout warnLayout, ImageView weatherImageView,
      TextView weatherStateTextView, TextView windDireTextView, TextView windLevelTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airImageView = airImageView;
    this.airQualityLayout = airQualityLayout;
    this.airTextView = airTextView;
    this.coinsLayout = coinsLayout;
    this.energyView1 = energyView1;
    this.energyView2 = energyView2;
    this.energyView3 = energyView3;
    this.energyView4 = energyView4;
    this.humidTextView = humidTextView;
    this.lineChart = lineChart;
    this.marqueeTextView = marqueeTextView;
    this.rainLayout = rainLayout;
    this.rainView = rainView;
    this.rootLayout = rootLayout;
    this.sunDownTextView = sunDownTextView;
    this.sunUpTextView = sunUpTextView;
    this.temperatureTextView = temperatureTextView;
    this.todayAirBgView = todayAirBgView;
    this.todayAirTextView = todayAirTextView;
    this.todayImageView = todayImageView;
    this.todayLayout = todayLayout;
    this.todayStateTextView = todayStateTextView;
    this.todayWeatherLayout = todayWeatherLayout;
    this.todayWeatherTextView = todayWeatherTextView;
    this.tomorrowAirBgView = tomorrowAirBgView;
    this.tomorrowAirTextView = tomorrowAirTextView;
    this.tomorrowImageView = tomorrowImageView;
    this.tomorrowLayout = tomorrowLayout;
    this.tomorrowStateTextView = tomorrowStateTextView;
    this.tomorrowWeatherTextView = tomorrowWeatherTextView;
    this.ultravioletTextView = ultravioletTextView;
    this.weatherImageView = weatherImageView;
    this.weatherStateTextView = weatherStateTextView;
    this.windDireTextView = windDireTextView;
    this.windLevelTextView = windLevelTextView;
  }
}
