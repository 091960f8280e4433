package app.lib.common.util;

/**
 * Numbers as the feed items show them, before their unit.
 */
public class NumberFormatUtils {
    public static String format(int number) {
        return String.valueOf(number);
    }
}
