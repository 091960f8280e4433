package com.dorrivik.guagua.basic.event;

/**
 * Posted when the account has logged in (or the home screen found it logged in); from names the sender.
 */
public class LoginEvent {
    public final String from;

    public LoginEvent(String from) {
        this.from = from;
    }

    @Override
    public String toString() {
        return "LoginEvent{" + from + "}";
    }
}
