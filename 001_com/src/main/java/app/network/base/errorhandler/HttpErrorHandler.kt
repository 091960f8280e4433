/*
 * Replaces any upstream failure with an error stream that carries the result of
 * ExceptionHandle.handleException.
 */
package app.network.base.errorhandler

import app.network.base.response.BaseResponse
import com.dorrivik.network_api.errorhandler.ExceptionHandle
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Any failure of the call reaches the observer as an ExceptionHandle.ResponseThrowable.
 */
class HttpErrorHandler<T> : Function<Throwable, ObservableSource<BaseResponse<T>>> {
    override fun apply(throwable: Throwable): ObservableSource<BaseResponse<T>> {
        // The call emits no reply after this point; the observer only gets onError.
        return Observable.error(ExceptionHandle.handleException(throwable))
    }
}
