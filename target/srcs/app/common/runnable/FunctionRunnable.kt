package app.common.runnable

/**
 * Adapts a Kotlin lambda to java.lang.Runnable; whatever action returns is discarded.
 */
class FunctionRunnable(private val action: () -> Any) : java.lang.Runnable {
    override fun run() {
        action()
    }
}
