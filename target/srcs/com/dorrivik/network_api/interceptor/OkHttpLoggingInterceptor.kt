package com.dorrivik.network_api.interceptor

class OkHttpLoggingInterceptor {


    // Logging detail levels
    enum class Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }
}
