/*
 * Builds the parameter maps and the signed query string that the http calls send. Each builder
 * starts a fresh map, and several read appKey and consumerId from SdkConfig. The signed builders
 * pass the current millis to SignUtils.sign. The device and app builders gather hardware, network
 * and identifier values through the utils classes. HttpClient.buildQuery later drops any null
 * values in these maps.
 */
package vallavel.com.novel.http;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import vallavel.com.novel.bean.FlagBean;
import vallavel.com.novel.utils.AppInfoUtils;
import vallavel.com.novel.utils.AppSourceUtils;
import vallavel.com.novel.utils.DeviceInfoUtils;
import app.weather.ui.ScreenUtils;
import vallavel.com.novel.utils.SdkConfig;
import vallavel.com.novel.utils.SignUtils;
import vallavel.com.novel.utils.SpUtils;
import vallavel.com.novel.utils.UserIdEncoder;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {

    /**
     * 拼接当前的签名 appkey signsdkKey consumerid deviceid placeid
     */
    public static String buildSignedQuery(String appKey, String sdkKey, String consumerId, String deviceId, String placeId) {

        // The same time value goes into both the signature and the timestamp parameter, so the two
        // always match.
        long time = System.currentTimeMillis();
        String sign = SignUtils.sign(sdkKey, appKey, time, consumerId);

        StringBuilder sb = new StringBuilder();

        // Values are appended unencoded and the result starts with "?". rt is read again
        // separately and can differ from timestamp by a few milliseconds.
        sb.append("?appKey=").append(appKey).append("&timestamp=").append(time)
                .append("&consumerId=").append(consumerId)
                .append("&sign=").append(sign)
                .append("&deviceId=").append(deviceId)
                .append("&sdkVersion=").append("3.1.7")
                .append("&rt=").append(System.currentTimeMillis())
                .append("&placeId=").append(placeId);
        return sb.toString();
    }

    /**
     * 使用用户的con 和 app_key placeid 拼接请求上报的接口参数
     * 关于行为上报的
     */
    public static Map<String, Object> buildLogParams(int clickType, String taskID,
                                                     String consumerId, String appKey, String placeId) {
        // Numeric values are stored as strings; bizType is always "1".
        Map<String, Object> params = new HashMap<>(6);
        params.put("bizType", 1 + "");
        params.put("logType", clickType + "");
        params.put("id", taskID);
        params.put("consumerId", consumerId);
        params.put("appKey", appKey);
        params.put("placeId", placeId);
        return params;
    }

    /**
     * 设备信息参数
     */
    public static Map<String, Object> buildDeviceParams(Activity activity) {

        // Capacity 25 leaves room for the 24 possible keys.
        Map<String, Object> deviceParams = new HashMap<>(25);
        deviceParams.put("imei", DeviceInfoUtils.getImei(activity));
        deviceParams.put("mac", DeviceInfoUtils.getMac(activity));
        deviceParams.put("androidId", DeviceInfoUtils.getAndroidId(activity));
        deviceParams.put("model", Build.MODEL);
        deviceParams.put("screenWidth", String.valueOf(ScreenUtils.getScreenWidth(activity)));
        deviceParams.put("screenHeight", String.valueOf(ScreenUtils.getScreenHeight(activity)));
        deviceParams.put("osVersion", Build.VERSION.RELEASE);
        // "2" for a tablet, "1" otherwise.
        deviceParams.put("deviceType", DeviceInfoUtils.isTablet(activity) ? "2" : "1");
        deviceParams.put("ua", DeviceInfoUtils.getUserAgent(activity));
        deviceParams.put("ppi", String.valueOf(ScreenUtils.getPpi(activity)));
        deviceParams.put("screenOrientation", ScreenUtils.getScreenOrientation());
        deviceParams.put("brand", Build.BRAND);
        // serialNo repeats the Android ID value.
        deviceParams.put("serialNo", DeviceInfoUtils.getAndroidId(activity));
        // ip is the only entry guarded against a null activity; it comes from the stored "IP"
        // preference.
        if (activity != null) {
            deviceParams.put("ip",
                    SpUtils.getInstance(activity).getString("IP"));
        }
        deviceParams.put("connectionType", DeviceInfoUtils.getConnectionType(activity));
        deviceParams.put("operatorType", DeviceInfoUtils.getOperator(activity));
        deviceParams.put("vendor", Build.MANUFACTURER);
        deviceParams.put("imsi", DeviceInfoUtils.getImsi(activity));
        deviceParams.put("osType", "1");
        deviceParams.put("lat", FlagBean.LAT);
        deviceParams.put("lon", FlagBean.Lon);
        deviceParams.put("oaid", FlagBean.oaId);
        return deviceParams;
    }

    public static Map<String, Object> buildAppParams(Context context, String appKey, String signkey, String consumerId, String deviceid, String placeId) {
        Map<String, Object> appMap = new HashMap<>();
        // ts is used for both the timestamp and the signature, keeping them consistent.
        long ts = System.currentTimeMillis();


        appMap.put("appKey", appKey);
        appMap.put("timestamp", String.valueOf(ts));
        appMap.put("consumerId", consumerId);
        appMap.put("sign", SignUtils.sign(signkey, appKey, ts, consumerId));
        appMap.put("deviceId", deviceid);
        appMap.put("packageName", AppInfoUtils.getPackageName(context));
        appMap.put("appName", AppInfoUtils.getAppName(context));
        //requestSource 字段
        appMap.put("requestSource", AppSourceUtils.isSecondarySource(context) ? "2" : "1");
        appMap.put("authRoot", AppSourceUtils.isRooted() ? "1" : "0");
        appMap.put("network", DeviceInfoUtils.getNetwork(context));
        appMap.put("deviceType", String.valueOf(DeviceInfoUtils.getDeviceType(context)));
        appMap.put("os", "android");
        appMap.put("imei", DeviceInfoUtils.getImei(context));
        appMap.put("oaid", FlagBean.oaId);

        appMap.put("brand", Build.BRAND);
        appMap.put("model", Build.MODEL);
        appMap.put("osVersion", Build.VERSION.RELEASE);
        appMap.put("carrier", DeviceInfoUtils.getOperator(context));
        appMap.put("mac", DeviceInfoUtils.getMac(context));

        appMap.put("userAgent", DeviceInfoUtils.getUserAgent(context));

        appMap.put("chargingStatus", DeviceInfoUtils.getChargingStatus(context));
        appMap.put("simCardStatus", DeviceInfoUtils.getSimCardStatus(context));
        // Reads the same "IP" preference through the static helper.
        appMap.put("ip", SpUtils.readString(context, "IP"));
        appMap.put("placeId", placeId);


        return appMap;
    }

    public static Map<String, Object> buildAppKeyParams(String sdkKey) {
        Map<String, Object> analysisParams = new HashMap<>(1);
        analysisParams.put("appKey", sdkKey);
        return analysisParams;
    }

    public static Map<String, Object> buildAdParams(String placeId, int positionId) {
        Map<String, Object> adParams = new HashMap<>(6);
        adParams.put("appKey", SdkConfig.getAppKey());
        adParams.put("consumerId", SdkConfig.getConsumerId());
        // positionId is sent under the key positionValue.
        adParams.put("positionValue", String.valueOf(positionId));
        adParams.put("osType", "1");
        adParams.put("sdkVersion", "3.1.7");
        adParams.put("placeId", placeId);
        return adParams;
    }

    public static Map<String, Object> buildAdLogParams(String placeId, int positionValue, int adFrom, String advertId) {
        Map<String, Object> adLogParams = new HashMap<>();
        adLogParams.put("appKey", SdkConfig.getAppKey());
        adLogParams.put("consumerId", SdkConfig.getConsumerId());
        adLogParams.put("positionValue", String.valueOf(positionValue));
        adLogParams.put("adFrom", String.valueOf(adFrom));
        // String.valueOf turns a null advertId into the text "null", so it is sent, while a null
        // placeId is dropped by buildQuery.
        adLogParams.put("advertId", String.valueOf(advertId));
        adLogParams.put("placeId", placeId);
        return adLogParams;
    }

    public static Map<String, Object> buildAdRequestParams(String consumerId, String placeId) {
        Map<String, Object> adRequestParams = new HashMap<>();
        adRequestParams.put("appKey", SdkConfig.getAppKey());
        adRequestParams.put("consumerId", consumerId);
        adRequestParams.put("requestType", "1");
        adRequestParams.put("placeId", placeId);
        // Stored as a Long, not a string; buildQuery formats it with %s.
        adRequestParams.put("rt", System.currentTimeMillis());
        return adRequestParams;
    }

    /**
     * 上报任务奖励的接口参数
     */
    public static Map<String, Object> buildTaskRewardParams(String positionId, String taskId, String userId, String placeId, int taskType) {
        String consumerId = SdkConfig.getConsumerId();
        Map<String, Object> taskParams = new HashMap<>();
        taskParams.put("appKey", SdkConfig.getAppKey());
        taskParams.put("consumerId", consumerId);
        taskParams.put("positionId", positionId);
        taskParams.put("taskId", taskId);
        taskParams.put("taskType", String.valueOf(taskType));

        // userId is passed through UserIdEncoder.encode before sending.
        taskParams.put("userId", UserIdEncoder.encode(userId));
        taskParams.put("placeId", placeId);
        return taskParams;
    }
}
