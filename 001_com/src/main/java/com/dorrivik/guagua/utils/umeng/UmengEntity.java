/*
 * Both fields are final and set only by the constructor; nulls are kept as given.
 */
package com.dorrivik.guagua.utils.umeng;

/**
 * One key/value parameter of an analytics event.
 */
public class UmengEntity {
    public final String key;
    public final String value;

    public UmengEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
