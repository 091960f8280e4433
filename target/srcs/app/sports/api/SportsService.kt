package app.sports.api

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean
import com.dorrivik.guagua.sports.api.bean.SportsInfoBean

import f.a.l

import app.network.base.response.BaseResponse

import k.z.c_2
import k.z.d_2
import k.z.e_2
import k.z.o

/**
 * Both the wrapper and its data may be null, so callers must check each level.
 */
interface SportsService {
    @o("v1/sports/refresh")
    @e_2
    fun refreshSports(@d_2 params: Map<String?, String?>?): l<BaseResponse<SportsInfoBean?>?>

    @o("v1/sports/collectCoins")
    @e_2
    fun collectCoins(@c_2("coinId") coinId: Long): l<BaseResponse<CoinCollectionResultBean?>?>

    @o("v1/sports/start")
    @e_2
    fun startSport(@c_2("sportId") sportId: Long?): l<BaseResponse<SportsInfoBean?>?>
}
