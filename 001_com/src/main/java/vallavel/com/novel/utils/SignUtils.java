package vallavel.com.novel.utils;

import com.blankj.utilcode.util.EncryptUtils;

public class SignUtils {

    /**
     * Lower-case MD5 of appKey, consumerId, time and the sign key joined.
     */
    public static String sign(String key, String appKey, long time, String consumerId) {
        // The order of the parts matters: appKey a, consumerId c, time 5 and key k hash the text
        // ac5k.
        return EncryptUtils.encryptMD5ToString(appKey + consumerId + time + key).toLowerCase();
    }
}
