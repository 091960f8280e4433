/*
 * Plain holder of a collection reply. Only vmSource has a setter, so it alone is written on the
 * client after the reply is read.
 */
package com.dorrivik.guagua.gold.api.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Result of a coin collection: the new balance, and the bonuses spent for it. vmSource is set on
 * the client to tell which request the result answers.
 */
public class CoinCollectionResultBean implements Serializable {

    private Integer vmSource;
    private Integer totalCoins;
    private BigDecimal valuation;
    private int bonuses;
    /**
     * Null when the reply has no coinId; MoneyFragment offers its coin follow-up only when this is
     * set.
     */
    private Long coinId;

    public Integer getVmSource() {
        return vmSource;
    }

    public void setVmSource(Integer vmSource) {
        this.vmSource = vmSource;
    }

    public Integer getTotalCoins() {
        return totalCoins;
    }

    public BigDecimal getValuation() {
        return valuation;
    }

    public int getBonuses() {
        return bonuses;
    }

    public Long getCoinId() {
        return coinId;
    }
}
