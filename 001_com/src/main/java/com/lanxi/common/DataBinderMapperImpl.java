package com.lanxi.common;

/**
 * The data-binding mapper of this module, which has no binding layouts either.
 */
public class DataBinderMapperImpl extends com.lanxi.base.DataBinderMapperImpl {
}
