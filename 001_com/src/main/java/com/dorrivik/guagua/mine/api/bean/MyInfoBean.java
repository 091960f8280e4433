/*
 * Read-only holder of the profile reply; MineFragment shows its avatar and nickname.
 */
package com.dorrivik.guagua.mine.api.bean;

/**
 * Profile of the user, with the phone and WeChat bindings.
 */
public class MyInfoBean {

    private String avatar;
    private String nickname;
    private String phone;
    private boolean phoneBound;
    private boolean wechatBound;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Both flags are false when the reply lacks them.
     */
    public boolean getPhoneBound() {
        return phoneBound;
    }

    public boolean getWechatBound() {
        return wechatBound;
    }
}
