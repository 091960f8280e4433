/*
 * Gson target for one API ad. fromJson builds a new Gson on every call, and AdManager.ApiAd fills
 * the touch and time fields before it passes the bean, with impTrack or clkTrack, to the reporter.
 */
package vallavel.com.novel.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * An ad material of the reader page with its tracking URLs. touchX, touchY and clickTimes are
 * filled on the client when the ad is touched.
 */
public class WyAdBean {
    public List<String> impTrack;
    public List<String> clkTrack;
    public List<String> dpTrackers;
    public int adShowType;
    public int width;
    public int height;
    public String deepLink;
    public String touchX;
    public String touchY;
    public String clickTimes;

    public static WyAdBean fromJson(String json) {
        return new Gson().fromJson(json, WyAdBean.class);
    }
}
