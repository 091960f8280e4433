/*
 * Wraps an Android Uri and reads its query parameter names and decoded values.
 */
package app.util;

import android.net.Uri;

import java.util.Set;

public class ParsedUrl {

    private final Uri uri;

    /**
     * The constructor is package-private, so instances come from UrlParser.parse.
     */
    ParsedUrl(Uri uri) {
        this.uri = uri;
    }

    public Set<String> getParamNames() {
        return uri.getQueryParameterNames();
    }

    public String getParam(String name) {
        // Returns the first decoded value for the name, or null when the parameter is absent.
        return uri.getQueryParameter(name);
    }
}
