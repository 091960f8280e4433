package app.walk.api;

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.home.bean.ReadStateBean;
import com.dorrivik.guagua.home.bean.StatusBean;
import com.dorrivik.guagua.home.bean.SyncChargeBean;

import app.network.base.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every endpoint is a form-encoded POST resolved against the Retrofit base URL, with its payload
 * wrapped in BaseResponse.
 */
public interface WalkService {
    /**
     * 同步充电信息
     */
    @FormUrlEncoded
    @POST("v1/charging/sync")
    Observable<BaseResponse<SyncChargeBean>> syncCharge(@Field("status") String status,
                                                        @Field("time") String time,
                                                        @Field("percentage") String percentage);

    @FormUrlEncoded
    @POST("v1/timer/reportEggAward")
    Observable<BaseResponse<ReadStateBean>> reportEggAward(@Field("deviceToken") String deviceToken);

    /**
     * The token travels in a form field named abc.
     */
    @FormUrlEncoded
    @POST("v1/achievement/getStatus")
    Observable<BaseResponse<StatusBean>> getAchievementStatus(
            @Field("abc") String token);

    /**
     * length and type are sent as strings, so callers do the formatting.
     */
    @FormUrlEncoded
    @POST("v1/account/updateWatching")
    Observable<BaseResponse<Object>> updateWatching(
            @Field("length") String length, @Field("type") String type);

    /**
     * A null coinId is left out of the form body by Retrofit.
     */
    @FormUrlEncoded
    @POST("v1/timer/collectCoin")
    Observable<BaseResponse<CoinCollectionResultBean>> collectCoin(
            @Field("coinId") Long coinId
    );

    @FormUrlEncoded
    @POST("v1/timer/report")
    Observable<BaseResponse<ReadStateBean>> report(@Field("deviceToken") String deviceToken);

    @FormUrlEncoded
    @POST("v1/timer/readState")
    Observable<BaseResponse<ReadStateBean>> readState(@Field("deviceToken") String deviceToken);
}
