/*
 * Gives API subclasses one shared Retrofit and two ways to subscribe to BaseResponse streams.
 * apiSubscribe runs the call on IO threads, delivers results on the main thread and applies the
 * shared error transformer. limitedApiSub instead feeds a Runnable into a channel for each method
 * name, which init builds. In that channel throttleFirst lets at most one Runnable through per
 * second, and the Runnable that passes calls apiSubscribe. cleanUp disposes every channel, and
 * after that limitedApiSub does nothing.
 */
package app.network.base

import app.network.base.errorhandler.AppDataErrorHandler
import app.network.base.errorhandler.HttpErrorHandler
import app.network.base.interceptor.ApiRequestInterceptor
import app.network.base.response.BaseResponse
import com.dorrivik.network_api.interceptor.ResponseInterceptor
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

open class ApiBase {

    /**
     * Each response is mapped through AppDataErrorHandler, and a stream error is replaced by the
     * source that HttpErrorHandler returns. The class holds no state, so one instance serves every
     * type.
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
            // Only the first observer for a tag is kept, so when overloaded methods share a name,
            // the first subscription in init owns the channel.
            if (tagObservers[tag] == null) {
                tagObservers[tag] = observer
            }
        }
    }

    /**
     * Must stay above init, because initializers and init blocks run in text order and init fills
     * this map by subscribing.
     */
    private val tagObservers: MutableMap<String, Observer<in Runnable>> = LinkedHashMap()
    private val tagDisposables: MutableMap<String, Disposable> = LinkedHashMap()

    /**
     * The shared Retrofit, for API classes that create their own service.
     */
    fun apiClient(): Retrofit = retrofit

    fun client(): Retrofit = retrofit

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
        // compose follows observeOn, so the error handlers run on the main thread.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(getErrorTransformer<T>())
            .subscribe(observer)
    }

    /**
     * 此方法会对相同时间只能单次请求的方法进行执行。
     */
    fun <T> limitedApiSub(observable: Observable<BaseResponse<T?>>, observer: Observer<BaseResponse<T?>>, methodName: String) {
        // An unknown or cleaned-up name drops the request silently. A Runnable that arrives within
        // 1000 ms of the last one passed is also dropped: calls at 0, 300 and 1200 ms run at 0 and
        // 1200 only, and the observer of the 300 ms call gets no callback.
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
         * Built once, on first use of the companion; the base URL comes from the system property
         * api.base.url, else the default.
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
            builder.baseUrl(System.getProperty("api.base.url", "https://tk-api.app.example/"))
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
                .addInterceptor(ApiRequestInterceptor())
                .addInterceptor(ResponseInterceptor())
            val client = builder.build()
            // Raises OkHttp's per-host limit from its default of 5 concurrent calls; further calls
            // wait in the dispatcher queue.
            client.dispatcher.maxRequestsPerHost = 20
            return client
        }
    }


    init {
        // 为每个方法名建立一个每秒最多放行一次的请求通道
        val apiClass: Class<out ApiBase> = this.javaClass
        // javaClass is the runtime subclass, so its public methods get channels, and so do
        // inherited ones such as toString.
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
