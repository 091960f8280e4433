package app.login.presenter;

import com.dorrivik.guagua.login.api.bean.AdBean;
import com.dorrivik.guagua.login.api.bean.ConfigsBean;
import com.dorrivik.guagua.login.api.bean.LoginDataBean;
import com.dorrivik.guagua.login.api.bean.TotalGuideDataBean;
import com.dorrivik.guagua.login.api.bean.WechatTokenInfo;
import com.dorrivik.guagua.login.api.bean.WechatUserInfo;

import app.network.base.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登录相关的接口
 */
public interface LoginService {
    /**
     * Both deviceToken and umDeviceToken are sent on account init and on every login.
     */
    @FormUrlEncoded
    @POST("v1/account/init")
    Observable<BaseResponse<LoginDataBean>> init(@Field("deviceToken") String deviceToken,
                                                 @Field("umDeviceToken") String umDeviceToken);

    /**
     * getConfigs, getGuideTasks and getAds all pass their key in a form field named abc.
     */
    @FormUrlEncoded
    @POST("v1/system/sc")
    Observable<BaseResponse<ConfigsBean>> getConfigs(@Field("abc") String token);

    @FormUrlEncoded
    @POST("v1/account/code/sms")
    Observable<BaseResponse<Object>> sendSms(@Field("phone") String phone);

    /**
     * justBound is a boolean form field, which Retrofit writes as true or false.
     */
    @FormUrlEncoded
    @POST("v1/account/login/phone")
    Observable<BaseResponse<LoginDataBean>> loginWithPhoneCode(@Field("phone") String phone,
                                                               @Field("code") String code,
                                                               @Field("deviceToken") String deviceToken,
                                                               @Field("umDeviceToken") String umDeviceToken,
                                                               @Field("justBound") boolean justBound);

    /**
     * The picture parameter is sent as the avatar field, so the Java and server names differ.
     */
    @FormUrlEncoded
    @POST("v1/account/login/wechat")
    Observable<BaseResponse<LoginDataBean>> loginWithWechat(@Field("unionId") String unionId,
                                                            @Field("openId") String openId,
                                                            @Field("avatar") String picture,
                                                            @Field("nickname") String nickname,
                                                            @Field("deviceToken") String deviceToken,
                                                            @Field("umDeviceToken") String umDeviceToken,
                                                            @Field("justBound") boolean justBound
    );

    /**
     * Like getWechatUserInfo, an absolute URL overrides the Retrofit base URL, and the reply is
     * the raw WeChat object, not wrapped in BaseResponse.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&grant_type=authorization_code")
    Observable<WechatTokenInfo> getWechatToken(@Query("code") String code);

    @FormUrlEncoded
    @POST("v1/account/guideTasks")
    Observable<BaseResponse<TotalGuideDataBean>> getGuideTasks(@Field("abc") String key);

    @FormUrlEncoded
    @POST("v1/system/ac")
    Observable<BaseResponse<AdBean>> getAds(@Field("abc") String key);

    /**
     * @param accessToken access_token是网页授权接口调用凭证
     * @param openId      用户的唯一标识
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WechatUserInfo> getWechatUserInfo(@Query("access_token") String accessToken,
                                                 @Query("openid") String openId);
}
