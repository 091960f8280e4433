/*
 * Read-only holder of the init and login replies; nothing here changes it after it is read.
 */
package com.dorrivik.guagua.login.api.bean;

/**
 * The account of this device as the server answers it on init and login. status 0 is a normal
 * device; isTourist is true until a phone or WeChat is bound.
 */
public class LoginDataBean {
    private long userId;
    private String token;
    private int status;
    /**
     * Field and getter share the name isTourist, and a JSON key of that name fills it.
     */
    private boolean isTourist;

    public long getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public int getStatus() {
        return status;
    }

    public boolean isTourist() {
        return isTourist;
    }
}
