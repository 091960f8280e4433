package com.lanxi.base.balance;

/**
 * The last coin balance that the server reported.
 */
public class BalanceSync {

    private static volatile Integer balance;

    public static void update(Integer newBalance) {
        balance = newBalance;
    }
}
