package com.chargelib.core.utils;

/**
 * Charging news from the home screen to the charge screen: the total charge time (a Long of
 * milliseconds) or the synced charge state (a SyncChargeBean).
 */
public class ChargeEvent {
    public static final int TYPE_CHARGE_TIME = 1;
    public static final int TYPE_TIME = TYPE_CHARGE_TIME;
    public static final int TYPE_SYNC = 2;
    public static final int TYPE_BONUS = TYPE_SYNC;

    private final int type;
    private final Object data;

    public ChargeEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
