package com.dorrivik.guagua.login.api.bean;

/**
 * The guide tasks of v1/account/guideTasks; its fields come with the guide screen.
 */
public class TotalGuideDataBean {
}
