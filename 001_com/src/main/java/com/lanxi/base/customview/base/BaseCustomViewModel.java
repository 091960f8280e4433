package com.lanxi.base.customview.base;

/**
 * Base of the state objects that a BaseCustomView shows.
 */
public class BaseCustomViewModel {
}
