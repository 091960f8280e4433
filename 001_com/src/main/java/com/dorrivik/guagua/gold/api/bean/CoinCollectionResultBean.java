package com.dorrivik.guagua.gold.api.bean;

import java.math.BigDecimal;

/**
 * The account's balance after a coin collection.
 */
public class CoinCollectionResultBean {
  private Integer totalCoins;
  private BigDecimal valuation;

  public Integer getTotalCoins() {
    return totalCoins;
  }

  public BigDecimal getValuation() {
    return valuation;
  }
}
