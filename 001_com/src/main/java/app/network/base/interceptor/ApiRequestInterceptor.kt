/*
 * Copies every outgoing request with two extra headers, the install's device token and the session
 * token, before passing it down the chain.
 */
package app.network.base.interceptor

import app.network.config.NetworkConfig
import app.util.UserSession
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Every request carries the device token and the user's token, by which the server finds the account.
 */
class ApiRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("deviceToken", NetworkConfig.getAppConfig().deviceToken)
            .header("token", UserSession.getToken())
            .build()
        // header() replaces any value the request already had under these names instead of adding
        // a second one.
        return chain.proceed(request)
    }
}
