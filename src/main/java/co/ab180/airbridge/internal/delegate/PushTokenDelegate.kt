package co.ab180.airbridge.internal.delegate

import co.ab180.airbridge.internal.AirbridgeLog
import co.ab180.airbridge.internal.di.ServiceLocator
import co.ab180.airbridge.internal.storage.user.UserStorage
import java.util.concurrent.atomic.AtomicBoolean

/**
 * PushTokenDelegate is responsible for handling push tokens to send to the server.
 *
 * When the user calls the method to give token, the callback is not triggered
 * until [onResume] has been called.
 */
internal class PushTokenDelegate(val onSuccess: (String) -> Unit) {

    private val userStorage: UserStorage by ServiceLocator.inject(UserStorage::class.java)
    /**
     * Stays true until the first onResume. Until then no token is reported, even one registered
     * earlier.
     */
    private val firstCall: AtomicBoolean = AtomicBoolean(true)

    /**
     * Called onResume lifecycle to check current registered token and notify.
     */
    fun onResume(): Boolean {
        firstCall.set(false)
        return notifyIfRegistered()
    }

    fun register(pushToken: String): Boolean {
        // Empty tokens and repeats of the stored token return false and leave the registered flag
        // unchanged.
        if (pushToken.isEmpty() || userStorage.pushToken() == pushToken) {
            return false
        }
        AirbridgeLog.info("Push token is registered")
        userStorage.savePushToken(pushToken)
        userStorage.setRegistered(true)
        // Before the first onResume this reports nothing, yet register still returns true.
        notifyIfRegistered()
        return true
    }

    fun markUnregistered() {
        userStorage.setRegistered(false)
    }

    private fun notifyIfRegistered(): Boolean {
        if (!firstCall.get() && userStorage.isRegistered()) {
            // An empty stored token counts as absent.
            userStorage.pushToken()?.ifEmpty { null }?.let { pushToken ->
                onSuccess.invoke(pushToken)
                return true
            }
        }
        return false
    }
}
