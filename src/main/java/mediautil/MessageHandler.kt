package mediautil

import android.os.Handler

/** The internal player's handler. */
class MessageHandler(@JvmField val handler: Handler) {
    companion object {
        @JvmStatic
        fun obtainPendingMessage(): PendingMessage = PendingMessage()
    }
}
