// Stand-in for the WeChat open SDK (not served): requests are taken as sent; an incoming intent carries a sign-in reply in its extras "errCode" (int, 0 when absent and "code" is set), "code" and "state".
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public interface IWXAPI {
    default boolean registerApp(String appId) { return true; }

    /**
     * Always true here; the real SDK checks whether WeChat is installed.
     */
    default boolean isWXAppInstalled() { return true; }

    default boolean sendReq(BaseReq req) { return true; }

    default boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) return false;
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = extras.getString("code");
        resp.state = extras.getString("state");
        resp.errCode = extras.getInt("errCode", resp.code != null ? 0 : -1);
        handler.onResp(resp);
        return true;
    }
}
