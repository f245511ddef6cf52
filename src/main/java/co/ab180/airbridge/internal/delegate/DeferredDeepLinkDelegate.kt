package co.ab180.airbridge.internal.delegate

import android.net.Uri
import co.ab180.airbridge.internal.AirbridgeLog
import co.ab180.airbridge.internal.di.ServiceLocator
import co.ab180.airbridge.internal.network.model.EventType
import co.ab180.airbridge.internal.storage.user.UserStorage
import co.ab180.airbridge.internal.utils.ObjectIds
import java.util.concurrent.atomic.AtomicBoolean

/**
 * DeferredDeepLinkDelegate is responsible for handling deferred deeplinks.
 */
internal class DeferredDeepLinkDelegate {

    private var callback: ((Result<Uri?>) -> Unit)? = null
    private val userStorage: UserStorage by ServiceLocator.inject(UserStorage::class.java)
    private val handled: AtomicBoolean = AtomicBoolean(false)

    /**
     * Delivers only when a pending deeplink is stored and a callback is set. Whichever of
     * handleDeferredDeeplink or onEvent comes last triggers it.
     */
    private fun notifyIfReady() {
        if (!userStorage.hasPendingDeeplink()) {
            return
        }
        val callback = this.callback ?: return
        // The pending flag is cleared before the callback runs, so the stored result is delivered
        // at most once.
        userStorage.setPendingDeeplink(false)
        val errorMessage = userStorage.errorMessage()
        if (errorMessage.isNullOrEmpty()) {
            val deeplinkUrl = userStorage.deeplinkUrl().run {
                // A consumed deeplink is still reported as success, with a null Uri.
                if (userStorage.isDeeplinkConsumed()) {
                    null
                } else {
                    this
                }
            }
            callback(Result.success(deeplinkUrl?.let { Uri.parse(it) }))
        } else {
            // A non-empty stored error message takes precedence over any stored deeplink URL.
            callback(Result.failure(Throwable(errorMessage)))
        }
    }

    private fun setCallback(onSuccess: (Uri?) -> Unit, onFailure: ((Throwable) -> Unit)?) {
        callback = {
            if (it.isFailure) {
                onFailure?.invoke(it.exceptionOrNull() ?: Throwable())
            } else {
                onSuccess.invoke(it.getOrNull())
            }
        }
    }

    /**
     * Handle created deeplink.
     * @param onSuccess Callback when a deeplink is handled successfully.
     * @param onFailure Callback when an error message was stored for the deferred deeplink.
     * @return True if this is the first handling after the first launch, otherwise false.
     */
    fun handleDeferredDeeplink(
        onSuccess: (Uri?) -> Unit,
        onFailure: ((Throwable) -> Unit)?,
    ): Boolean {
        // True only on first launch, and only for the first call on this instance. Because of
        // short-circuiting, calls on later launches never set the flag.
        val firstHandle = userStorage.isFirstLaunch() && !handled.getAndSet(true)
        AirbridgeLog.debug("DeferredDeepLinkDelegate(${ObjectIds.of(this)})#handleDeferredDeeplink: firstHandle={${userStorage.isFirstLaunch()}}")
        if (firstHandle) {
            setCallback(onSuccess = onSuccess, onFailure = onFailure)
            notifyIfReady()
        }
        return firstHandle
    }

    /**
     * Checks the event type of the server response.
     * For deeplink events, the deferred deeplink is marked as ignored.
     *
     * @param eventType Event type of server response.
     */
    fun onEvent(eventType: EventType) {
        if (eventType == EventType.DEEPLINK_INSTALL
            || eventType == EventType.DEEPLINK_OPEN
            || eventType == EventType.DEEPLINK_REOPEN
        ) {
            // Deeplink events mark the deferred deeplink as ignored. The readiness check below
            // still runs for every event type.
            userStorage.setDeeplinkIgnored(true)
            AirbridgeLog.info("Ignored on handling deferred deeplink by deeplink event. eventType={$eventType}")
        }
        notifyIfReady()
    }
}
