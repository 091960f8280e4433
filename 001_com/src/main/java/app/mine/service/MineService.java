package app.mine.service;

import com.dorrivik.guagua.gold.api.bean.FixedCoinCollectionResultBean;
import com.dorrivik.guagua.mine.api.bean.AllFixedTimeCoinBean;
import com.dorrivik.guagua.mine.api.bean.BalanceBean;
import com.dorrivik.guagua.mine.api.bean.BodyDataBean;
import com.dorrivik.guagua.mine.api.bean.FixedTimeCoinBean;
import com.dorrivik.guagua.mine.api.bean.HistoryStepBean;
import com.dorrivik.guagua.mine.api.bean.MyInfoBean;
import com.dorrivik.guagua.mine.api.bean.UpdateBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.network.base.response.BaseResponse;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @Description 我的
 */
public interface MineService {

    /**
     * 软件升级
     */
    @FormUrlEncoded
    @POST("v1/system/checkUpdate")
    Observable<BaseResponse<UpdateBean>> checkUpdate(@Field("current") String current);

    /**
     * 获取个人信息
     */
    @FormUrlEncoded
    @POST("v1/account/getInfo")
    Observable<BaseResponse<MyInfoBean>> getMyInfo(@Field("placeholder") String placeholder);

    /**
     * 账户余额
     */
    @FormUrlEncoded
    @POST("v1/account/getBalance")
    Observable<BaseResponse<BalanceBean>> getBalance(@Field("placeholder") String placeholder);

    /**
     * 历史走过步数
     */
    @FormUrlEncoded
    @POST("v1/walking/getHistoricSteps")
    Observable<BaseResponse<HistoryStepBean>> getHistoricSteps(@Field("abc") String abc,
                                                      @Field("pageNum") int pageNum,
                                                      @Field("pageSize") int pageSize);

    /**
     * 获取定时领取的金币
     */
    @FormUrlEncoded
    @POST("v1/account/getFixedTimeCoins")
    Observable<BaseResponse<AllFixedTimeCoinBean>> getFixedTimeCoins(@Field("placeholder") String placeholder);

    /**
     * 领取定时金币
     */
    @FormUrlEncoded
    @POST("v1/account/collectCoins/fixedTime")
    Observable<BaseResponse<FixedCoinCollectionResultBean>> collectFixedTimeCoin(@Field("coinId") Long coinId);

    /**
     * 获取小视频定时领取的金币详情列表
     */
    @FormUrlEncoded
    @POST("v1/account/getSmallVideoFixedCoin")
    Observable<BaseResponse<List<FixedTimeCoinBean>>> getSmallVideoFixedCoin(@Field("placeholder") String placeholder);

    /**
     * 获取基础数据
     */
    @FormUrlEncoded
    @POST("v1/account/getBodyData")
    Observable<BaseResponse<BodyDataBean>> getBodyData(@Field("placeholder") String placeholder);

    /**
     * 更新基础数据
     */
    @FormUrlEncoded
    @POST("v1/account/updateBodyData")
    Observable<BaseResponse<BodyDataBean>> updateBodyData(@FieldMap Map<String, Object> params);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("v1/account/logout")
    Observable<BaseResponse<Void>> logout(@FieldMap Map<String, Object> params);

    /**
     * 开启提醒
     */
    @FormUrlEncoded
    @POST(" v1/quests/completeOpeningReminder")
    Observable<BaseResponse<Void>> completeOpeningReminder(@Field("abc") String abc);

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST("v1/system/feedback")
    Observable<BaseResponse<Void>> feedback(@Field("content") String content,
                                   @Field("picture") String picture);
    

}
