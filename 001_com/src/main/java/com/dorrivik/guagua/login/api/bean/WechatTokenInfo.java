/*
 * Gson maps WeChat's snake-case keys onto these fields, leaving a field null when its key is
 * missing; LoginApi.getWechatUserInfo sends both values on.
 */
package com.dorrivik.guagua.login.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's reply to the code exchange.
 */
public class WechatTokenInfo {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("openid")
    private String openId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }
}
