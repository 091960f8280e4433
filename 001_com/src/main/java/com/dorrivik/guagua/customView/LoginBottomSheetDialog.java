/*
 * Bottom sheet that starts a login: the WeChat button sends a SendAuth request through the API
 * from WxSDKUtil, the phone button opens MobileLoginActivity from the given activity, and the
 * close button cancels.
 */
package com.dorrivik.guagua.customView;

import android.app.Activity;
import android.content.Intent;

import com.dorrivik.guagua.login.MobileLoginActivity;
import com.dorrivik.wtjs.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.core.main.login.wechat.WxSDKUtil;

/**
 * The two ways in: WeChat (the consent request goes to WeChat, whose reply comes to WXEntryActivity) and
 * phone (MobileLoginActivity). close_iv cancels.
 */
public class LoginBottomSheetDialog extends BottomSheetDialog {
    public LoginBottomSheetDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_login_bottom_sheet);
        findViewById(R.id.close_iv).setOnClickListener(v -> cancel());
        findViewById(R.id.wechat_login).setOnClickListener(v -> {
            SendAuth.Req req = new SendAuth.Req();
            // The scope and a per-request state travel with the request; the state here is the
            // current time in milliseconds.
            req.scope = "snsapi_userinfo";
            req.state = String.valueOf(System.currentTimeMillis());
            WxSDKUtil.getInstance().getWxApi().sendReq(req);
            // Both login buttons dismiss the sheet after handing off, which, unlike cancel, fires
            // no cancel listener.
            dismiss();
        });
        findViewById(R.id.phone_login).setOnClickListener(v -> {
            activity.startActivity(new Intent(activity, MobileLoginActivity.class));
            dismiss();
        });
    }
}
