// Stand-in for an AMap 2D marker (not served).
package com.amap.api.maps2d.model;

public class Marker {
}
