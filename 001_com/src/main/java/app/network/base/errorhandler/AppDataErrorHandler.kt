/*
 * Checks each reply's code against SUCCESS and turns a failing reply into a thrown
 * ResponseThrowable, which ends the stream.
 */
package app.network.base.errorhandler

import app.network.base.response.BaseResponse
import com.dorrivik.network_api.errorhandler.ExceptionHandle
import io.reactivex.functions.Function

/**
 * Passes a successful reply on; a reply with another code than SUCCESS becomes an error with the
 * server's code and message.
 */
class AppDataErrorHandler<T> : Function<BaseResponse<T>, BaseResponse<T>> {
    override fun apply(response: BaseResponse<T>): BaseResponse<T> {
        if (response.code != SUCCESS) {
            // For example, code 1001 with msg "x" becomes an error carrying 1001 and "x" with no
            // cause, and onNext is never reached.
            throw ExceptionHandle.ResponseThrowable(null, response.code, response.msg)
        }
        return response
    }

    companion object {
        const val SUCCESS = 0
    }
}
