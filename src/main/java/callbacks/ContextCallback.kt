package callbacks

import ads2.AdProviderRegistry
import ads2.InternalGfpSdk
import ads2.MessageResult
import android.content.Context
import app.adapter.AdInitializationListener
import deferred.Deferred
import deferred.DeferredListener

/**
 * Ends the SDK initialization: the result of the init chain goes to every queued listener, and on
 * success each provider configuration is initialized with [context].
 */
class ContextCallback(private val context: Context) : DeferredListener {
    override fun onSettled(previous: Deferred) {
        val result = if (previous.isSuccessful()) previous.value() as MessageResult?
        else InternalGfpSdk.failInit(previous.exception?.message ?: "Failed to initialization.")
        val status = result ?: InternalGfpSdk.failInit("Failed to initialization.")
        val listeners = synchronized(InternalGfpSdk) {
            InternalGfpSdk.initRequested = false
            InternalGfpSdk.initialized = status.enabled
            ArrayList(InternalGfpSdk.pendingCallbacks).also { InternalGfpSdk.pendingCallbacks.clear() }
        }
        if (status.enabled) {
            AdProviderRegistry.adapters.forEach { it.initialize(context, object : AdInitializationListener {}) }
        }
        listeners.forEach { it.onInitializationComplete(status) }
    }
}
