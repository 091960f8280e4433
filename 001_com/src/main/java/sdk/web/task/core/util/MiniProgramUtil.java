/*
 * Opens WeChat mini-programs through the WeChat SDK and shares mini-program pages as plain text;
 * init must run before openMiniProgram, since the shared api is created only there.
 */
package sdk.web.task.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat mini-program tasks: mdtec://openMiniProgram?appId=&userName=&path= opens one through WeChat;
 * mdtec://shareMiniProgram?title=&webpageUrl= shares its page.
 */
public class MiniProgramUtil {
    private static IWXAPI api;

    public static void init(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, null, false);
    }

    public static void openMiniProgram(String url, Context context) {
        // Without WeChat, a toast asks the user to install it and nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShort(context, "请先安装微信");
            return;
        }
        Uri uri = Uri.parse(url);
        // The app is registered under the appId of each link before the launch request is sent.
        api.registerApp(uri.getQueryParameter("appId"));
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = uri.getQueryParameter("userName");
        req.path = uri.getQueryParameter("path");
        api.sendReq(req);
    }

    public static void shareMiniProgram(Activity activity, String url) {
        Uri uri = Uri.parse(url);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, uri.getQueryParameter("title") + " " + uri.getQueryParameter("webpageUrl"));
        activity.startActivity(Intent.createChooser(send, null));
    }
}
