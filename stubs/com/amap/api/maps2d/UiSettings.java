// Stand-in for the AMap 2D map's control settings (not served): nothing is drawn, so the switches change nothing.
package com.amap.api.maps2d;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {}

    public void setScaleControlsEnabled(boolean enabled) {}

    public void setMyLocationButtonEnabled(boolean enabled) {}
}
