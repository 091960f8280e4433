// Stand-in for the AMap 2D map (not served): markers and camera moves are taken and not drawn.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

public class AMap {
    private final UiSettings uiSettings = new UiSettings();

    public Marker addMarker(MarkerOptions options) { return new Marker(); }

    public UiSettings getUiSettings() { return uiSettings; }

    public void moveCamera(CameraUpdate update) {}
}
