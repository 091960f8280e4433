/*
 * Wraps a Retrofit-generated QuestService for daily tasks, sign-in, coin collection, game balance
 * and share data. One lazily created instance is shared through getInstance. Each method builds
 * one service call and hands it, with the caller's observer, to ApiBase's apiSubscribe or
 * limitedApiSub, so results reach callers only through that observer. Every limitedApiSub call
 * passes a key string equal to its method's name, and most requests send a fixed string argument
 * in place of caller input.
 */
package com.dorrivik.guagua.money.api;

import app.quest.service.QuestService;
import app.network.base.ApiBase;
import app.network.base.response.BaseResponse;

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.mine.api.bean.ExBalanceBean;
import com.dorrivik.guagua.money.bean.ShareBean;
import com.dorrivik.guagua.money.bean.SignInfo;
import com.dorrivik.guagua.money.bean.TaskInfo;

import io.reactivex.Observer;

import java.util.List;

/**
 * 关于日常任务
 */
public class MakeMoneyApi extends ApiBase {
  /**
   * Assigned only in the private constructor, so it is set once per instance.
   */
  private QuestService mMoneyService;

  /**
   * volatile makes the fully built instance visible to other threads once it is assigned, which
   * the unlocked first check in getInstance relies on.
   */
  private static volatile MakeMoneyApi instance = null;

  private MakeMoneyApi() {
    mMoneyService = getRetrofit().create(QuestService.class);
  }

  /**
   * The first check skips the lock once the instance exists. The second check, inside the lock,
   * stops two threads that both saw null from each building an instance.
   */
  public static MakeMoneyApi getInstance() {
    if (instance == null) {
      synchronized (MakeMoneyApi.class) {
        if (instance == null) {
          instance = new MakeMoneyApi();
        }
      }
    }
    return instance;
  }

  /**
   * 获取全部任务列表
   */
  public void getAllTask(Observer<BaseResponse<List<TaskInfo>>> observer) {
    apiSubscribe(mMoneyService.getAllTasks(""), observer);
  }

  /**
   * 完成任务
   */
  public void completeQuest(String id, Observer<BaseResponse<Void>> observer) {
    limitedApiSub(mMoneyService.completeQuest(id), observer, "completeQuest");
  }

  /**
   * 收集任务金币
   */

  public void getCllectQuestCoin(int isChecked, Observer<BaseResponse<CoinCollectionResultBean>> observer) {
    // isChecked is passed through unchanged as the second argument, next to a fixed empty string.
    limitedApiSub(mMoneyService.collectQuestCoin("", isChecked), observer, "getCllectQuestCoin");
  }

  /**
   * 领取签到金币
   */
  public void getSignIn(Observer<BaseResponse<CoinCollectionResultBean>> observer) {
    limitedApiSub(mMoneyService.signIn(""), observer, "getSignIn");
  }

  /**
   * 签到倍数收集
   */
  public void collectMultipleSignCoin(Observer<BaseResponse<CoinCollectionResultBean>> observer) {
    limitedApiSub(mMoneyService.collectMultipleSignCoin(""), observer, "collectMultipleSignCoin");
  }

  /**
   * 签到进度
   */
  public void getSignInfo(Observer<BaseResponse<SignInfo>> observer) {
    apiSubscribe(mMoneyService.getSignInfo(""), observer);
  }

  /**
   * 领取特权金币
   */
  public void collectPrerogativeCoin(String commodityId, Observer<BaseResponse<CoinCollectionResultBean>> observer) {
    limitedApiSub(mMoneyService.collectPrerogativeCoin(commodityId), observer, "collectPrerogativeCoin");

  }

  /**
   * 完成开启提醒
   */
  public void getCompleteOpeningReminder(Observer<BaseResponse<Void>> observer) {
    // Uses the same key string as MineApi.getCompleteOpeningReminder but sends its request through
    // QuestService instead of MineService.
    limitedApiSub(mMoneyService.completeOpeningReminder(""), observer, "getCompleteOpeningReminder");
  }

  /**
   * 完成分享
   */
  public void getCompleteSharing(Observer<BaseResponse<Void>> observer) {
    limitedApiSub(mMoneyService.completeSharing(""), observer, "getCompleteSharing");
  }

  /**
   * 消息推送
   */
  public void completeNotification(Observer<BaseResponse<Void>> observer) {
    limitedApiSub(mMoneyService.completeNotification(""), observer, "completeNotification");
  }

  /**
   * 视频金币收取
   */
  public void getCompleteWatching(Observer<BaseResponse<CoinCollectionResultBean>> observer) {
    limitedApiSub(mMoneyService.completeWatching(""), observer, "getCompleteWatching");
  }

  /**
   * 天气领取金币
   */
  public void completeDailyWeather(Observer<BaseResponse<CoinCollectionResultBean>> observer) {
    // Unlike most coin-collecting calls here, this and completeDailyAqi go through apiSubscribe
    // with no key.
    apiSubscribe(mMoneyService.completeDailyWeather("xxx"), observer);
  }

  /**
   * 空气领取金币
   */
  public void completeDailyAqi(Observer<BaseResponse<CoinCollectionResultBean>> observer) {
    apiSubscribe(mMoneyService.completeDailyAqi("xxx"), observer);
  }

  /**
   * 完成红包任务
   */
  public void completeRedPackage(Observer<BaseResponse<Void>> observer) {
    limitedApiSub(mMoneyService.completeRedPack(""), observer, "completeRedPackage");
  }

  /**
   * 完成寻宝任务
   */
  public void completeTreasureHunting(Observer<BaseResponse<Void>> observer) {
    limitedApiSub(mMoneyService.completeTreasureHunting(""), observer, "completeTreasureHunting");
  }

  /**
   * 获取游戏余额
   */
  public void getGameBalance(Observer<BaseResponse<ExBalanceBean>> observer) {
    apiSubscribe(mMoneyService.getExBalance("xxx"), observer);
  }

  /**
   * 获取分享数据
   */
  public void getShareData(Observer<BaseResponse<ShareBean>> observer) {
    apiSubscribe(mMoneyService.getShareData(""), observer);
  }
}
