// Stand-in for an AMap marker icon (not served).
package com.amap.api.maps2d.model;

public class BitmapDescriptor {
}
