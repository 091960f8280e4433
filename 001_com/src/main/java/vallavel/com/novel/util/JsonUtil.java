/*
 * One shared Gson behind a singleton; fromJson and toJson delegate to it, so null or malformed
 * JSON is handled exactly as Gson handles it.
 */
package vallavel.com.novel.util;

import com.google.gson.Gson;

public class JsonUtil {

    private static final JsonUtil instance = new JsonUtil();
    private final Gson gson = new Gson();

    public static JsonUtil getInstance() {
        return instance;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
