/*
 * Wraps a Retrofit-generated MineService with one method per request for account, coin, body data,
 * step history, feedback and app version data. The constructor builds the service once from the
 * base class's Retrofit. Each method builds one service call and hands it, with the caller's
 * observer, to either apiSubscribe or limitedApiSub from ApiBase, so results reach callers only
 * through that observer. Each limitedApiSub call also passes a key string equal to the calling
 * method's name. A holder class keeps one shared instance for getInstance.
 */
package com.dorrivik.guagua.mine.api;

import app.mine.service.MineService;
import app.util.UserSession;
import app.network.base.ApiBase;
import app.network.base.response.BaseResponse;

import com.dorrivik.guagua.gold.api.bean.FixedCoinCollectionResultBean;
import com.dorrivik.guagua.mine.api.bean.AllFixedTimeCoinBean;
import com.dorrivik.guagua.mine.api.bean.BalanceBean;
import com.dorrivik.guagua.mine.api.bean.BodyDataBean;
import com.dorrivik.guagua.mine.api.bean.FixedTimeCoinBean;
import com.dorrivik.guagua.mine.api.bean.HistoryStepBean;
import com.dorrivik.guagua.mine.api.bean.MyInfoBean;
import com.dorrivik.guagua.mine.api.bean.UpdateBean;

import io.reactivex.Observer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineApi extends ApiBase {
  /**
   * Created once in the constructor and shared by every request method.
   */
  private final MineService mMineService;

  public MineApi() {
    mMineService = getRetrofit().create(MineService.class);
  }

  /**
   * The holder's static field is built when the holder class is first initialized, which in the
   * usual path is the first getInstance call.
   */
  public static final class SingletonHolder {
    public static final MineApi instance = new MineApi();

    public static MineApi getInstance() {
      return instance;
    }
  }

  public static MineApi getInstance() {
    return SingletonHolder.getInstance();
  }

  /**
   * 定时金币信息
   */
  public void getFixedTimeCoins(Observer<BaseResponse<AllFixedTimeCoinBean>> observer) {
    // Passes null as the service call's only argument, so this query takes no caller input.
    apiSubscribe(mMineService.getFixedTimeCoins(null), observer);
  }

  /**
   * 定时金币收集
   */
  public void collectFixedTimeCoin(Observer<BaseResponse<FixedCoinCollectionResultBean>> observer, Long coinId) {
    apiSubscribe(mMineService.collectFixedTimeCoin(coinId), observer);
  }

  /**
   * 视频浏览定时金币信息
   */
  public void getSmallVideoFixedTimeCoins(Observer<BaseResponse<List<FixedTimeCoinBean>>> observer) {
    // The argument is a fixed string, so every caller sends the same value.
    apiSubscribe(mMineService.getSmallVideoFixedCoin("xxx"), observer);
  }

  /**
   * 获取钱包信息
   */
  public void getBalance(Observer<BaseResponse<BalanceBean>> observer) {
    apiSubscribe(mMineService.getBalance(null), observer);
  }

  /**
   * 获取身体数据
   */
  public void getBodyData(Observer<BaseResponse<BodyDataBean>> observer) {
    apiSubscribe(mMineService.getBodyData(null), observer);
  }

  /**
   * 同步身体数据
   */
  public void syncBodyData(BodyDataBean bodyDataBean, Observer<BaseResponse<BodyDataBean>> observer) {
    // Only non-null fields go into the map, so unset values are left out of the request instead of
    // being sent as null. For example, age 30 with every other field null sends just {age=30}.
    // bodyDataBean itself must not be null.
    Map<String, Object> params = new HashMap<>();
    if (bodyDataBean.getAge() != null) {
      params.put("age", bodyDataBean.getAge());
    }
    if (bodyDataBean.getGender() != null) {
      params.put("gender", bodyDataBean.getGender());
    }
    if (bodyDataBean.getHeight() != null) {
      params.put("height", bodyDataBean.getHeight());
    }
    if (bodyDataBean.getWeight() != null) {
      params.put("weight", bodyDataBean.getWeight());
    }
    if (bodyDataBean.getTargetSteps() != null) {
      params.put("targetSteps", bodyDataBean.getTargetSteps());
    }
    limitedApiSub(mMineService.updateBodyData(params), observer, "syncBodyData");
  }

  /**
   * 获取历史步数
   */
  public void getHistoryStep(Observer<BaseResponse<HistoryStepBean>> observer) {
    // The arguments are fixed (an empty string, 1 and 30), so callers cannot vary them.
    apiSubscribe(mMineService.getHistoricSteps("", 1, 30), observer);
  }

  /**
   * 退出登录
   */
  public void logout(Observer<BaseResponse<Void>> observer) {
    // An empty immutable map is sent as the only argument.
    apiSubscribe(mMineService.logout(Collections.emptyMap()), observer);
  }

  /**
   * 反馈
   */
  public void feedback(String content, String photos, Observer<BaseResponse<Void>> observer) {
    limitedApiSub(mMineService.feedback(content, photos), observer, "feedback");
  }

  /**
   * 完成开启提醒
   */
  public void getCompleteOpeningReminder(Observer<BaseResponse<Void>> observer) {
    limitedApiSub(mMineService.completeOpeningReminder(null), observer, "getCompleteOpeningReminder");
  }

  /**
   * 个人信息
   */
  public void getMyInfo(Observer<BaseResponse<MyInfoBean>> observer) {
    apiSubscribe(mMineService.getMyInfo(null), observer);
  }
  /**
   * 查询app版本
   */
  public void queryAppVersion(Observer<BaseResponse<UpdateBean>> observer) {
    // The version name is read from UserSession on each call and not cached here.
    apiSubscribe(mMineService.checkUpdate(UserSession.getVersionName()), observer);
  }
}
