package app.network.base.interceptor

import okhttp3.Interceptor

/**
 * The browser server reads the same headers as the app server.
 */
class BrowserRequestInterceptor : Interceptor by ApiRequestInterceptor()
