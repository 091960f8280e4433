/*
 * Read-only holder of the exchange reply; MoneyFragment shows balance with toPlainString, so a
 * scale like 1.50 keeps its trailing zero.
 */
package com.dorrivik.guagua.mine.api.bean;

import java.math.BigDecimal;

/**
 * Reply of v1/account/exBalance: the cash balance after the coins were exchanged, and the coins left.
 */
public class ExBalanceBean {
    private BigDecimal balance;
    private Integer totalCoins;

    public BigDecimal getBalance() {
        return balance;
    }

    public Integer getTotalCoins() {
        return totalCoins;
    }
}
