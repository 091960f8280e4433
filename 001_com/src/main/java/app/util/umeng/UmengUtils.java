package app.util.umeng;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.dorrivik.guagua.utils.umeng.UmengEntity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's analytics: events and sign-ins go to Umeng; the channel is the UMENG_CHANNEL meta-data.
 */
public class UmengUtils {
    public static void init(Application app) {
        UMConfigure.init(app, "YOUR_UMENG_APP_KEY", getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /**
     * The UMENG_CHANNEL meta-data of the application, "" when absent (a numeric value counts as its digits).
     */
    public static String getChannel() {
        try {
            ApplicationInfo info = Utils.getApp().getPackageManager()
                    .getApplicationInfo(Utils.getApp().getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void onEvent(String eventId) {
        MobclickAgent.onEvent(Utils.getApp(), eventId);
    }

    public static void onEvent(String eventId, String label) {
        MobclickAgent.onEvent(Utils.getApp(), eventId, label);
    }

    public static void onEvent(String eventId, UmengEntity... entities) {
        Map<String, String> params = new HashMap<>();
        for (UmengEntity entity : entities) {
            params.put(entity.key, entity.value);
        }
        onEventMap(eventId, params);
    }

    public static void onEventMap(String eventId, Map<String, String> params) {
        MobclickAgent.onEvent(Utils.getApp(), eventId, params);
    }

    public static void onEventWithLabel(String eventId, String label) {
        onEvent(eventId, label);
    }

    public static void onEventWithEntity(String eventId, UmengEntity entity) {
        onEvent(eventId, entity);
    }

    public static void onEventWithParams(String eventId, UmengEntity entity) {
        onEvent(eventId, entity);
    }

    public static void report(String eventId, UmengEntity entity) {
        onEvent(eventId, entity);
    }

    public static void onLogin(String userId) {
        MobclickAgent.onProfileSignIn(userId);
    }

    public static void signIn(String userId) {
        onLogin(userId);
    }

    public static void onSignIn(String userId) {
        onLogin(userId);
    }

    public static void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }
}
