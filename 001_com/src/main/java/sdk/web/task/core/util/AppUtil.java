/*
 * Static helpers for the task wall over the package manager, usage stats and system intents:
 * checking and starting apps, reading which packages were used most recently, installing an APK
 * through FileProvider and opening links. Activity starts add FLAG_ACTIVITY_NEW_TASK, so a
 * non-activity context such as the application can be passed.
 */
package sdk.web.task.core.util;

import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Apps on the device: installed, launched, in front; pages and APKs opened by the system.
 */
public class AppUtil {
    /** Set by a host in review mode, where paid tasks stay closed. */
    public static boolean restricted;

    public static boolean isRestricted() {
        return restricted;
    }

    /** The first number in the text, "" when none: "100金币" gives "100". */
    public static String extractNumber(String text) {
        // The pattern is an integer with an optional decimal part, so "约12.5元" gives "12.5" and
        // "v2.0.1" gives "2.0".
        Matcher matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // Any lookup failure, a missing package included, counts as not installed.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package without a launcher activity has no launch intent, and then nothing happens.
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static boolean openActivity(Context context, String packageName, String activity) {
        // Returns false when the start throws, for instance when the class is absent or not
        // exported.
        try {
            context.startActivity(new Intent().setClassName(packageName, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isUsageStatsSupported(Context context) {
        return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean hasUsagePermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts, so a default or ignored mode reads as no permission.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /** The packages used in the last minute, the one in front first; {""} when none is known. */
    public static String[] getTopPackages(Context context) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        List<UsageStats> stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 60_000, now);
        if (stats == null || stats.isEmpty()) {
            return new String[]{""};
        }
        // Sorting newest first puts the latest-used package at index 0: one used 5 s ago comes
        // before one used 40 s ago. The empty case returns a one-element array, so callers can
        // always read element 0.
        stats.sort((a, b) -> Long.compare(b.getLastTimeUsed(), a.getLastTimeUsed()));
        String[] packages = new String[stats.size()];
        for (int i = 0; i < packages.length; i++) {
            packages[i] = stats.get(i).getPackageName();
        }
        return packages;
    }

    public static void installApk(Context context, String path) {
        // The authority is the package name plus .fileprovider, which a provider in the manifest
        // must declare with a path covering the file.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    public static void openScheme(Context context, String url) {
        try {
            // When no app handles the URL the start throws; the error is logged and nothing opens.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            LogUtil.w("AppUtil", "no app for " + url);
        }
    }

    public static void openBrowser(Context context, String url) {
        // Goes through openScheme, so any app registered for the URL may open it, not only a
        // browser.
        openScheme(context, url);
    }
}
