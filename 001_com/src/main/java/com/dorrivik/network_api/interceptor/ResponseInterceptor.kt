/*
 * Reads every response body as text. For POST requests, the text is parsed as JSON with a string
 * data field. When data is non-empty, the body becomes NetUtils.get of the decrypted data.
 * Otherwise the original text is kept and rebuilt into a new body.
 */
package com.dorrivik.network_api.interceptor

import android.text.TextUtils

import app.core.network.crypto.CryptoUtils

import com.dorrivik.guagua.utils.net.NetUtils
import com.dorrivik.network_api.errorhandler.ExceptionHandle

import com.blankj.utilcode.util.GsonUtils

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.ResponseBody.Companion.toResponseBody

class ResponseInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        //1.获得请求
        val request = chain.request()
        //2.执行所提供的请求，并返回结果
        val response: okhttp3.Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure from proceed is rethrown as a ResponseThrowable with code 1001 that
            // wraps the original exception.
            throw ExceptionHandle.ResponseThrowable(e, 1001)
        }

        //获得返回的返回数据
        val body = response.body
        // string() consumes the body, which is why a new body is always built below. A null body
        // becomes an empty string.
        var realResponse = if (body != null) body.string() else ""
        //判断 是否是POST
        if (request.method.equals("POST", ignoreCase = true)) {
            val result = GsonUtils.fromJson(realResponse, Result::class.java)
            if (result != null && !TextUtils.isEmpty(result.data)) {
                realResponse = NetUtils.get(CryptoUtils.decrypt(result.data!!))
            }
        }
        //获得返回的头部， 建立新的响应
        return response.newBuilder()
                .body(realResponse.toResponseBody(response.body?.contentType()))
                .build()
    }

    //实体嵌套类  后台返回的格式
    data class Result(var data: String? = null)

}
