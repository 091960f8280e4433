/*
 * Retrofit interface for the earning and quest endpoints. Each method is a form-encoded POST
 * returning an RxJava Observable of BaseResponse, wrapping a result bean, a list of TaskInfo, or
 * Void where only success or failure matters. Retrofit rejects a form-encoded method with no
 * @Field, so every method sends at least one field. Most send a single String named abc;
 * getExBalance sends its parameter as xxx, and collectQuestCoin, collectPrerogativeCoin and
 * completeQuest also send source or coinId values.
 */
package app.quest.service;

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.mine.api.bean.ExBalanceBean;
import com.dorrivik.guagua.money.bean.ShareBean;
import com.dorrivik.guagua.money.bean.SignInfo;
import com.dorrivik.guagua.money.bean.TaskInfo;

import io.reactivex.Observable;

import java.util.List;

import app.network.base.response.BaseResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @Description 赚钱
 */
public interface QuestService {

    /**
     * 获取小号余额
     */
    @FormUrlEncoded
    @POST("v1/account/exBalance")
    Observable<BaseResponse<ExBalanceBean>> getExBalance(@Field("xxx") String abc);

    /**
     * 领取任务金币
     */
    @FormUrlEncoded
    @POST(" v1/quests/collectQuestCoin")
    Observable<BaseResponse<CoinCollectionResultBean>> collectQuestCoin(@Field("abc") String abc, @Field("source") int source);

    /**
     * 完成红包任务
     */
    @FormUrlEncoded
    @POST("v1/quests/completeRedPack")
    Observable<BaseResponse<Void>> completeRedPack(@Field("abc") String abc);

    /**
     * 获取全部任务信息
     */
    @FormUrlEncoded
    @POST("v1/quests/getAll")
    Observable<BaseResponse<List<TaskInfo>>> getAllTasks(@Field("abc") String abc);

    /**
     * 领取特权金币
     */
    @FormUrlEncoded
    @POST("v1/quests/collectPrerogativeCoin")
    Observable<BaseResponse<CoinCollectionResultBean>> collectPrerogativeCoin(@Field("coinId") String coinId);

    /**
     * 完成分享任务
     */
    @FormUrlEncoded
    @POST(" v1/quests/completeSharing")
    Observable<BaseResponse<Void>> completeSharing(@Field("abc") String abc);

    // =====================================赚钱==========================================

    @FormUrlEncoded
    @POST("v1/walking/getShareData")
    Observable<BaseResponse<ShareBean>> getShareData(@Field("abc") String abc);

    /**
     * Calls typed on CoinCollectionResultBean return a coin result; these are sign-in, watching,
     * daily weather, completeDailyAqi, multiple-sign and the two collect calls. The Void-typed
     * complete calls only report success or failure.
     */
    @FormUrlEncoded
    @POST("v1/quests/signIn")
    Observable<BaseResponse<CoinCollectionResultBean>> signIn(@Field("abc") String abc);

    /**
     * Returns SignInfo rather than a coin result, so a caller reads sign state here before or
     * after calling signIn.
     */
    @FormUrlEncoded
    @POST("v1/quests/getSignInfo")
    Observable<BaseResponse<SignInfo>> getSignInfo(@Field("abc") String abc);

    @FormUrlEncoded
    @POST(" v1/quests/completeWatching")
    Observable<BaseResponse<CoinCollectionResultBean>> completeWatching(@Field("abc") String abc);

    @FormUrlEncoded
    @POST("v1/quests/completeTreasureHunting")
    Observable<BaseResponse<Void>> completeTreasureHunting(@Field("abc") String abc);

    /**
     * MineService declares the same path, field and return type for completeOpeningReminder, so a
     * change to this endpoint needs both interfaces kept in step.
     */
    @FormUrlEncoded
    @POST(" v1/quests/completeOpeningReminder")
    Observable<BaseResponse<Void>> completeOpeningReminder(@Field("abc") String abc);

    @FormUrlEncoded
    @POST("v1/quests/completeNotification")
    Observable<BaseResponse<Void>> completeNotification(@Field("abc") String abc);

    @FormUrlEncoded
    @POST(" v1/quests/completeDailyWeather")
    Observable<BaseResponse<CoinCollectionResultBean>> completeDailyWeather(@Field("abc") String abc);

    @FormUrlEncoded
    @POST(" v1/quests/completeDailyAqi")
    Observable<BaseResponse<CoinCollectionResultBean>> completeDailyAqi(@Field("abc") String abc);

    /**
     * Sends only the abc field; unlike collectPrerogativeCoin, it carries no coinId to pick which
     * coin is collected.
     */
    @FormUrlEncoded
    @POST("v1/quests/collectMultipleSignCoin")
    Observable<BaseResponse<CoinCollectionResultBean>> collectMultipleSignCoin(@Field("abc") String abc);

    /**
     * Unlike collectQuestCoin, which sends source as an int alongside abc, this call sends source
     * as a String and sends no abc field.
     */
    @FormUrlEncoded
    @POST("v1/quests/completeQuest")
    Observable<BaseResponse<Void>> completeQuest(@Field("source") String source);

}
