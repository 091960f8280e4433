package app.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dorrivik.guagua.login.api.bean.LoginDataBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The signed-in account, kept in the default SharedPreferences under "login_" keys. login_status is
 * the server's answer for this device: 0 is usable, a positive value flags the device (-1: no answer yet).
 */
public class UserSession {
    private static final String REMIND_TITLE = "签到提醒";

    public static void saveLoginData(LoginDataBean data) {
        SPUtils sp = SPUtils.getInstance();
        sp.put("login_token", data.getToken());
        sp.put("login_userId", String.valueOf(data.getUserId()));
        sp.put("login_status", data.getStatus());
        sp.put("login_isTourist", data.isTourist());
    }

    public static void clearSession() {
        SPUtils sp = SPUtils.getInstance();
        sp.remove("login_token");
        sp.remove("login_userId");
        sp.remove("login_status");
        sp.remove("login_isTourist");
    }

    public static String getToken() {
        return SPUtils.getInstance().getString("login_token");
    }

    public static String getUserId() {
        return SPUtils.getInstance().getString("login_userId");
    }

    /**
     * Logged in: status 0 and an account bound by phone or WeChat; a tourist account (made for the
     * device at init) is not.
     */
    public static boolean isLoggedIn() {
        return getStatus() == 0 && !SPUtils.getInstance().getBoolean("login_isTourist", true);
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * Until logged in, the home screen sends the user to the login screen without a way back.
     */
    public static boolean needForceLogin() {
        return !isLoggedIn();
    }

    public static boolean isAbnormalDevice() {
        return getStatus() > 0;
    }

    public static boolean isOtherDeviceUsedToday() {
        return getStatus() == 1;
    }

    public static boolean isDeviceUnavailable() {
        return getStatus() == 2;
    }

    private static int getStatus() {
        return SPUtils.getInstance().getInt("login_status", -1);
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static String formatDate(String pattern, long time) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * The day that lies days after time, as yyyy/MM/dd.
     */
    public static String offsetDate(long time, int days) {
        return formatDate("yyyy/MM/dd", time + days * 24L * 60 * 60 * 1000);
    }

    /**
     * Puts a daily sign-in reminder at 9:00 into the first calendar, unless one is there already.
     */
    public static void syncCalendar(Activity activity) {
        ContentResolver resolver = activity.getContentResolver();
        long calendarId;
        try (Cursor calendars = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (calendars == null || !calendars.moveToFirst()) {
                return;
            }
            calendarId = calendars.getLong(0);
        }
        try (Cursor events = resolver.query(CalendarContract.Events.CONTENT_URI, new String[]{CalendarContract.Events._ID},
                CalendarContract.Events.TITLE + "=?", new String[]{REMIND_TITLE}, null)) {
            if (events != null && events.moveToFirst()) {
                return;
            }
        }
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 9);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, REMIND_TITLE);
        event.put(CalendarContract.Events.DTSTART, start.getTimeInMillis());
        event.put(CalendarContract.Events.DURATION, "PT10M");
        event.put(CalendarContract.Events.RRULE, "FREQ=DAILY");
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (uri == null) {
            return;
        }
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
        reminder.put(CalendarContract.Reminders.MINUTES, 0);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }
}
