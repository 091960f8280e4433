/*
 * Builds one Retrofit client on first use of the object and exposes two offer-wall list queries
 * through it. Each query is delivered to an RxJava Observer on the Android main thread. An OkHttp
 * interceptor may redirect the two offer-wall hosts to addresses read from system properties at
 * request time.
 */
package app.net.api

import com.dorrivik.guagua.game.bean.DuoyouResponse
import com.dorrivik.guagua.game.bean.XianwanResponse

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object AdApiManager {

    private val xianwanApi: XianwanApi
    private val duoyouApi: DuoyouApi
    private val gameApi: GameApi

    private val retrofit: Retrofit
    /**
     * Maps a request host to the name of the system property that may override it; hosts not
     * listed pass through unchanged.
     */
    private val OFFER_WALL_HOSTS = mapOf("h5.17xianwan.com" to "xianwan.base.url", "api.ads66.com" to "duoyou.base.url")

    init {
        retrofit = createRetrofit()
        xianwanApi = retrofit.create(XianwanApi::class.java)
        duoyouApi = retrofit.create(DuoyouApi::class.java)
        gameApi = retrofit.create(GameApi::class.java)
    }

    private fun createHttpClient(): OkHttpClient {
        val client: OkHttpClient = OkHttpClient.Builder()
            .retryOnConnectionFailure(false)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                // Settings xianwan.base.url and duoyou.base.url may point the walls' own hosts elsewhere.
                val url = chain.request().url
                // This is null when the host is unlisted or the property is unset. A property
                // value that cannot be parsed makes toHttpUrl throw.
                val base = OFFER_WALL_HOSTS[url.host]?.let { System.getProperty(it) }?.toHttpUrl()
                // Only the scheme, host and port change; the path and query stay, and any path
                // inside the property is ignored. For example, a property on port 8080 sends the
                // same path and query to the property's own host on port 8080.
                chain.proceed(if (base == null) chain.request() else chain.request().newBuilder()
                    .url(url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()).build())
            }
            .build()
        // Raises OkHttp's per-host limit from its default of five, so up to 20 calls to one host
        // can run at once.
        client.dispatcher.maxRequestsPerHost = 20

        return client
    }

    /**
     * The HTTP call runs and is cancelled on the io scheduler, while every observer callback
     * arrives on the main thread.
     */
    private fun <T> subscribe(observable: Observable<T>, observer: Observer<T>) {
        observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    private fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .client(createHttpClient())
            .baseUrl("https://server.example/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun fetchXianwanEarnList(
        ptype: String,
        deviceid: String,
        androidosv: String,
        msaoaid: String,
        appid: String,
        appsign: String,
        xwversion: String,
        keycode: String,
        page: Int,
        pagesize: Int,
        observer: Observer<XianwanResponse>
    ) {
        subscribe(
            xianwanApi.fetchQuickEarnList(
                ptype,
                deviceid,
                androidosv,
                msaoaid,
                appid,
                appsign,
                xwversion,
                keycode,
                page,
                pagesize
            ), observer
        )
    }

    fun fetchDuoyouEarnList(
        media_id: String,
        user_id: String,
        device_ids: String,
        device_type: String,
        page: Int,
        size: Int,
        sign: String,
        observer: Observer<DuoyouResponse>
    ) {
        subscribe(
            duoyouApi.fetchEarnList(
                media_id,
                user_id,
                device_ids,
                device_type,
                page,
                size,
                sign
            ), observer
        )
    }

}
