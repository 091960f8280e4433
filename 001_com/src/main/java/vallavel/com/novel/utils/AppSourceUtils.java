/*
 * Two device checks; isRooted relies entirely on blankj's DeviceUtils.
 */
package vallavel.com.novel.utils;

import android.content.Context;
import android.os.Process;

import com.blankj.utilcode.util.DeviceUtils;

public class AppSourceUtils {

    /**
     * Whether the app runs as a second copy: under another device user than the owner (user 0), as dual apps do.
     */
    public static boolean isSecondarySource(Context context) {
        // Android gives each device user a block of 100000 uids, so this division yields the user
        // id; for example, uid 1010123 is user 10 and uid 10123 is user 0.
        return Process.myUid() / 100000 != 0;
    }

    public static boolean isRooted() {
        return DeviceUtils.isDeviceRooted();
    }
}
