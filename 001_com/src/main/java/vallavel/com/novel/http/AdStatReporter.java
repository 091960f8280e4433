/*
 * Turns an ad's JSON description into ad-log parameters and sends them as a GET to the log path on
 * the configured server. parseAdLogParams reads four fields through Gson, and sendLog adds the
 * event type before sending.
 */
package vallavel.com.novel.http;

import android.text.TextUtils;

import com.google.gson.Gson;

import vallavel.com.novel.bean.AdBean;

import java.util.Map;

public class AdStatReporter {

    public static Map<String, Object> parseAdLogParams(String infoJson) {
        int positionValue = 0;
        int adFrom = 0;
        String advertId = "";
        String placeId = "";
        // With empty JSON the defaults stand: zero position and source, and empty ids.
        if (!TextUtils.isEmpty(infoJson)) {
            AdBean adBean = new Gson().fromJson(infoJson, AdBean.class);
            positionValue = adBean.positionValue;
            adFrom = adBean.adFrom;
            advertId = adBean.advertId;
            placeId = adBean.placeId;
        }

        return RequestParams.buildAdLogParams(placeId, positionValue, adFrom, advertId);
    }

    public static void sendLog(String infoJson, String eventType) {
        if (TextUtils.isEmpty(infoJson)) return;

        Map<String, Object> adLogParams = parseAdLogParams(infoJson);
        // Added after the builder returns, beside its six keys.
        adLogParams.put("logType", eventType);
        HttpClient.getWithDefaultHost(ApiConfig.saLogPath, adLogParams, new ResponseCallback());
    }
}
