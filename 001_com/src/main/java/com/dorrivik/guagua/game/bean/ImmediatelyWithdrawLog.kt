/*
 * Holds one page of records; each record carries the amount text and its time in milliseconds.
 */
package com.dorrivik.guagua.game.bean

/**
 * Reply of v1/gold/imWithdrawRecords: one page of withdrawals, newest first; amount in yuan.
 */
class ImmediatelyWithdrawLog(val records: List<Record> = emptyList()) {
    class Record(val amount: String? = null, val time: Long = 0)
}
