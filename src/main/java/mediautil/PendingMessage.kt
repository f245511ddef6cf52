package mediautil

import android.os.Message

/** A message waiting to be sent to its handler. */
class PendingMessage {
    @JvmField
    var message: Message? = null

    fun sendToTarget() {
        checkNotNull(message).sendToTarget()
        message = null
    }
}
