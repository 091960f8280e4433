/*
 * Never returns null: null becomes "", and other text, empty included, passes through unchanged.
 */
package com.dorrivik.guagua.utils.net;

/**
 * Network text helpers.
 */
public class NetUtils {
    /**
     * The text itself, or an empty body when there is none (a reply that failed to decrypt).
     */
    public static String get(String text) {
        return text == null ? "" : text;
    }
}
