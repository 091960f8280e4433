/*
 * Holds the latest battery level, plugged state and bonus in static volatile fields, so a write
 * from any thread is seen by later reads on other threads; each setter overwrites one value.
 */
package com.dorrivik.guagua.basic.helper;

/**
 * The charging state that Home last saw: battery level, plugged or not, and the bonus shown for it.
 */
public class ChargeReporter {

    private static volatile int batteryLevel;
    private static volatile boolean charging;
    private static volatile int bonus;

    public static void setBatteryLevel(int level) {
        batteryLevel = level;
    }

    public static void setCharging(boolean isCharging) {
        charging = isCharging;
    }

    public static void setBonus(int value) {
        bonus = value;
    }
}
