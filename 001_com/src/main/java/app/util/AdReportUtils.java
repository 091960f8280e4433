/*
 * Sends an ad reward report through a Retrofit AdVideoApi that is created once from ApiBase's
 * Retrofit. The call is fire-and-forget: the observer ignores both the reply and any failure.
 */
package app.util;

import app.ad.api.AdVideoApi;
import app.network.base.ApiBase;
import app.network.base.observer.ApiObserver;
import app.network.base.response.BaseResponse;

/**
 * Reports an earned ad reward to the app server (v1/stat/ad/video): placement, ad network type
 * and ad code. The reply is not used.
 */
public class AdReportUtils {
    private static final ApiBase API_BASE = new ApiBase();
    /**
     * Both statics are built when the class is first used, so ApiBase's Retrofit must be ready by
     * then.
     */
    private static final AdVideoApi API = ApiBase.getRetrofit().create(AdVideoApi.class);

    public static void report(String pos, int type, String code) {
        // The null presenter and the empty onNext, together with ApiObserver's no-op onFailure,
        // mean a failed report goes unnoticed.
        API_BASE.apiSubscribe(API.reportVideoAd(pos, type, code), new ApiObserver<BaseResponse<Object>>(null) {
            @Override
            public void onNext(BaseResponse<Object> response) {
            }
        });
    }
}
