/*
 * The field is volatile, so a balance written on one thread is seen by reads on other threads.
 */
package com.lanxi.base.balance;

import java.math.BigDecimal;

/**
 * The last cash balance that the server reported.
 */
public class BalanceSync {

    private static volatile BigDecimal balance;

    public static void update(BigDecimal newBalance) {
        balance = newBalance;
    }
}
