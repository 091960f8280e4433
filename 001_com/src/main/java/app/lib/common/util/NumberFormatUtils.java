/*
 * Turns a count into its decimal digits, with no grouping or abbreviation.
 */
package app.lib.common.util;

/**
 * A count as shown in the lists: its plain digits.
 */
public class NumberFormatUtils {
    public static String format(int count) {
        return String.valueOf(count);
    }
}
