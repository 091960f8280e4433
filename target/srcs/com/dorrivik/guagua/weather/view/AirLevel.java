package com.dorrivik.guagua.weather.view;

/**
 * Reordering the constants changes ordinal() and compareTo() for every level.
 */
public enum AirLevel {
    EXCELLENT, GOOD, LIGHT, MIDDLE, HIGH, POISONOUS
}
