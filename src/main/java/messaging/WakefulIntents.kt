package messaging

import android.content.Intent

/**
 * The intents delivered to the messaging service with a wake lock held. Completing one drops its
 * mark; the lock itself is the messaging library's (not in this tree).
 */
object WakefulIntents {
    private const val EXTRA_WAKEFUL_INTENT = "com.google.firebase.iid.WakeLockHolder.wakefulintent"

    @JvmStatic
    fun complete(intent: Intent) {
        intent.removeExtra(EXTRA_WAKEFUL_INTENT)
    }
}
