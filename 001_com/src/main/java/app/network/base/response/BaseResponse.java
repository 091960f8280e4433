/*
 * Holds the common reply envelope: a status code, a message and a typed data payload.
 */
package app.network.base.response;

/**
 * The reply of every call: code 0 is success, any other code comes with msg.
 */
public class BaseResponse<T> {
    /**
     * The fields have no setters; they are filled only when the reply is parsed.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Returns the same payload as getData.
     */
    public T result() {
        return data;
    }
}
