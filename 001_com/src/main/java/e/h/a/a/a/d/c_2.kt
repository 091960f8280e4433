package e.h.a.a.a.d

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class c_2<T>(
        @field:RestrictTo(RestrictTo.Scope.LIBRARY) @JvmField val a: Executor?,
        @JvmField val backgroundThreadExecutor: Executor,
        @JvmField val b: DiffUtil.ItemCallback<T>
) {

    fun a(): DiffUtil.ItemCallback<T> = this.b

    fun b(): Executor? = this.a

    fun c(): Executor = this.backgroundThreadExecutor

    class Builder<T>(@JvmField val c: DiffUtil.ItemCallback<T>) {
        @JvmField
        var a: Executor? = null
        @JvmField
        var b: Executor? = null

        /**
         * Creates a [c_2] with the given parameters.
         */
        fun a(): c_2<T> {
            // When no b was supplied, every builder shares a single two-thread pool. The pool is
            // created once, under a lock on d, and stored in e.
            if (this.b == null) {
                synchronized(d) {
                    if (e == null) {
                        e = Executors.newFixedThreadPool(2)
                    }
                }
                this.b = e
            }
            // a is passed through unchanged and may be null.
            return c_2(
                    this.a, this.b!!, c)
        }

        companion object {
            @JvmField
            val d: Any = Any()
            @JvmField
            var e: Executor? = null
        }
    }

}
