package app.util.config

/**
 * Coin settings that the server config gives.
 */
object CoinsConfig {

    @JvmStatic
    var coinsForGoodRate = 0
}
