// Stand-in for the AMap 2D camera-move factory (not served).
package com.amap.api.maps2d;

public class CameraUpdateFactory {
    /**
     * The zoom is ignored.
     */
    public static CameraUpdate zoomTo(float zoom) { return new CameraUpdate(); }
}
