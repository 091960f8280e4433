package app.wallet.core.event;

import java.math.BigDecimal;

/**
 * The account's coins and cash balance after a change, posted sticky by whatever collected coins.
 */
public class BalanceEvent {
    private final Integer coins;
    private final BigDecimal cash;

    public BalanceEvent(Integer coins, BigDecimal cash) {
        this.coins = coins;
        this.cash = cash;
    }

    public Integer coins() {
        return coins;
    }

    public BigDecimal cash() {
        return cash;
    }

    public BigDecimal getBalance() {
        return cash;
    }
}
