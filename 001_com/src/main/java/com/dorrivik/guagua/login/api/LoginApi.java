/*
 * Lazily created singleton that reaches two servers through the same LoginService interface:
 * service uses ApiBase's Retrofit for the app server, and wechat uses a copy whose client sends
 * every request to WeChat's host. App-server calls subscribe the caller's observer through
 * apiSubscribe. The WeChat steps instead return Observables for the caller to chain, and their
 * types fit one order: getWechatToken, then getWechatUserInfo with its result, then
 * loginWithWechat with the user's fields.
 */
package com.dorrivik.guagua.login.api;

import com.dorrivik.guagua.login.api.bean.ConfigsBean;
import com.dorrivik.guagua.login.api.bean.LoginDataBean;
import com.dorrivik.guagua.login.api.bean.TotalGuideDataBean;
import com.dorrivik.guagua.login.api.bean.WechatTokenInfo;
import com.dorrivik.guagua.login.api.bean.WechatUserInfo;

import app.login.presenter.LoginService;
import app.network.base.ApiBase;
import app.network.base.response.BaseResponse;
import app.network.config.NetworkConfig;
import app.util.UserSession;
import io.reactivex.Observable;
import io.reactivex.Observer;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Account and settings calls on the app server. No push SDK runs here, so umDeviceToken is sent empty.
 */
public class LoginApi extends ApiBase {
    private static volatile LoginApi instance;
    private final LoginService service = getRetrofit().create(LoginService.class);
    /** WeChat's sign-in API, at the wechat.api.base.url setting (default WeChat's own host). */
    private static final HttpUrl WECHAT = HttpUrl.get(System.getProperty("wechat.api.base.url", "https://api.weixin.qq.com/"));
    /**
     * Keeps each request's path and query and swaps in only the scheme, host and port of WECHAT,
     * so the WeChat paths work on the shared base URL. The client is new, so this interceptor is
     * all it carries; a property that is not a valid URL makes HttpUrl.get throw when the class
     * loads.
     */
    private final LoginService wechat = getRetrofit().newBuilder().client(new OkHttpClient.Builder().addInterceptor(chain -> {
        HttpUrl url = chain.request().url().newBuilder().scheme(WECHAT.scheme()).host(WECHAT.host()).port(WECHAT.port()).build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }).build()).build().create(LoginService.class);

    public static LoginApi getInstance() {
        if (instance == null) {
            synchronized (LoginApi.class) {
                if (instance == null) {
                    instance = new LoginApi();
                }
            }
        }
        return instance;
    }

    /**
     * Read anew on every call from NetworkConfig's app config, so a token set after start reaches
     * later requests.
     */
    private static String deviceToken() {
        return NetworkConfig.getAppConfig().getDeviceToken();
    }

    public void init(Observer<BaseResponse<LoginDataBean>> observer) {
        apiSubscribe(service.init(deviceToken(), ""), observer);
    }

    public void getConfigs(Observer<BaseResponse<ConfigsBean>> observer) {
        apiSubscribe(service.getConfigs(UserSession.getToken()), observer);
    }

    public void loginWithPhone(String phone, String code, boolean justBound, Observer<BaseResponse<LoginDataBean>> observer) {
        apiSubscribe(service.loginWithPhoneCode(phone, code, deviceToken(), "", justBound), observer);
    }

    public void sendSMSCode(String phone, Observer<BaseResponse<Object>> observer) {
        apiSubscribe(service.sendSms(phone), observer);
    }

    public void getGuideData(Observer<BaseResponse<TotalGuideDataBean>> observer) {
        apiSubscribe(service.getGuideTasks(UserSession.getToken()), observer);
    }

    public Observable<WechatTokenInfo> getWechatToken(String code) {
        // Returns the observable without subscribing; nothing is sent until the caller subscribes,
        // unlike the apiSubscribe calls above.
        return wechat.getWechatToken(code);
    }

    public Observable<WechatUserInfo> getWechatUserInfo(WechatTokenInfo tokenInfo) {
        return wechat.getWechatUserInfo(tokenInfo.getAccessToken(), tokenInfo.getOpenId());
    }

    public Observable<BaseResponse<LoginDataBean>> loginWithWechat(String unionId, String openId, String headImgUrl, String nickname, boolean justBound) {
        return service.loginWithWechat(unionId, openId, headImgUrl, nickname, deviceToken(), "", justBound);
    }
}
