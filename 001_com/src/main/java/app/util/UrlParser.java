/*
 * Builds a ParsedUrl from a URL string.
 */
package app.util;

import android.net.Uri;

/**
 * Reads a url's query parameters.
 */
public class UrlParser {

    public static ParsedUrl parse(String url) {
        // Uri.parse does not validate the string, so malformed input still yields a ParsedUrl.
        return new ParsedUrl(Uri.parse(url));
    }
}
