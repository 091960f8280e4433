/*
 * Runs HTTP GET and POST requests on a background pool and delivers results to callbacks on the
 * main thread. The static entry points build a query string or JSON body with buildQuery. request
 * then hands doRequest to the executor of a lazily created singleton. doRequest opens the
 * connection, reads the body, fills a ResponsBean and posts it through the shared main-looper
 * handler: what 1 means success, what 2 means failure. handler and executor are static but set by
 * the constructor, so the instance must exist before either is used; request and getAsync create
 * it first.
 */
package vallavel.com.novel.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import vallavel.com.novel.bean.ResponsBean;
import vallavel.com.novel.utils.DebugLog;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpClient {

    public static ResponseHandler handler;
    public static HttpClient instance;
    public static ExecutorService executor;

    public HttpClient() {
        handler = new ResponseHandler();
        // Core size zero with an unbounded deque means ThreadPoolExecutor never grows past one
        // thread. Requests therefore run one at a time in submission order, and the thread exits
        // after 60 idle seconds.
        executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new LinkedBlockingDeque());
    }

    public static class ResponseHandler extends Handler {

        public ResponseHandler() {
            // Binding to the main looper makes every callback in handleMessage run on the UI
            // thread.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // doRequest always sets obj to a ResponsBean.
            ResponsBean bean = (ResponsBean) msg.obj;
            switch (msg.what) {
                // Success path: the callback receives the whole bean and decides from its code.
                case 1:
                    ResponseCallback callback = bean.mCallback;
                    if (callback != null) {
                        callback.onResponse(bean);
                    }

                    break;
                // Covers non-200 responses and IOExceptions alike. The callback only gets the
                // fixed "-1" code; the stored exception and error body are not passed on.
                case 2:
                    ResponseCallback errorCallback = bean.mCallback;
                    if (errorCallback != null) {
                        errorCallback.onError("-1", "连接失败");
                    }
                    break;
            }
        }
    }

    public final void execute(Runnable runnable) {
        if (executor != null) {
            executor.execute(runnable);
        }
    }

    public static HttpClient getInstance() {
        // Lazily creates the single instance. The second check inside the lock stops two threads
        // that both saw null from each creating one.
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }


    /**
     * For GET, joins non-null entries as key=value with "&", unencoded, in map iteration order:
     * {a=1, b=null, c=x} gives "a=1&c=x". Any other method yields a JSON object string. A null map
     * yields "" for both.
     */
    public static String buildQuery(Map<String, Object> params, String method) throws JSONException {
        StringBuilder param = new StringBuilder();
        if (params != null) {
            if ("GET".equals(method)) {
                for (String key : params.keySet()) {
                    Object value = params.get(key);
                    if (value == null)
                        continue;
                    param.append(String.format("%s=%s", key, value));
                    param.append("&");
                }
                String query = param.toString();
                // Trims the separator left after the last pair.
                if (!TextUtils.isEmpty(query) && query.endsWith("&")) {
                    query = query.substring(0, query.length() - 1);
                }
                return query;
            } else {
                JSONObject jsonObject = new JSONObject();
                for (String key : params.keySet()) {
                    Object value = params.get(key);
                    if (value == null)
                        continue;
                    jsonObject.put(key, value);
                }
                param.append(jsonObject.toString());
            }
        }
        return param.toString();
    }


    public static void get(String baseurl, String path, Map<String, Object> query, ResponseCallback callback) {

        try {
            String param = buildQuery(query, "GET");
            request(baseurl, path, "GET", param, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    public static void getAsync(String url){
        // Fire-and-forget: the full URL is the base, with no path, parameters or callback.
        getInstance().execute(() -> getInstance().doRequest(url,"","GET",null,null));
    }

    public static void getWithDefaultHost(String path, Map<String, Object> query, ResponseCallback callback) {
        // An empty serverUrl fails at once on the caller's thread, so callback must not be null
        // here.
        if (!TextUtils.isEmpty(ApiConfig.serverUrl)) {
            get(ApiConfig.serverUrl, path, query, callback);
        } else {
            callback.onError("", "");
        }
    }

    public static void request(String baseurl, String path, String method, String param, ResponseCallback callback) {
        HttpClient httpClient = getInstance();
        httpClient.execute(() -> httpClient.doRequest(baseurl, path, method, param, callback));
    }

    public static void post(String baseurl, String path, Map<String, Object> query, ResponseCallback callback) {
        try {
            String param = buildQuery(query, "POST");
            request(baseurl, path, "POST", param, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public static void postWithDefaultHost(String path,Map<String, Object> body,ResponseCallback callback) {
        // No serverUrl check here. An empty one reaches doRequest, which reports "-999".
        post(ApiConfig.serverUrl, path, body, callback);
    }

    public final void doRequest(String baseurl, String path, String method, String param, ResponseCallback callback) {
        // This error is reported directly on the pool thread, not through the main-thread handler.
        if (TextUtils.isEmpty(baseurl)) {
            if (callback != null) {
                callback.onError("-999", "baseurl为空");
            }
            return;
        }
        // Collects method, URL, code and body into one debug log entry.
        StringBuilder requestStr = new StringBuilder("开始请求\n");
        requestStr.append("请求参数:" + param);
        requestStr.append("\n");
        ResponsBean bean = new ResponsBean();
        bean.mCallback = callback;
        HttpURLConnection urlConnection = null;
        Message msg = Message.obtain();
        try {
            StringBuilder url = new StringBuilder(baseurl);
            if (!TextUtils.isEmpty(path)) {
                url.append(path);
            }
            if ("GET".equals(method) && !TextUtils.isEmpty(param)) {
                url.append("?");
                url.append(param);
            }
            requestStr.append("请求方法:" + method);
            requestStr.append("\n");
            requestStr.append("请求url:" + url.toString());
            requestStr.append("\n");
            urlConnection = openConnection(url.toString(),method, param);
            int code = urlConnection.getResponseCode();
            requestStr.append("返回code:" + code);
            requestStr.append("\n");
            // Only exactly 200 counts as success; any other code takes the failure path.
            if (code == 200) {
                handleSuccess(requestStr, bean, msg, urlConnection, url);
            } else {
                InputStream errorStream = urlConnection.getErrorStream();
                // readStream returns null when reading fails, including when there is no error
                // stream.
                String errorMsg = readStream(errorStream);
                msg.what = 2;
                requestStr.append("请求失败:" + errorMsg);
                requestStr.append("\n");
            }
            DebugLog.debugWithTag("HttpUtils", requestStr.toString());
            // what was set to 1 by handleSuccess or to 2 above; the bean is sent exactly once per
            // request.
            msg.obj = bean;
            handler.sendMessage(msg);
        } catch (IOException e) {
            // Timeouts and connect failures land here too; the exception is stored in the bean.
            msg.what = 2;
            bean.mException = e;
            msg.obj = bean;
            handler.sendMessage(msg);
            DebugLog.error("22-" + e.getMessage());
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    public final void handleSuccess(StringBuilder requestStr, ResponsBean bean, Message msg,
                                    HttpURLConnection urlConnection, StringBuilder url) throws IOException {
        requestStr.append("请求成功:");
        requestStr.append("\n");
        InputStream is = new BufferedInputStream(urlConnection.getInputStream());
        String result = readStream(is);
        requestStr.append("响应结果:" + result);
        requestStr.append("\n");
        // A non-empty body without "!DOCTYPE" that starts with "{" or "[" is parsed as JSON. A
        // body containing "!DOCTYPE" is treated as HTML. Anything else, including a null or empty
        // body, is stored raw.
        boolean json = !TextUtils.isEmpty(result) && !result.contains("!DOCTYPE") && (result.startsWith("{") || result.startsWith("["));
        boolean html = !TextUtils.isEmpty(result) && result.contains("!DOCTYPE");
        if (json) {
            parseJson(result, bean);
        } else if (html) {
            // The request URL, not the HTML body, is stored; ResponseCallback routes a non-empty
            // responsStr to onRawResponse.
            bean.responsStr = url.toString();
        } else {
            fillBean(result, bean);
        }
        msg.what = 1;
    }

    public final void fillBean(String result, ResponsBean responsBean) {
        // Plain text counts as success with code "0". A null body therefore reaches
        // onSuccess(null).
        responsBean.code = "0";
        responsBean.data = result;
    }

    public final void parseJson(String result, ResponsBean responsBean) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getString throws if "code" or "data" is missing, and a body starting with "[" fails
            // at the constructor. Fields are assigned only after every read succeeds, so either
            // failure leaves code unset and ResponseCallback calls no hook.
            String code = jsonObject.getString("code");
            String errorMsg = "";
            String data = "";

            // "desc" is preferred over "msg".
            if (!jsonObject.isNull("desc")) {
                errorMsg = jsonObject.getString("desc");
            } else if (!jsonObject.isNull("msg")) {
                errorMsg = jsonObject.getString("msg");
            }

            data = jsonObject.getString("data");

            responsBean.code = code;
            responsBean.desc = errorMsg;
            responsBean.data = data;

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final HttpURLConnection openConnection(String spec,String method, String body) throws IOException {
        URL url = new URL(spec);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Connect and read each time out after 3 seconds and surface as an IOException in
        // doRequest.
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(3000);
        connection.setUseCaches(false);
        if("POST".equals(method)){
            // Output must be enabled before connect() for the POST body to be writable.
            connection.setDoOutput(true);
        }
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        connection.connect();
        if (TextUtils.equals("POST",method)) {
            // Written with the default charset; closing the writer finishes the body before
            // doRequest reads the response code.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream()));
            writer.write(body);
            writer.flush();
            writer.close();
        }
        return connection;
    }

    /**
     * Copies the stream in 1 KB chunks and decodes it with the default charset. Any exception,
     * such as a null stream, yields null.
     */
    public final String readStream(InputStream is) {

        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length = 0;
            while ((length = is.read(buffer)) != -1) {
                bos.write(buffer, 0, length);
            }
            bos.close();
            is.close();
            byte[] data = bos.toByteArray();
            return new String(data);
        } catch (Exception e) {
            Log.e("HttpUtils", e.toString());
        }
        return null;
    }

}
