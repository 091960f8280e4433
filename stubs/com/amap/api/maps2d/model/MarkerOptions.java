// Stand-in for the AMap 2D marker options (not served): the map stand-in draws nothing, so nothing is kept.
package com.amap.api.maps2d.model;

public class MarkerOptions {
    public MarkerOptions position(LatLng position) { return this; }

    public MarkerOptions draggable(boolean draggable) { return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { return this; }
}
