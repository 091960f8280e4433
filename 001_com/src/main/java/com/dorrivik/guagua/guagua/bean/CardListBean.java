/*
 * Holds the card list reply. Only countdown and locked have setters, so the client can change
 * those two after the reply is read while the rest stays as received.
 */
package com.dorrivik.guagua.guagua.bean;

import java.util.List;

/**
 * The scratch cards on offer, the balance, and the cool-down (in seconds) shared by all cards.
 */
public class CardListBean {

    /**
     * Null when the reply has no cards list; the getter returns it as is.
     */
    private List<CardBean> cards;
    private int totalCoins;
    /**
     * A double here, unlike the BigDecimal valuation of the coin collection result.
     */
    private double valuation;
    private long countdown;
    private boolean locked;
    private boolean showAd;

    public List<CardBean> getCards() {
        return cards;
    }

    public int getTotalCoins() {
        return totalCoins;
    }

    public double getValuation() {
        return valuation;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isShowAd() {
        return showAd;
    }

    /**
     * One offered card as the reply describes it, with read access only.
     */
    public static class CardBean {

        private String type;
        private String state;
        private String reward;
        private String image;

        public String getType() {
            return type;
        }

        public String getState() {
            return state;
        }

        public String getReward() {
            return reward;
        }

        public String getImage() {
            return image;
        }
    }
}
