/*
 * Returns the wall-clock time in milliseconds through one method that callers share.
 */
package app.main.common.util;

public class TimeUtils {
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
