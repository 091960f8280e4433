/*
 * Exposes the views of a large list item layout as public final fields. These include weather
 * readouts, today and tomorrow rows, a rain chart with its description, four energy views and
 * several containers. The constructor takes the views a subclass located, in one fixed parameter
 * order, and assigns the fields from the matching parameters. Field order and the layout's slot
 * numbers do not follow each other, so the subclass's casts are the only mapping between them.
 */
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

public abstract class ItemWeatherHom1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView airIv;

  @NonNull
  public final LinearLayout airLl;

  @NonNull
  public final TextView airTv;

  @NonNull
  public final ConstraintLayout coins;

  /**
   * energyView1 to energyView4 come from slots 20 to 23, in the same order.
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
  public final TextView humidTv;

  /**
   * The subclass fills this from slot 17, the view with id line_chart_view.
   */
  @NonNull
  public final LineChart rainChart;

  /**
   * The subclass fills this from slot 15, id marquee_view.
   */
  @NonNull
  public final MarqueeTextView rainDescTv;

  @NonNull
  public final LinearLayout rainLl;

  /**
   * The subclass fills this from slot 16, id rain_rv.
   */
  @NonNull
  public final RelativeLayout rainTrendLl;

  /**
   * This is the binding's root, taken from slot 0; the subclass clears its tag through this field.
   */
  @NonNull
  public final LinearLayout root1Ll;

  /**
   * sunDownTv comes from slot 40 and sunUpTv from slot 39. The argument list puts down
   * before up, the reverse of the slot order.
   */
  @NonNull
  public final TextView sunDownTv;

  @NonNull
  public final TextView sunUpTv;

  @NonNull
  public final TextView temperatureTv;

  /**
   * A MsgView taken from slot 30 (today_air_bg); the matching TextView, todayAirTv, comes from
   * slot 29.
   */
  @NonNull
  public final MsgView todayAirLl;

  @NonNull
  public final TextView todayAirTv;

  @NonNull
  public final ImageView todayIconIv;

  @NonNull
  public final LinearLayout todayLl;

  @NonNull
  public final TextView todayStateTv;

  /**
   * The subclass fills this from slot 1, id today_weather_rl.
   */
  @NonNull
  public final RelativeLayout todaySummaryLl;

  /**
   * The subclass fills this from slot 27, id today_weather_tv.
   */
  @NonNull
  public final TextView todayTempTv;

  /**
   * A MsgView taken from slot 36 (tomorrow_air_bg), matching todayAirLl.
   */
  @NonNull
  public final MsgView tomorrowAirLl;

  @NonNull
  public final TextView tomorrowAirTv;

  @NonNull
  public final ImageView tomorrowIconIv;

  @NonNull
  public final LinearLayout tomorrowLl;

  @NonNull
  public final TextView tomorrowStateTv;

  /**
   * The subclass fills this from slot 33, id tomorrow_weather_tv.
   */
  @NonNull
  public final TextView tomorrowTempTv;

  @NonNull
  public final TextView ultravioletTv;

  /**
   * The subclass fills this from slot 2, id weather_iv.
   */
  @NonNull
  public final ImageView weatherIconIv;

  @NonNull
  public final TextView weatherStateTv;

  @NonNull
  public final TextView windDireTv;

  @NonNull
  public final TextView windLevelTv;

  /**
   * Arguments are matched to fields by position only, so a subclass's casts must follow this list
   * exactly. For example, the fifteenth argument is root1Ll, which the subclass fills from slot 0.
   */
  public ItemWeatherHom1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView airIv, LinearLayout airLl, TextView airTv,
      ConstraintLayout coins, Space divider, EnergyView energyView1, EnergyView energyView2,
      EnergyView energyView3, EnergyView energyView4, TextView humidTv, LineChart rainChart,
      MarqueeTextView rainDescTv, LinearLayout rainLl, RelativeLayout rainTrendLl,
      LinearLayout root1Ll, LinearLayout smallAdLayout, TextView sunDownTv,
      TextView sunUpTv, TextView temperatureTv, MsgView todayAirLl,
      TextView todayAirTv, ImageView todayIconIv, LinearLayout todayLl,
      TextView todayStateTv, LinearLayout todayTommorow,
      RelativeLayout todaySummaryLl, TextView todayTempTv,
      MsgView tomorrowAirLl, TextView tomorrowAirTv, ImageView tomorrowIconIv,
      LinearLayout tomorrowLl, TextView tomorrowStateTv,
      TextView tomorrowTempTv, ImageView topAdView, TextView ultravioletTv,
      AdapterViewFlipper viewFilper, LinearLayout warnLayout, ImageView weatherIconIv,
      TextView weatherStateTv, TextView windDireTv, TextView windLevelTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airIv = airIv;
    this.airLl = airLl;
    this.airTv = airTv;
    this.coins = coins;
    this.energyView1 = energyView1;
    this.energyView2 = energyView2;
    this.energyView3 = energyView3;
    this.energyView4 = energyView4;
    this.humidTv = humidTv;
    this.rainChart = rainChart;
    this.rainDescTv = rainDescTv;
    this.rainLl = rainLl;
    this.rainTrendLl = rainTrendLl;
    this.root1Ll = root1Ll;
    this.sunDownTv = sunDownTv;
    this.sunUpTv = sunUpTv;
    this.temperatureTv = temperatureTv;
    this.todayAirLl = todayAirLl;
    this.todayAirTv = todayAirTv;
    this.todayIconIv = todayIconIv;
    this.todayLl = todayLl;
    this.todayStateTv = todayStateTv;
    this.todaySummaryLl = todaySummaryLl;
    this.todayTempTv = todayTempTv;
    this.tomorrowAirLl = tomorrowAirLl;
    this.tomorrowAirTv = tomorrowAirTv;
    this.tomorrowIconIv = tomorrowIconIv;
    this.tomorrowLl = tomorrowLl;
    this.tomorrowStateTv = tomorrowStateTv;
    this.tomorrowTempTv = tomorrowTempTv;
    this.ultravioletTv = ultravioletTv;
    this.weatherIconIv = weatherIconIv;
    this.weatherStateTv = weatherStateTv;
    this.windDireTv = windDireTv;
    this.windLevelTv = windLevelTv;
  }
}
