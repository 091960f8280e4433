// Stand-in for an AMap 2D camera move (not served).
package com.amap.api.maps2d;

public class CameraUpdate {
}
