package com.dorrivik.guagua.money.bean;

import java.io.Serializable;

/**
 * status and source are plain ints, and no constants in this class define their values.
 */
public class TaskInfo implements Serializable {
  private String title;
  private String introduction;
  private String category;
  private String imgUrl;
  private int source;
  private int status;
  /**
   * Both step counts are int, so a progress ratio needs a floating cast: 3000 / 6000 in int
   * arithmetic is 0. targetSteps is 0 when unset.
   */
  private int targetSteps;
  private int steps;
  /**
   * Nothing here relates completionTimes to dailyRepeats, and neither value is capped or checked.
   */
  private int completionTimes;
  private int dailyRepeats;
  private int coins;
  private boolean collectionNeedVideo;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getIntroduction() {
    return introduction;
  }

  public void setIntroduction(String introduction) {
    this.introduction = introduction;
  }

  public String getCategory() {
    return category;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public int getSource() {
    return source;
  }

  public void setSource(int source) {
    this.source = source;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public int getTargetSteps() {
    return targetSteps;
  }

  public void setTargetSteps(int targetSteps) {
    this.targetSteps = targetSteps;
  }

  public int getSteps() {
    return steps;
  }

  public void setSteps(int steps) {
    this.steps = steps;
  }

  public int getCompletionTimes() {
    return completionTimes;
  }

  public void setCompletionTimes(int completionTimes) {
    this.completionTimes = completionTimes;
  }

  public int getDailyRepeats() {
    return dailyRepeats;
  }

  public void setDailyRepeats(int dailyRepeats) {
    this.dailyRepeats = dailyRepeats;
  }

  public int getCoins() {
    return coins;
  }

  public void setCoins(int coins) {
    this.coins = coins;
  }

  public boolean isCollectionNeedVideo() {
    return collectionNeedVideo;
  }

  public void setCollectionNeedVideo(boolean collectionNeedVideo) {
    this.collectionNeedVideo = collectionNeedVideo;
  }
}
