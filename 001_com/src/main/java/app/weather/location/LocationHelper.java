package app.weather.location;

import android.Manifest;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.hjq.permissions.XXPermissions;

/**
 * 定位帮助类
 */
public class LocationHelper {

    public AMapLocationClient locationClient = null;//定位客户端

    public static LocationHelper instance;

    /**
     * Created lazily on first call, and every later call shares it.
     */
    public static LocationHelper getInstance() {
        if (instance == null) instance = new LocationHelper();
        return instance;
    }


    public void requestLocation(Context context, LocationCallback callback) {

        // Both fine and coarse location must already be granted. No permission request is made
        // here; the caller gets onError(true) and must ask itself.
        if (XXPermissions.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            //权限已经授予，开始定位
            startLocation(context, callback);
        } else {
            //权限被拒绝
            callback.onError(true);
        }

    }


    /**
     * Holds the most recent successful result and stays null until the first one. A failed fix
     * does not clear it.
     */
    public LocatedCity lastCity;


    public void startLocation(Context context, LocationCallback callback) {
        // Each call builds a new client and replaces the field; the listener below stops and
        // destroys its own client, so an earlier request still answers.
        final AMapLocationClient client = new AMapLocationClient(context);
        locationClient = client;

        //设置定位监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Stopping on the first callback makes each request one-shot. A null location
                // stops the client without calling back at all. Either way the client is destroyed.
                client.stopLocation();
                if (aMapLocation != null) {
                    // An error code of 0 means success. Any other code reports onError(false) to
                    // tell it apart from a permission failure.
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功
                        LocatedCity city = new LocatedCity(aMapLocation.getDistrict(), String.valueOf(aMapLocation.getLongitude()),
                                String.valueOf(aMapLocation.getLatitude())
                        );
                        // Set before the callback so code inside onSuccess can already read
                        // lastCity.
                        lastCity = city;
                        callback.onSuccess(city);
                    } else {
                        //定位失败
                        callback.onError(false);
                    }

                    client.stopLocation();
                }
                client.onDestroy();
            }
        });

        locationClient.startLocation();//开始定位

    }


    public interface LocationCallback {
        void onSuccess(LocatedCity city);

        /**
         * true means location permission was missing; false means the location attempt itself
         * failed.
         */
        void onError(boolean permissionError);

    }
}
