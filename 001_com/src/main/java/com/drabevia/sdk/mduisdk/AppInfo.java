/*
 * Only the two-argument constructor marks a result successful. One built with the no-argument
 * constructor reports isSuccess false, with a null price and unit.
 */
package com.drabevia.sdk.mduisdk;

/**
 * The outcome of a CPA task: its reward (price) and the reward's unit (exdw).
 */
public class AppInfo {
    private boolean success;
    private String price;
    private String exdw;

    public AppInfo() {
    }

    public AppInfo(String price, String exdw) {
        this.success = true;
        this.price = price;
        this.exdw = exdw;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getPrice() {
        return price;
    }

    public String getExdw() {
        return exdw;
    }
}
