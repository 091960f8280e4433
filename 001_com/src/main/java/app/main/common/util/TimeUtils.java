package app.main.common.util;

/**
 * The clock that the tickers read.
 */
public class TimeUtils {
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
