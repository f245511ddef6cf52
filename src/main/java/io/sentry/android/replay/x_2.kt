package io.sentry.android.replay

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource
import messaging.NativeAdViewId

/**
 * A posted task of an R8 hub, whose one kind known here is 4 (IntentBinder): the messaging
 * service handles the bound intent, and the intent's task completes afterwards even when handling throws.
 */
class x_2(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val kind: Int,
    @JvmField val completion: Any?,
) : Runnable {
    override fun run() {
        try {
            (target as NativeAdViewId).handleIntent(argument as Intent)
        } finally {
            (completion as TaskCompletionSource<Void?>).setResult(null)
        }
    }
}
