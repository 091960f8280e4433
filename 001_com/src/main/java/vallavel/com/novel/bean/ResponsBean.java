/*
 * Plain mutable holder that carries a ResponseCallback next to the outcome fields of one request.
 */
package vallavel.com.novel.bean;

import vallavel.com.novel.http.ResponseCallback;

/**
 * One HTTP exchange of HttpClient: the parsed reply, or the raw text of an HTML reply, or the
 * failure.
 */
public class ResponsBean {
    public ResponseCallback mCallback;
    public String code;
    public String desc;
    public String data;
    public String responsStr;
    public Exception mException;
}
