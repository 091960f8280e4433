/*
 * Builds one column of a 24-hour weather strip: it inflates a single layout as its only child and
 * exposes setters that push a date, weather text and icon, an air-quality badge and temperature
 * data into the inflated widgets. Temperature values, bounds, draw type and width are all
 * forwarded to the embedded TemperatureView, and getTempX/getTempY report that view's position so
 * callers can place it against neighbouring items. Each setter does nothing when its widget id is
 * absent from the layout.
 */
package com.dorrivik.guagua.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrivik.guagua.weather.util.WeatherUtils;
import com.dorrivik.wtjs.R;

public class Weather24ItemView extends LinearLayout {

    /**
     * Inflated layout held as this view's sole child; every other widget field is looked up inside
     * it.
     */
    private View rootView;
    private TextView tvDate;
    private TextView tvDayWeather;
    private ImageView ivDayWeather;
    private TemperatureView ttvTemp;
    private TextView tvAirLevel;
    /**
     * Width stored by setViewWidth for callers to read back; nothing in this class uses it for
     * layout.
     */
    public int viewWidth;

    public Weather24ItemView(Context context) {
        this(context, null);
    }

    public Weather24ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Weather24ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with a null parent drops the layout root's own XML layout params, which is why
        // fresh MATCH_PARENT width and WRAP_CONTENT height params are set before addView.
        rootView = LayoutInflater.from(context).inflate(R.layout.weather_item_24, null);
        tvDate = rootView.findViewById(R.id.tv_date);
        tvDayWeather = rootView.findViewById(R.id.tv_day_weather);
        ivDayWeather = rootView.findViewById(R.id.iv_day_weather);
        ttvTemp = rootView.findViewById(R.id.ttv_day);
        tvAirLevel = rootView.findViewById(R.id.tv_air_level);

        LayoutParams lparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(lparams);
        addView(rootView);
    }

    /**
     * Position of the temperature view relative to its own parent, the inflated root, including
     * any translation and truncated to int; returns 0 when that view is missing.
     */
    public int getTempX() {
        if (ttvTemp != null) {
            return (int) ttvTemp.getX();
        }
        return 0;
    }

    public int getTempY() {
        if (ttvTemp != null) {
            return (int) ttvTemp.getY();
        }
        return 0;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    /**
     * Maps each AirLevel to a background drawable and a short label; a null level throws
     * NullPointerException from the switch, so callers must pass a value.
     */
    public void setAirLevel(AirLevel level) {
        if (tvAirLevel != null) {
            switch (level) {
                case EXCELLENT:
                    tvAirLevel.setBackgroundResource(R.drawable.best_level_shape);
                    tvAirLevel.setText("优");
                    break;
                case GOOD:
                    tvAirLevel.setBackgroundResource(R.drawable.good_level_shape);
                    tvAirLevel.setText("良好");
                    break;
                case LIGHT:
                    tvAirLevel.setText("轻度");
                    tvAirLevel.setBackgroundResource(R.drawable.small_level_shape);
                    break;
                case MIDDLE:
                    tvAirLevel.setBackgroundResource(R.drawable.mid_level_shape);
                    tvAirLevel.setText("中度");
                    break;
                case HIGH:
                    tvAirLevel.setBackgroundResource(R.drawable.big_level_shape);
                    tvAirLevel.setText("重度");
                    break;
                case POISONOUS:
                    tvAirLevel.setBackgroundResource(R.drawable.poison_level_shape);
                    tvAirLevel.setText("有毒");
                    break;
            }
        }
    }

    public void setDate(String date) {
        if (tvDate != null) {
            tvDate.setText(date);
        }
    }

    /**
     * Delegates to WeatherUtils with the TINY background size, so the id is interpreted by that
     * helper rather than used directly as a drawable here.
     */
    public void setDayImg(int id) {
        if (ivDayWeather != null) {
            WeatherUtils.setWeatherBackground(WeatherUtils.WeatherBG.TINY, ivDayWeather, id);
        }
    }

    public void setDayTemp(int temp) {
        if (ttvTemp != null) {
            ttvTemp.setTemperatureDay(temp);
        }
    }

    public void setDayWeather(String weather) {
        if (tvDayWeather != null) {
            tvDayWeather.setText(weather);
        }
    }

    public void setDrawType(DrawType drawType) {
        if (ttvTemp != null) {
            ttvTemp.setDrawType(drawType);
        }
    }

    public void setLineTwoGone() {
    }

    /**
     * Bounds are forwarded to the TemperatureView alongside the day and night values; this class
     * does not check that min is below max.
     */
    public void setMaxTemp(int temp) {
        if (ttvTemp != null) {
            ttvTemp.setMaxTemp(temp);
        }
    }

    public void setMinTemp(int temp) {
        if (ttvTemp != null) {
            ttvTemp.setMinTemp(temp);
        }
    }

    public void setNightTemp(int temp) {
        if (ttvTemp != null) {
            ttvTemp.setTemperatureNight(temp);
        }
    }

    /**
     * Unlike setViewWidth, this width reaches the TemperatureView itself.
     */
    public void setTemperatureViewWidth(int viewWidth) {
        if (ttvTemp != null) {
            ttvTemp.setViewWidth(viewWidth);
        }
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }
}
