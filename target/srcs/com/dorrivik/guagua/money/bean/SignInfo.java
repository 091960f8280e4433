package com.dorrivik.guagua.money.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The primitive fields default to 0 or false. The list, prerogativeCoin and valuation stay null
 * until set, so readers must check them before use.
 */
public class SignInfo implements Serializable {

  private boolean canSignIn;
  private boolean showWithdrawTips;
  private int coinThreshold;
  /**
   * Nothing here enforces seven entries or keeps the list non-null, so callers indexing into it
   * should check its size first.
   */
  private List<All7SignsBean> all7Signs;
  private int continuousSignNumber;
  private int totalCoins;
  private PrerogativeCoinBean prerogativeCoin;
  private BigDecimal valuation;

  public int getCoinThreshold() {
    return coinThreshold;
  }

  public void setCoinThreshold(int coinThreshold) {
    this.coinThreshold = coinThreshold;
  }

  public boolean isShowWithdrawTips() {
    return showWithdrawTips;
  }

  public void setShowWithdrawTips(boolean showWithdrawTips) {
    this.showWithdrawTips = showWithdrawTips;
  }

  public boolean isCanSignIn() {
    return canSignIn;
  }

  public void setCanSignIn(boolean canSignIn) {
    this.canSignIn = canSignIn;
  }

  public List<All7SignsBean> getAll7Signs() {
    return all7Signs;
  }

  public void setAll7Signs(List<All7SignsBean> all7Signs) {
    this.all7Signs = all7Signs;
  }

  public int getContinuousSignNumber() {
    return continuousSignNumber;
  }

  public void setContinuousSignNumber(int continuousSignNumber) {
    this.continuousSignNumber = continuousSignNumber;
  }

  public int getTotalCoins() {
    return totalCoins;
  }

  public void setTotalCoins(int totalCoins) {
    this.totalCoins = totalCoins;
  }

  public BigDecimal getValuation() {
    return valuation;
  }

  public void setValuation(BigDecimal valuation) {
    this.valuation = valuation;
  }

  public PrerogativeCoinBean getPrerogativeCoin() {
    return prerogativeCoin;
  }

  public void setPrerogativeCoin(PrerogativeCoinBean prerogativeCoin) {
    this.prerogativeCoin = prerogativeCoin;
  }

  /**
   * Static nested, so instances need no enclosing SignInfo object. Each entry carries its own
   * coins and flags, and nothing ties today to a single entry in the list.
   */
  public static class All7SignsBean {

    private int coins;
    private boolean multipleCollected;
    private boolean signed;
    private int times;
    private boolean today;

    public int getCoins() {
      return coins;
    }

    public void setCoins(int coins) {
      this.coins = coins;
    }

    public boolean isMultipleCollected() {
      return multipleCollected;
    }

    public void setMultipleCollected(boolean multipleCollected) {
      this.multipleCollected = multipleCollected;
    }

    public boolean isSigned() {
      return signed;
    }

    public void setSigned(boolean signed) {
      this.signed = signed;
    }

    public int getTimes() {
      return times;
    }

    public void setTimes(int times) {
      this.times = times;
    }

    public boolean isToday() {
      return today;
    }

    public void setToday(boolean today) {
      this.today = today;
    }
  }

  /**
   * May be null in SignInfo. needVideo defaults to false, so an unset bean reads as needing no
   * video.
   */
  public static class PrerogativeCoinBean {

    private String id;
    private boolean needVideo;
    private int number;

    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }

    public boolean isNeedVideo() {
      return needVideo;
    }

    public void setNeedVideo(boolean needVideo) {
      this.needVideo = needVideo;
    }

    public int getNumber() {
      return number;
    }

    public void setNumber(int number) {
      this.number = number;
    }
  }
}
