/*
 * Measures and clears the app's cache directory, and names an image subfolder inside it.
 */
package app.util;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

/**
 * Size and clearing of the app's cache folder.
 */
public class CacheUtils {
    public static String getCacheSize(Context context) {
        // The size covers the whole cache directory, formatted with a fitting unit.
        return ConvertUtils.byte2FitMemorySize(FileUtils.getLength(context.getCacheDir()));
    }

    public static String getCacheDir(Context context) {
        // Only the path is built; the image folder is not created here.
        return new java.io.File(context.getCacheDir(), "image").getAbsolutePath();
    }

    public static void clearCache(Context context) {
        // The directory's contents, including the image subfolder, are deleted, but the directory
        // itself stays.
        FileUtils.deleteAllInDir(context.getCacheDir());
    }
}
