/*
 * Drives one ongoing notification with a custom layout through a lazily created shared instance.
 * init must run first: it gets the NotificationManager, creates a high-importance channel on
 * Android O and later, and configures the builder with the RemoteViews layout and a broadcast
 * PendingIntent. updateRealTime and updateDailyRange write into the shared RemoteViews and clear
 * notifyShown. show then builds and posts under notifyId and sets the flag, so repeated show calls
 * without an update post nothing. Updates made before init are ignored because remoteViews is
 * still null.
 */
package app.weather.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import com.dorrivik.guagua.weather.bean.RealTimeBean;
import com.dorrivik.guagua.weather.bean.WeatherBean;
import com.dorrivik.guagua.weather.notify.BaseClickBroadcast;
import com.dorrivik.guagua.weather.util.WeatherUtils;
import com.dorrivik.wtjs.R;

/**
 * 通知封装
 */
public class WeatherNotification {

    public static WeatherNotification instance;

    /**
     * Identifies the click PendingIntent; with FLAG_UPDATE_CURRENT, a second init reuses the same
     * PendingIntent and refreshes its extras.
     */
    public int requestCode = 2345;

    public Notification.Builder builder = null;


    public NotificationManager manager = null;


    public RemoteViews remoteViews = null;

    /**
     * Fixed id, so each post replaces the same notification instead of adding another.
     */
    public int notifyId = 8888;


    /**
     * True after a successful post and false again after any update, so show only posts when the
     * views have changed.
     */
    public boolean notifyShown = false;

    public static WeatherNotification getInstance() {
        if (instance == null) instance = new WeatherNotification();
        return instance;
    }


    /**
     * 初始化
     */
    public void init(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);//通知管理器(真正意义上控制通知)
        builder = new Notification.Builder(context);//通知构建器(制造通知)

        // Channels exist only from API 26; on older versions the builder gets no channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //渠道只是区分用哪一种来显示，真正显示还是靠通知管理器
            //先创建一个渠道，然后设置一些东西，包括渠道名称
            NotificationChannel channel = new NotificationChannel("1", "推送通知",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(Color.parseColor("#FFB000"));//通知灯颜色
            channel.enableLights(true);
            channel.enableVibration(true);//震动
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);//锁屏通知

            //创建通知渠道
            manager.createNotificationChannel(channel);
            // Must match the id of the channel created above, or the notification has no channel
            // to show in.
            builder.setChannelId("1");
        }

        //创建一个点击事件
        Intent intent = new Intent(context, BaseClickBroadcast.class);
        PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        //直接用布局id创建RemoteViews，不需要inflate

        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_view);

        builder.setContent(remoteViews);
        builder.setContentIntent(pi);
        builder.setSmallIcon(R.mipmap.app_logo);
        // Ongoing together with auto-cancel off means the user cannot swipe it away and a tap does
        // not remove it.
        builder.setOngoing(true);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo));
        builder.setAutoCancel(false);

    }


    /**
     * Stays true until init has run.
     */
    public final boolean isNotReady() {
        return manager == null || builder == null;
    }

    public void show() {
        if (isNotReady()) return;

        // Posts only once per change: the update methods clear notifyShown.
        if (notifyShown) return;

        // build() picks up the current RemoteViews, so every update made since the last post is
        // included.
        Notification notification = builder.build();
        try {
            //显示到通知栏
            manager.notify(notifyId, notification);
            // Set only after notify succeeds, so a failed post is tried again on the next show.
            notifyShown = true;
        } catch (Exception e) {
            Log.e("weather notify", "error", e);
        }

    }


    /**
     * 更新实时天气
     */
    public void updateRealTime(RealTimeBean.WeatherInfoBean bean) {
        if (remoteViews == null) return;
        if (bean == null) return;

        String city = bean.getCityName();

        // The air level picks both the text colour and the label; Color.parseColor throws if the
        // returned code is not a valid colour string.
        remoteViews.setTextColor(R.id.notify_air, Color.parseColor(WeatherUtils.getAirColorCode(bean.getAirLevel())));
        remoteViews.setTextViewText(R.id.notify_air, "空气" + WeatherUtils.getAirLevelFullText(bean.getAirLevel()));

        //city
        remoteViews.setTextViewText(R.id.notify_city, city);
        //温度
        remoteViews.setTextViewText(R.id.notify_temperature, bean.getTemp() + "°");
        //天气
        remoteViews.setTextViewText(R.id.notify_skycon, bean.getCondition());

        //天气图标
        remoteViews.setImageViewResource(R.id.notify_icon, WeatherUtils.getWeatherTinyIconRes(bean.getIconCode()));
        // Clearing the flag lets the next show post the changed views.
        notifyShown = false;


    }


    public void updateDailyRange(WeatherBean bean) {
        if (remoteViews == null) return;
        if (bean == null) return;
        int minTemp = bean.getTempNight();
        int maxTemp = bean.getTempDay();
        // For example, night 12 and day 20 give "12°~20°".
        remoteViews.setTextViewText(R.id.notify_temp_range, minTemp + "°~" + maxTemp + "°");
        notifyShown = false;
    }
}
