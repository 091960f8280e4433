/*
 * Gson fills these from the WeChat keys named in SerializedName; nickname's key matches its field
 * name, so it needs no annotation. The four values match the first four arguments of
 * loginWithWechat.
 */
package com.dorrivik.guagua.login.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's user info reply.
 */
public class WechatUserInfo {
    @SerializedName("unionid")
    private String unionId;
    @SerializedName("openid")
    private String openId;
    @SerializedName("headimgurl")
    private String headImgUrl;
    private String nickname;

    public String getUnionId() {
        return unionId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickname() {
        return nickname;
    }
}
