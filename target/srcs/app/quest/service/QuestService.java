package app.quest.service;

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.mine.api.bean.ExBalanceBean;
import com.dorrivik.guagua.money.bean.ShareBean;
import com.dorrivik.guagua.money.bean.SignInfo;
import com.dorrivik.guagua.money.bean.TaskInfo;

import f.a.l;

import java.util.List;

import app.client.network.response.BaseResponse;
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
    l<BaseResponse<ExBalanceBean>> getExBalance(@Field("xxx") String abc);

    /**
     * 领取任务金币
     */
    @FormUrlEncoded
    @POST(" v1/quests/collectQuestCoin")
    l<BaseResponse<CoinCollectionResultBean>> collectQuestCoin(@Field("abc") String abc, @Field("source") int i);

    /**
     * 完成红包任务
     */
    @FormUrlEncoded
    @POST("v1/quests/completeRedPack")
    l<BaseResponse<Void>> completeRedPack(@Field("abc") String abc);

    /**
     * 获取全部任务信息
     */
    @FormUrlEncoded
    @POST("v1/quests/getAll")
    l<BaseResponse<List<TaskInfo>>> getAllTasks(@Field("abc") String abc);

    /**
     * 领取特权金币
     */
    @FormUrlEncoded
    @POST("v1/quests/collectPrerogativeCoin")
    l<BaseResponse<CoinCollectionResultBean>> collectPrerogativeCoin(@Field("coinId") String abc);

    /**
     * 完成分享任务
     */
    @FormUrlEncoded
    @POST(" v1/quests/completeSharing")
    l<BaseResponse<Void>> completeSharing(@Field("abc") String abc);

    // =====================================赚钱==========================================

    @FormUrlEncoded
    @POST("v1/walking/getShareData")
    l<BaseResponse<ShareBean>> getShareData(@Field("abc") String abc);

    @FormUrlEncoded
    @POST("v1/quests/signIn")
    l<BaseResponse<CoinCollectionResultBean>> signIn(@Field("abc") String abc);

    @FormUrlEncoded
    @POST("v1/quests/getSignInfo")
    l<BaseResponse<SignInfo>> getSignInfo(@Field("abc") String abc);

    /**
     * Like completeDailyWeather and completeDailyAqi, this returns a CoinCollectionResultBean.
     * completeTreasureHunting, completeOpeningReminder and completeNotification return Void, so
     * callers get no result from them.
     */
    @FormUrlEncoded
    @POST(" v1/quests/completeWatching")
    l<BaseResponse<CoinCollectionResultBean>> completeWatching(@Field("abc") String abc);

    @FormUrlEncoded
    @POST("v1/quests/completeTreasureHunting")
    l<BaseResponse<Void>> completeTreasureHunting(@Field("abc") String abc);

    /**
     * This uses the same path and field as MineService.completeOpeningReminder, so a change to one
     * should be made to both.
     */
    @FormUrlEncoded
    @POST(" v1/quests/completeOpeningReminder")
    l<BaseResponse<Void>> completeOpeningReminder(@Field("abc") String abc);

    @FormUrlEncoded
    @POST("v1/quests/completeNotification")
    l<BaseResponse<Void>> completeNotification(@Field("abc") String abc);

    @FormUrlEncoded
    @POST(" v1/quests/completeDailyWeather")
    l<BaseResponse<CoinCollectionResultBean>> completeDailyWeather(@Field("abc") String abc);

    @FormUrlEncoded
    @POST(" v1/quests/completeDailyAqi")
    l<BaseResponse<CoinCollectionResultBean>> completeDailyAqi(@Field("abc") String abc);

    @FormUrlEncoded
    @POST("v1/quests/collectMultipleSignCoin")
    l<BaseResponse<CoinCollectionResultBean>> collectMultipleSignCoin(@Field("abc") String abc);

    /**
     * This is the only call here that sends source alone, as a String, while collectQuestCoin
     * sends source as an int.
     */
    @FormUrlEncoded
    @POST("v1/quests/completeQuest")
    l<BaseResponse<Void>> completeQuest(@Field("source") String source);

}
