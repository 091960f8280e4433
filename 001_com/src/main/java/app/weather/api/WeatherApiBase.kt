/*
 * Base for weather API classes: one shared Retrofit over an OkHttp client with 15 second timeouts
 * and no interceptors. apiSubscribe runs a call on IO threads, delivers on the main thread and
 * passes results through a shared error transformer. T stays as given, so a service stream typed
 * BaseResponse<X> fits an observer typed the same way. init also builds a throttled channel for
 * each public method name of the runtime class.
 */
package app.weather.api

import app.network.base.errorhandler.AppDataErrorHandler
import app.network.base.errorhandler.HttpErrorHandler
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

open class WeatherApiBase {

    /**
     * Each response goes through AppDataErrorHandler as a map step, and a stream error is swapped
     * for the source that HttpErrorHandler returns.
     */
    private class ErrorTransformer<T> : ObservableTransformer<BaseResponse<T>, BaseResponse<T>> {
        override fun apply(upstream: Observable<BaseResponse<T>>): ObservableSource<BaseResponse<T>> {
            return upstream.map(AppDataErrorHandler()).onErrorResumeNext(HttpErrorHandler())
        }
    }

    /**
     * 这个类会创建一个被观察者，这个被观察者会以一个很慢的速率把传入Observable中的Runnable发送出去。如果你使用此类把一个接口的请求发出，那么正常情况下，观察者在1s内会得到调用一次的机会。达到限制请求的效果。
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
            // Registration happens while init subscribes; a name seen twice keeps its first
            // observer.
            if (tagObservers[tag] == null) {
                tagObservers[tag] = observer
            }
        }

    }

    /**
     * Must stay above init, since initializers and init run in text order and init subscribes into
     * this map.
     */
    private val tagObservers: MutableMap<String, Observer<in Runnable>> = LinkedHashMap()
    private val tagDisposables: MutableMap<String, Disposable> = LinkedHashMap()

    /**
     * 此方法可以快速订阅一个回调为BaseResponse<T>的接口
     */
    fun <T> apiSubscribe(observable: Observable<BaseResponse<T>>, observer: Observer<BaseResponse<T>>) {
        // Error handling is composed after observeOn, so it runs on the main thread; unsubscribeOn
        // moves disposal of the Retrofit call to an IO thread.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(getErrorTransformer<T>())
            .subscribe(observer)
    }

    companion object {
        /**
         * Built on first use of the companion; the system property weather.api.base.url overrides
         * the default base URL.
         */
        var retrofit: Retrofit = createRetrofit()
        private val errorTransformer = ErrorTransformer<Any>()

        private fun createRetrofit(): Retrofit {
            val builder = Retrofit.Builder()
            builder.client(createHttpClient())
            builder.baseUrl(System.getProperty("weather.api.base.url", "https://w-api.app.example/"))
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            builder.addConverterFactory(GsonConverterFactory.create())
            return builder.build()
        }

        private fun <T> getErrorTransformer(): ErrorTransformer<T> {
            // One instance serves every T: the unchecked cast works because type arguments are
            // erased at run time.
            return errorTransformer as ErrorTransformer<T>
        }

        private fun createHttpClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
            val client = builder.build()
            // Up from OkHttp's default of 5 concurrent calls per host.
            client.dispatcher.maxRequestsPerHost = 20
            return client
        }
    }



    init {
        // 为每个方法名建立一个每秒最多放行一次的请求通道
        val apiClass: Class<out WeatherApiBase> = this.javaClass
        // Covers public methods of the runtime class and inherited ones; each name's channel
        // passes at most one Runnable per 1000 ms.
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
