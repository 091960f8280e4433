package app.ad.api

import f.a.l

import app.network.base.response.BaseResponse

import k.z.c_2
import k.z.e_2
import k.z.o

interface AdVideoApi {

    /**
     * pos and type may be sent as null; code is always required.
     */
    @o("v1/stat/ad/video")
    @e_2
    fun reportVideoAd(
        @c_2("pos") pos: String?,
        @c_2("type") type: Int?,
        @c_2("code") code: String
    ): l<BaseResponse<Any>>
}
