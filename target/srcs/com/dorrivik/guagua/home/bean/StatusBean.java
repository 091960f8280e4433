package com.dorrivik.guagua.home.bean;

import java.io.Serializable;

/***
 {
 "hasIncomplete": true,
 "hasUncollected": false
 }
 */
public class StatusBean implements Serializable {

  public boolean hasIncomplete;

  public boolean hasUncollected;

	/**
	 * Accessors are named isHas because the boolean fields already start with has.
	 */
	public boolean isHasIncomplete() {
		return hasIncomplete;
	}

	public void setHasIncomplete(boolean hasIncomplete) {
		this.hasIncomplete = hasIncomplete;
	}

	public boolean isHasUncollected() {
		return hasUncollected;
	}

	public void setHasUncollected(boolean hasUncollected) {
		this.hasUncollected = hasUncollected;
	}
}
