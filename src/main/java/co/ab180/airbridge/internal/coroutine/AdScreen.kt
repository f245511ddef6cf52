package co.ab180.airbridge.internal.coroutine

import co.ab180.airbridge.internal.AirbridgeLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * AdScreen provides coroutine jobs with a single exception handler.
 *
 * @param tag Tag to be used in log messages to easily identify the source of the coroutine.
 */
open class AdScreen(private val tag: String) {

    /**
     * Created on first launch and set to null by cancel, so a launch after cancel gets a fresh
     * scope instead of the cancelled one.
     */
    private var scope: CoroutineScope? = null

    /**
     * Launches a new coroutine job without blocking the current thread and returns a reference
     * to the coroutine as a [Job].
     */
    open fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        return getOrCreateScope().launch(block = block)
    }

    /**
     * Cancels all coroutines started by this scope.
     * This method should be called when the scope is no longer needed.
     */
    open fun cancel() {
        scope?.cancel()
        scope = null
    }

    private fun getOrCreateScope(): CoroutineScope {
        if (scope == null) {
            // The context holds only the exception handler, so failures in launched coroutines are
            // logged under the tag instead of crashing.
            scope = CoroutineScope(context = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {

                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    AirbridgeLog.error(
                        exception,
                        "Unexpected exception emitted in $tag",
                    )
                }

            })
        }
        // Not null here, because the branch above assigns it.
        return scope!!
    }
}
