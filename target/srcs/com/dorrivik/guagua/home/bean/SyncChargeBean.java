package com.dorrivik.guagua.home.bean;

import java.io.Serializable;

/**
 * Every field is a primitive or String, so the whole bean can be serialized. HomeViewModel passes
 * it to syncChargeSuccsess.
 */
public class SyncChargeBean implements Serializable {

  /**
   * bonus : 5 status : ok needVideo : false videoThresholdBonuses : 0 minBonuses : 0
   * dailyMaxRedeemedBonuses : 0 dailyMaxRedeemedBonusesAchieved : false dailyMaxBonuses : 0
   * dailyMaxBonusesAchieved : true
   */
  private boolean dailyMaxBonusesAchieved;

/**
 * Held as a String, unlike the other counts, so callers must parse it before comparing it with
 * numbers.
 */
private String dailyMaxBonuses;

private int bonus;

/**
 * Public, so it can be read and written directly as well as through its accessors.
 */
public String status;

private boolean needVideo;

private int videoThresholdBonuses;

private int minBonuses;

private boolean dailyMaxRedeemedBonusesAchieved;

private int dailyMaxRedeemedBonuses;

public boolean isDailyMaxBonusesAchieved() {
	return dailyMaxBonusesAchieved;
}

public void setDailyMaxBonusesAchieved(boolean dailyMaxBonusesAchieved) {
	this.dailyMaxBonusesAchieved = dailyMaxBonusesAchieved;
}

public String getDailyMaxBonuses() {
	return dailyMaxBonuses;
}

public void setDailyMaxBonuses(String dailyMaxBonuses) {
	this.dailyMaxBonuses = dailyMaxBonuses;
}

public int getBonus() {
	return bonus;
}

public void setBonus(int bonus) {
	this.bonus = bonus;
}

public String getStatus() {
	return status;
}

public void setStatus(String status) {
	this.status = status;
}

public boolean isNeedVideo() {
	return needVideo;
}

public void setNeedVideo(boolean needVideo) {
	this.needVideo = needVideo;
}

public int getVideoThresholdBonuses() {
	return videoThresholdBonuses;
}

public void setVideoThresholdBonuses(int videoThresholdBonuses) {
	this.videoThresholdBonuses = videoThresholdBonuses;
}

public int getMinBonuses() {
	return minBonuses;
}

public void setMinBonuses(int minBonuses) {
	this.minBonuses = minBonuses;
}

public boolean isDailyMaxRedeemedBonusesAchieved() {
	return dailyMaxRedeemedBonusesAchieved;
}

public void setDailyMaxRedeemedBonusesAchieved(boolean dailyMaxRedeemedBonusesAchieved) {
	this.dailyMaxRedeemedBonusesAchieved = dailyMaxRedeemedBonusesAchieved;
}

public int getDailyMaxRedeemedBonuses() {
	return dailyMaxRedeemedBonuses;
}

public void setDailyMaxRedeemedBonuses(int dailyMaxRedeemedBonuses) {
	this.dailyMaxRedeemedBonuses = dailyMaxRedeemedBonuses;
}
}
