/*
 * title is a row's text; url opens in the browser.
 */
package com.dorrivik.guagua.utils.browser;

/**
 * A site of the browser tab's list.
 */
public class SiteBean {
    public String title;
    public String url;
}
