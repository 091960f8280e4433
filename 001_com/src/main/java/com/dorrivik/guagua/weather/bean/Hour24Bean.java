/*
 * Holds one hour's time, wind and temperature, plus the point and boxes where the chart draws
 * them.
 */
package com.dorrivik.guagua.weather.bean;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * One column of the 24-hour chart, with its drawing geometry.
 */
public class Hour24Bean {
    public String time;
    public int windy;
    public int temperature;
    public Point tempPoint;
    public Rect windyBoxRect;
    public Rect airBoxRect;
}
