/*
 * Lazily created single instance that builds a WalkService from ApiBase's Retrofit and sends each
 * request through ApiBase with the caller's Observer. The coin-collect and charge-sync calls go
 * through limitedApiSub with a name tag; the others go through apiSubscribe.
 */
package com.dorrivik.guagua.home.api;

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.home.bean.ReadStateBean;
import com.dorrivik.guagua.home.bean.StatusBean;
import com.dorrivik.guagua.home.bean.SyncChargeBean;

import app.network.base.ApiBase;
import app.network.base.response.BaseResponse;
import app.walk.api.WalkService;

import io.reactivex.Observer;

public class HomeApi extends ApiBase {
  /**
   * Volatile so a thread passing the unlocked null check never sees a half-built instance.
   */
  private static volatile HomeApi instance;

  private HomeApi() {
    homeService = getRetrofit().create(WalkService.class);
  }

  private WalkService homeService;

  public static HomeApi getInstance() {
    if (instance == null) {
      synchronized (HomeApi.class) {
        if (instance == null) {
          instance = new HomeApi();
        }
      }
    }
    return instance;
  }

  /**
   * Uses limitedApiSub with its own tag, unlike the plain apiSubscribe calls below.
   */
  public void collectEggCoin(Long eggId, Observer<BaseResponse<CoinCollectionResultBean>> subscriber) {
    limitedApiSub(
        homeService.collectCoin(eggId),
        subscriber,
        "collectEggCoin");
  }

  public void updateWatching(String historyId, String action, Observer<BaseResponse<Object>> subscriber) {
    apiSubscribe(homeService.updateWatching(historyId, action), subscriber);
  }

  public void getAchievementSatus(Observer<BaseResponse<StatusBean>> subscriber) {
    // This call and the next three take no caller input and send the same fixed string.
    apiSubscribe(homeService.getAchievementStatus("abc"), subscriber);
  }

  public void reportEggAward(Observer<BaseResponse<ReadStateBean>> subscriber) {
    apiSubscribe(homeService.reportEggAward("abc"), subscriber);
  }

  public void getReadState(Observer<BaseResponse<ReadStateBean>> subscriber) {
    apiSubscribe(homeService.readState("abc"), subscriber);
  }

  public void reportState(Observer<BaseResponse<ReadStateBean>> subscriber) {
    apiSubscribe(homeService.report("abc"), subscriber);
  }

  public void getSyncCharge(
      String status,
      String time,
      String percentage,
      Observer<BaseResponse<SyncChargeBean>> subscriber) {
    limitedApiSub(
        homeService.syncCharge(status, time, percentage),
        subscriber,
        "getSyncCharge");
  }
}
