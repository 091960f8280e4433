package com.dorrivik.guagua.mine.api.bean;

/**
 * Reply of v1/account/exBalance.
 */
public class ExBalanceBean {
}
