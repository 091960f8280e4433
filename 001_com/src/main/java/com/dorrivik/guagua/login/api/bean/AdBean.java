/*
 * Read-only holder of the ad setup: one type code per ad slot, and for three slots a list of types
 * used when that slot's code is -1.
 */
package com.dorrivik.guagua.login.api.bean;

import java.util.List;

/**
 * Ad type per slot (1 csj, 2 gdt, 3 sigmob, 4 juhe, -1 in turns), with the turns lists.
 */
public class AdBean {
    private int interaction;
    private int banner;
    private int rewardVideo;
    private int splashAd;
    private int feedAd;
    /**
     * These lists stay null when the reply omits them; with no setters, they are kept as received.
     */
    private List<Integer> rewardVideoTurns;
    private List<Integer> feedAdTurns;
    private List<Integer> splashAdTurns;

    public int getInteraction() {
        return interaction;
    }

    public int getBanner() {
        return banner;
    }

    public int getRewardVideo() {
        return rewardVideo;
    }

    public int getSplashAd() {
        return splashAd;
    }

    public int getFeedAd() {
        return feedAd;
    }

    public List<Integer> getRewardVideoTurns() {
        return rewardVideoTurns;
    }

    public List<Integer> getFeedAdTurns() {
        return feedAdTurns;
    }

    public List<Integer> getSplashAdTurns() {
        return splashAdTurns;
    }
}
