/*
 * Maps any failure to a ResponseThrowable by type and keeps the original as its cause. One already
 * of that type passes through unchanged, an HTTP error keeps its status code, a JSON parse error
 * gets PARSE_ERROR and anything else gets UNKNOWN.
 */
package com.dorrivik.network_api.errorhandler;

import com.google.gson.JsonParseException;

import retrofit2.HttpException;

/**
 * Turns any failure of a call into a ResponseThrowable with a code and a message to show.
 */
public class ExceptionHandle {
    /**
     * Above the range of HTTP status codes, so they can't be confused with a code taken from
     * HttpException.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1002;

    public static ResponseThrowable handleException(Throwable e) {
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof HttpException) {
            return new ResponseThrowable(e, ((HttpException) e).code(), "网络错误");
        }
        if (e instanceof JsonParseException) {
            return new ResponseThrowable(e, PARSE_ERROR, "解析错误");
        }
        return new ResponseThrowable(e, UNKNOWN, "未知错误");
    }

    public static class ResponseThrowable extends Exception {
        public int code;

        /**
         * The shown message is the cause's own message, which can be null.
         */
        public ResponseThrowable(Throwable throwable, int code) {
            this(throwable, code, throwable.getMessage());
        }

        public ResponseThrowable(Throwable throwable, int code, String message) {
            super(message, throwable);
            this.code = code;
        }
    }
}
