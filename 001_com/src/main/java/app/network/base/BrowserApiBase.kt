/*
 * Base for browser-server API classes, holding one shared Retrofit whose OkHttp client carries the
 * browser request and response interceptors; ServiceCreator makes service proxies on it.
 * apiSubscribe runs a BaseResponse stream on IO threads, observes it on the main thread and
 * applies the shared error transformer. limitedApiSub first routes the request through a channel
 * for each public method name, which init throttles to one pass per second. Channels are
 * registered while init subscribes and removed when cleanUp disposes them.
 */
package app.network.base

import app.network.base.errorhandler.AppDataErrorHandler
import app.network.base.errorhandler.HttpErrorHandler
import app.network.base.interceptor.BrowserRequestInterceptor
import app.network.base.interceptor.BrowserResponseInterceptor
import app.network.base.response.BaseResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

open class BrowserApiBase {

    /**
     * Maps each response through AppDataErrorHandler, and on a stream error switches to whatever
     * source HttpErrorHandler yields. Being stateless, it is shared across all T.
     */
    private class ErrorTransformer<T> : ObservableTransformer<BaseResponse<T?>, BaseResponse<T?>> {
        override fun apply(upstream: Observable<BaseResponse<T?>>): ObservableSource<BaseResponse<T?>> {
            return upstream.map(AppDataErrorHandler()).onErrorResumeNext(HttpErrorHandler())
        }
    }

    /**
     * 这个类会创建一个被观察者，这个被观察者会以一个很慢的速率把传入Observable中的Runnable发送出去。如果你使用此类把一个接口的请求发出，那么正常情况下，观察者在1s内会得到调用一次的机会。达到限制请求的效果。请调用limitedApiSub(Observable<BaseResponse<T>> observable, Observer<BaseResponse<T>> observer,String methodName)进行订阅，请注意，methodName要与调用的接口名称一致。
     */
    private inner class LimitRequestObservable(private val tag: String) : Observable<Runnable>() {
        override fun subscribeActual(observer: Observer<in Runnable>) {
            observer.onSubscribe(object : Disposable {
                override fun dispose() {
                    tagObservers.remove(tag)
                }

                override fun isDisposed(): Boolean {
                    return !tagObservers.containsKey(tag)
                }
            })
            // A tag keeps its first observer, so overloads that repeat a method name get no
            // channel of their own.
            if (tagObservers[tag] == null) {
                tagObservers[tag] = observer
            }
        }

    }

    /**
     * Keep above init: Kotlin runs initializers and init blocks top to bottom, and init's
     * subscriptions write into this map.
     */
    private val tagObservers: MutableMap<String, Observer<in Runnable>> = LinkedHashMap()
    private val tagDisposables: MutableMap<String, Disposable> = LinkedHashMap()

    fun getServiceCreator(): ServiceCreator = ServiceCreator

    /**
     * Makes the services of the browser server on the shared Retrofit.
     */
    object ServiceCreator {
        /**
         * Reads retrofit at each call, so a Retrofit assigned to the companion later is used for
         * services made after that; services made earlier keep the old one.
         */
        fun <S> createService(service: Class<S>): S = retrofit.create(service)
    }

    /**
     * 取消所有延迟发送接口并注销所有观察者
     */
    fun cleanUp() {
        for ((_, value) in tagDisposables) {
            value.dispose()
        }
    }

    /**
     * 此方法可以快速订阅一个回调为BaseResponse<T>的接口
     */
    fun <T> apiSubscribe(observable: Observable<BaseResponse<T?>>, observer: Observer<BaseResponse<T?>>) {
        // The error handlers sit after observeOn and so run on the main thread.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(getErrorTransformer<T>())
            .subscribe(observer)
    }

    /**
     * 此方法会对相同时间只能单次请求的方法进行执行。
     */
    fun <T> limitedApiSub(observable: Observable<BaseResponse<T?>>, observer: Observer<BaseResponse<T?>>, methodName: String) {
        // If there is no channel for methodName, because it is not a public method name or cleanUp
        // already ran, the request is never made and observer is never called. A passed request
        // blocks others on the same name for 1000 ms: requests at 0, 500 and 1100 ms run at 0 and
        // 1100.
        val tagObserver = tagObservers[methodName]
        if (tagObserver != null) {
            tagObserver.onNext(object : Runnable {
                override fun run() {
                    apiSubscribe(observable, observer)
                }
            })
        }
    }

    companion object {
        /**
         * Created once, on first use of the companion; the base URL is read from the system
         * property browser.api.base.url, falling back to the default.
         */
        @JvmStatic
        var retrofit: Retrofit = createRetrofit()
        private val sErrorTransformer: ErrorTransformer<*> = ErrorTransformer<Any>()

        private fun <T> getErrorTransformer(): ErrorTransformer<T?> {
            return sErrorTransformer as ErrorTransformer<T?>
        }

        private fun createRetrofit(): Retrofit {
            val builder = Retrofit.Builder()
            builder.client(createHttpClient())
            builder.baseUrl(System.getProperty("browser.api.base.url", "https://b-api.app.example/"))
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            builder.addConverterFactory(GsonConverterFactory.create())
            return builder.build()
        }

        private fun createHttpClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(BrowserRequestInterceptor())
                .addInterceptor(BrowserResponseInterceptor())
            val client = builder.build()
            // OkHttp allows 5 concurrent calls per host by default; here it is 20, and further
            // calls are queued.
            client.dispatcher.maxRequestsPerHost = 20
            return client
        }
    }


    init {
        // 为每个方法名建立一个每秒最多放行一次的请求通道
        val apiClass: Class<out BrowserApiBase> = this.javaClass
        // Methods of the runtime subclass are included, along with inherited ones such as
        // hashCode, so every public name gets a channel.
        val methods = apiClass.methods
        for (method in methods) {
            val name = method.name
            val disposable: Disposable =
                LimitRequestObservable(
                    name
                ).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { it.run() }
            tagDisposables[name] = disposable
        }
    }
}
