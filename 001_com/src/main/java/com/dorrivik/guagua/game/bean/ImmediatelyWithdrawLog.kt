package com.dorrivik.guagua.game.bean

/**
 * Reply of v1/gold/imWithdrawRecords.
 */
class ImmediatelyWithdrawLog
