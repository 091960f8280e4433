/*
 * Lazily creates one instance under a synchronized getInstance; its Service is built by
 * BrowserApiBase's service creator, and getSites passes the sites call to apiSubscribe with the
 * caller's observer.
 */
package com.dorrivik.guagua.utils.browser;

import java.util.List;

import app.network.base.BrowserApiBase;
import app.network.base.response.BaseResponse;
import io.reactivex.Observable;
import io.reactivex.Observer;
import retrofit2.http.GET;

/**
 * The browser tab's calls on the browser server.
 */
public class BrowserApi extends BrowserApiBase {

    interface Service {
        /**
         * A relative path, so Retrofit resolves it against the base url.
         */
        @GET("v1/browser/sites")
        Observable<BaseResponse<List<SiteBean>>> sites();
    }

    private static BrowserApi instance;
    private final Service service = getServiceCreator().createService(Service.class);

    public static synchronized BrowserApi getInstance() {
        if (instance == null) {
            instance = new BrowserApi();
        }
        return instance;
    }

    public void getSites(Observer<BaseResponse<List<SiteBean>>> observer) {
        apiSubscribe(service.sites(), observer);
    }
}
