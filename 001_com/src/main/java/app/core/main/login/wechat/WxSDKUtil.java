/*
 * Keeps one lazily created WeChat IWXAPI for the whole app, built on the application context and
 * registered under APP_ID when it is first created.
 */
package app.core.main.login.wechat;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's one WeChat API, registered under the app id on first use.
 */
public class WxSDKUtil {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static WxSDKUtil instance;
    private final IWXAPI api;

    private WxSDKUtil() {
        // The true argument asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(Utils.getApp(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * The lock keeps two first callers from creating and registering two APIs.
     */
    public static synchronized WxSDKUtil getInstance() {
        if (instance == null) {
            instance = new WxSDKUtil();
        }
        return instance;
    }

    /**
     * getWxApi and getApi return the same instance.
     */
    public IWXAPI getWxApi() {
        return api;
    }

    public IWXAPI getApi() {
        return api;
    }
}
