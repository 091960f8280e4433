/*
 * Tells TemperatureView whether it also places the night point and label.
 */
package com.dorrivik.guagua.weather.view;

/**
 * What a TemperatureView draws: the day temperature only, or day and night.
 */
public enum DrawType {
    DAY, DAY_AND_NIGHT
}
