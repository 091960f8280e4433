/*
 * Base64 of the id's bytes on a single line; a null id encodes the text null.
 */
package vallavel.com.novel.utils;

import android.util.Base64;

public class UserIdEncoder {

    public static String encode(String userId) {
        return Base64.encodeToString(String.valueOf(userId).getBytes(), Base64.NO_WRAP);
    }
}
