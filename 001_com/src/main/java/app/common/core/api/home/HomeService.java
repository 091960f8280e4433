/*
 * Declares the charging screen's Retrofit calls. Each one is a form-encoded POST that returns an
 * Observable of BaseResponse, and every value travels as a string form field.
 */
package app.common.core.api.home;

import com.dorrivik.guagua.activity.bean.ChargeCoinBean;
import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.home.bean.SyncChargeBean;

import java.util.List;

import app.network.base.response.BaseResponse;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The charging screen's calls: bubbles, and the bonus exchange.
 */
public interface HomeService {
    @FormUrlEncoded
    @POST("v1/charging/collectBubble")
    Observable<BaseResponse<CoinCollectionResultBean>> collectChargeBubble(@Field("coinId") String coinId);

    @FormUrlEncoded
    @POST("v1/charging/bubbles")
    Observable<BaseResponse<List<ChargeCoinBean>>> getChargeBubble(@Field("placeholder") String placeholder);

    @FormUrlEncoded
    @POST("v1/charging/exchange")
    Observable<BaseResponse<CoinCollectionResultBean>> getBonus(@Field("bonuses") String bonuses);

    @FormUrlEncoded
    @POST("v1/charging/exchangeInfo")
    Observable<BaseResponse<SyncChargeBean>> getSyncCharge(@Field("vip") String vip, @Field("timeStamp") String timeStamp,
                                                          @Field("gradeType") String gradeType);
}
