/*
 * Adds error handling to a call's reply stream. Server replies with an error code and transport
 * failures both reach the observer as ResponseThrowable errors.
 */
package app.network.base

import app.network.base.errorhandler.AppDataErrorHandler
import app.network.base.errorhandler.HttpErrorHandler
import app.network.base.response.BaseResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * Same chain as in the weather base and ApiBase's own.
 */
class ErrorTransformer<T> : ObservableTransformer<BaseResponse<T>, BaseResponse<T>> {
    override fun apply(upstream: Observable<BaseResponse<T>>): ObservableSource<BaseResponse<T>> {
        // map runs first, so a non-zero code thrown inside it is caught by onErrorResumeNext
        // together with network errors, and onNext only ever sees success replies.
        return upstream.map(AppDataErrorHandler()).onErrorResumeNext(HttpErrorHandler())
    }
}
