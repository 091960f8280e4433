package com.dorrivik.guagua.money.bean;

import java.io.Serializable;

/**
 * 签到
 */
public class SignInBean implements Serializable {

  /**
   * Every field is primitive, so an unset value reads as 0 or false, never as absent.
   */
  private int coinId;
  private int coins;
  private int continuousSignNumber;
  private boolean multipliable;
  private boolean multiplicationNeedsVideo;
  private int totalCoins;
  /**
   * valuation is a double, unlike the BigDecimal in BalanceBean and SignInfo, so decimal amounts
   * are approximate: 0.1 + 0.2 gives 0.30000000000000004.
   */
  private double valuation;

  public int getCoinId() {
    return coinId;
  }

  public void setCoinId(int coinId) {
    this.coinId = coinId;
  }

  public int getCoins() {
    return coins;
  }

  public void setCoins(int coins) {
    this.coins = coins;
  }

  public int getContinuousSignNumber() {
    return continuousSignNumber;
  }

  public void setContinuousSignNumber(int continuousSignNumber) {
    this.continuousSignNumber = continuousSignNumber;
  }

  public boolean isMultipliable() {
    return multipliable;
  }

  public void setMultipliable(boolean multipliable) {
    this.multipliable = multipliable;
  }

  public boolean isMultiplicationNeedsVideo() {
    return multiplicationNeedsVideo;
  }

  public void setMultiplicationNeedsVideo(boolean multiplicationNeedsVideo) {
    this.multiplicationNeedsVideo = multiplicationNeedsVideo;
  }

  public int getTotalCoins() {
    return totalCoins;
  }

  public void setTotalCoins(int totalCoins) {
    this.totalCoins = totalCoins;
  }

  public double getValuation() {
    return valuation;
  }

  public void setValuation(double valuation) {
    this.valuation = valuation;
  }
}
