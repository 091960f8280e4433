package com.dorrivik.guagua.basic.gold

import com.dorrivik.wtjs.R

/**
 * Where the collected coins came from; picks the title of the result dialog.
 */
enum class CoinCollectionType(val title: Int) {
    NORMAL(R.string.coin_result_normal),
    STEP(R.string.coin_result_step),
    EGG(R.string.coin_result_egg)
}
