package app.network.base.interceptor

import com.dorrivik.network_api.interceptor.ResponseInterceptor
import okhttp3.Interceptor

/**
 * The browser server encrypts its POST replies as the app server does.
 */
class BrowserResponseInterceptor : Interceptor by ResponseInterceptor()
