package app.coin.api

import app.network.base.BaseResponse

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean
import com.dorrivik.guagua.gold.api.bean.FixedCoinCollectionResultBean
import com.dorrivik.guagua.mine.api.bean.UpdateBean
import com.dorrivik.guagua.walk.api.bean.TotalWalkingInfoBean
import com.dorrivik.guagua.walk.bean.CheckRedShowBean
import com.dorrivik.guagua.walk.bean.DrinkBean

import f.a.l

import k.z.c_2
import k.z.e_2
import k.z.o

interface WalkNetApi {

    @e_2
    @o("v1/system/checkUpdate")
    fun checkUpdate(@c_2("current") current: String): l<BaseResponse<UpdateBean>>

    /**
     * abc may be null and is sent as given; getDrinkInfo takes the same field.
     */
    @e_2
    @o("v1/account/checkNewBeeCoin")
    fun checkNewBeeCoin(@c_2("abc") abc: String?): l<BaseResponse<CheckRedShowBean>>

    /**
     * Keyed by an Int count, while the other collect calls key the claim by a Long coinId.
     */
    @e_2
    @o("v1/walking/collectCoins/fixedSteps")
    fun collectFixedSteps(@c_2("number") number: Int): l<BaseResponse<FixedCoinCollectionResultBean>>

    @e_2
    @o("v1/water/getAllInfo")
    fun getDrinkInfo(@c_2("abc") abc: String?): l<BaseResponse<List<DrinkBean>>>

    @e_2
    @o("v1/account/collectNewBeeCoin")
    fun collectNewBeeCoinById(@c_2("coinId") coinId: Long): l<BaseResponse<CoinCollectionResultBean>>

    /**
     * The parameter is named number but goes out under the field name "steps", together with time.
     */
    @e_2
    @o("v1/walking/steps/sync")
    fun uploadSteps(@c_2("steps") number: Int, @c_2("time") time: Long): l<BaseResponse<TotalWalkingInfoBean>>

    @e_2
    @o("v1/walking/collectCoins/fixedTime")
    fun collectFixedTime(@c_2("coinId") coinId: Long): l<BaseResponse<CoinCollectionResultBean>>

    @e_2
    @o("v1/walking/collectCoins/ladderSteps")
    fun collectLadderSteps(@c_2("coinId") coinId: Long): l<BaseResponse<CoinCollectionResultBean>>

}
