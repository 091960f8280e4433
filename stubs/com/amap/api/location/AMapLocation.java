// Stand-in for an AMap location fix (not served): read from a "district,lng,lat" setting; without one the fix has error code 1.
package com.amap.api.location;

public class AMapLocation {
    private int errorCode;
    private String district;
    private double longitude;
    private double latitude;

    AMapLocation(String setting) {
        String[] parts = setting == null ? new String[0] : setting.split(",");
        if (parts.length != 3) {
            errorCode = 1;
            return;
        }
        district = parts[0].trim();
        // Bad numbers throw NumberFormatException here; AMap itself reports failures by error
        // code.
        longitude = Double.parseDouble(parts[1].trim());
        latitude = Double.parseDouble(parts[2].trim());
    }

    public int getErrorCode() { return errorCode; }

    public String getDistrict() { return district; }

    public double getLongitude() { return longitude; }

    public double getLatitude() { return latitude; }
}
