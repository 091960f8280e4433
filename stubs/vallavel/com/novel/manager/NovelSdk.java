// Stand-in for the novel SDK's entry point (not served): setting debug and init succeed and do nothing.
package vallavel.com.novel.manager;

import android.content.Context;

public class NovelSdk {
    public static void setDebug(boolean debug) {}

    public static void init(Context context, String appId, String appSecret) {}
}
