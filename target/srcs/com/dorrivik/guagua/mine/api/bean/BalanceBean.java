package com.dorrivik.guagua.mine.api.bean;

import java.math.BigDecimal;

/**
 * The counts are boxed and stay null until set, and unboxing a null into int throws
 * NullPointerException. withdrawable is primitive and defaults to false.
 */
public class BalanceBean {
  /**
   * BigDecimal keeps decimal amounts exact, unlike the double used in SignInBean.
   */
  private BigDecimal valuation;
  private Integer totalCoins;
  private Integer todayCoins;
  private Integer cumulativeCoins;
  private boolean withdrawable;

  public boolean isWithdrawable() {
    return withdrawable;
  }

  public void setWithdrawable(boolean withdrawable) {
    this.withdrawable = withdrawable;
  }

  public Integer getCumulativeCoins() {
    return cumulativeCoins;
  }

  public void setCumulativeCoins(Integer cumulativeCoins) {
    this.cumulativeCoins = cumulativeCoins;
  }

  public Integer getTodayCoins() {
    return todayCoins;
  }

  public void setTodayCoins(Integer todayCoins) {
    this.todayCoins = todayCoins;
  }

  public Integer getTotalCoins() {
    return totalCoins;
  }

  public void setTotalCoins(Integer totalCoins) {
    this.totalCoins = totalCoins;
  }

  public BigDecimal getValuation() {
    return valuation;
  }

  public void setValuation(BigDecimal valuation) {
    this.valuation = valuation;
  }
}
