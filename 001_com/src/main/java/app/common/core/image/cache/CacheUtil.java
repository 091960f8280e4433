package app.common.core.image.cache;

import android.content.Context;

import java.io.File;

/**
 * Where the image loader keeps its disk cache.
 */
public class CacheUtil {

    public static String getCacheDir(Context context) {
        return new File(context.getCacheDir(), "image").getAbsolutePath();
    }
}
