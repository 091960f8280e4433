package com.dorrivik.guagua.home.bean;

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;

import java.io.Serializable;

/***
 {
 "showEgg": false,
 "openEgg": false,
 "openEggAfterVideo": false,
 "pos": 0,
 "amount": 0,
 "rounds": 0,
 "duration": 0
 }
 */
public class ReadStateBean implements Serializable {
  /**
   * A new instance starts at false and 0, the same values as the sample above.
   */
  public boolean showEgg;

  public boolean openEgg;

  public boolean openEggAfterVideo;

  public int pos;

  public int amount;

  public int rounds;

  public int duration;

  /**
   * Unlike the other fields, this one is private and absent from the sample. Serializing a bean
   * that holds a non-null value requires CoinCollectionResultBean to be Serializable.
   */
  private CoinCollectionResultBean collectionResult;

public boolean isShowEgg() {
    return showEgg;
}

public void setShowEgg(boolean showEgg) {
	this.showEgg = showEgg;
}

public boolean isOpenEgg() {
	return openEgg;
}

public void setOpenEgg(boolean openEgg) {
	this.openEgg = openEgg;
}

public boolean isOpenEggAfterVideo() {
	return openEggAfterVideo;
}

public void setOpenEggAfterVideo(boolean openEggAfterVideo) {
	this.openEggAfterVideo = openEggAfterVideo;
}

public int getPos() {
	return pos;
}

public void setPos(int pos) {
	this.pos = pos;
}

public int getAmount() {
	return amount;
}

public void setAmount(int amount) {
	this.amount = amount;
}

public int getRounds() {
	return rounds;
}

public void setRounds(int rounds) {
	this.rounds = rounds;
}

public int getDuration() {
	return duration;
}

public void setDuration(int duration) {
	this.duration = duration;
}

public CoinCollectionResultBean getCollectionResult() {
    return collectionResult;
}

public void setCollectionResult(CoinCollectionResultBean collectionResult) {
    this.collectionResult = collectionResult;
}
}
