package app.net.api

/**
 * The game list's endpoints on the offer-wall client; it declares none yet.
 */
interface GameApi
