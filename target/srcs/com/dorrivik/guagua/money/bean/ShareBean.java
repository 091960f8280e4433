package com.dorrivik.guagua.money.bean;

import java.io.Serializable;

/**
 * Fields are public as well as exposed by accessors. When unset, the ints default to 0 and apkUrl
 * to null.
 */
public class ShareBean implements Serializable {

  public String apkUrl;
  public int currentSteps;
  public int walkingDays;

  public String getApkUrl() {
    return apkUrl;
  }

  public void setApkUrl(String apkUrl) {
    this.apkUrl = apkUrl;
  }

  public int getCurrentSteps() {
    return currentSteps;
  }

  public void setCurrentSteps(int currentSteps) {
    this.currentSteps = currentSteps;
  }

  public int getWalkingDays() {
    return walkingDays;
  }

  public void setWalkingDays(int walkingDays) {
    this.walkingDays = walkingDays;
  }
}
