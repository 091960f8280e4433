package com.chad.library.adapter.base.diff

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class BrvahAsyncDifferConfig<T>(
        @field:RestrictTo(RestrictTo.Scope.LIBRARY) @JvmField val mainThreadExecutor: Executor?,
        backgroundThreadExecutor: Executor,
        @JvmField val diffCallback: DiffUtil.ItemCallback<T>
) {

    fun getDiffCallback(): DiffUtil.ItemCallback<T> = this.diffCallback

    fun getMainThreadExecutor(): Executor? = this.mainThreadExecutor

    class Builder<T>(@JvmField val mDiffCallback: DiffUtil.ItemCallback<T>) {
        @JvmField
        var mMainThreadExecutor: Executor? = null
        @JvmField
        var mBackgroundThreadExecutor: Executor? = null

        /**
         * Creates a [BrvahAsyncDifferConfig] with the given parameters.
         */
        fun build(): BrvahAsyncDifferConfig<T> {
            // When no mBackgroundThreadExecutor was supplied, every builder shares a single two-thread pool. The pool is
            // created once, under a lock on sExecutorLock, and stored in sDiffExecutor.
            if (this.mBackgroundThreadExecutor == null) {
                synchronized(sExecutorLock) {
                    if (sDiffExecutor == null) {
                        sDiffExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                this.mBackgroundThreadExecutor = sDiffExecutor
            }
            // mMainThreadExecutor is passed through unchanged and may be null.
            return BrvahAsyncDifferConfig(
                    this.mMainThreadExecutor, this.mBackgroundThreadExecutor!!, mDiffCallback)
        }

        companion object {
            @JvmField
            val sExecutorLock: Any = Any()
            @JvmField
            var sDiffExecutor: Executor? = null
        }
    }

}
