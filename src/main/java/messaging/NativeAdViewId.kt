package messaging

import android.app.Service
import android.content.Intent
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The messaging service that IntentBinder hands intents bound within the app to (firebase-messaging's
 * EnhancedIntentService, whose members are the library's own): each intent is handled on [executor].
 */
abstract class NativeAdViewId : Service() {
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    abstract fun handleIntent(intent: Intent)
}
