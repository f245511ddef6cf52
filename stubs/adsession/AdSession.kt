// Stand-in for the Open Measurement SDK's ad session (the OM SDK is not served by any registry).
// It measures nothing: a session only records that it was started, given a view and finished.
package adsession

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import java.lang.ref.WeakReference

enum class CreativeType { VIDEO }

enum class InteractionType { CLICK }

/** Who sends a session's impression: the ad SDK itself (NATIVE) or the ad's script. */
enum class Owner { NATIVE, JAVASCRIPT, NONE }

/** A session's settings: who owns its impression event. */
class AdSessionConfiguration(val impressionOwner: Owner)

class AdSession(val creativeType: CreativeType, val verificationScriptUrl: String) {
    var adView: View? = null
    var isStarted = false
    var isFinished = false
    var isImpressionOccurred = false
    val adSessionId: String = java.util.UUID.randomUUID().toString()
    var configuration = AdSessionConfiguration(Owner.NATIVE)

    /** Views the session treats as obstructions, and views it tracks. */
    val obstructions = ArrayList<View>()
    val trackedViews = ArrayList<View>()

    /** Sends the session's state to the OM script in the ad's web view; null once finished. */
    var statePublisher: SessionStatePublisher? = null

    fun registerAdView(view: View?) { adView = view }
    fun start() { isStarted = true }
    fun finish() { isFinished = true }
}

class AdEvents private constructor(val adSession: AdSession) {
    fun impressionOccurred() {}

    companion object {
        @JvmStatic fun createAdEvents(adSession: AdSession) = AdEvents(adSession)
    }
}

class MediaEvents private constructor(val adSession: AdSession) {
    fun start(duration: Float, volume: Float) {}
    fun firstQuartile() {}
    fun midpoint() {}
    fun thirdQuartile() {}
    fun pause() {}
    fun resume() {}
    fun volumeChange(volume: Float) {}
    fun adUserInteraction(interactionType: InteractionType) {}

    companion object {
        @JvmStatic fun createMediaEvents(adSession: AdSession) = MediaEvents(adSession)
    }
}

/** Holds the web view whose OM script gets the session's state. */
class SessionStatePublisher(webView: WebView?) {
    private val webViewRef = WeakReference(webView)

    fun getWebView(): WebView? = webViewRef.get()

    fun destroy() { webViewRef.clear() }
}

/** The OM SDK's walker over tracked view trees; it walks nothing here. */
class TreeWalker {
    val listeners = ArrayList<Any>()

    fun reset() { listeners.clear() }

    companion object {
        @JvmStatic val instance = TreeWalker()
        @JvmStatic var timerHandler: Handler? = null
        @JvmStatic val tickRunnable = Runnable {}
        @JvmStatic val mainHandler = Handler(Looper.getMainLooper())
    }
}

/** The OM SDK's activation state. */
class OmidState {
    var isActive = false
    var context: Context? = null

    companion object {
        @JvmStatic val state = OmidState()
    }
}

/** Watches the device volume for the OM SDK; it only remembers its context here. */
class SettingsObserver(val context: Context) : ContentObserver(null)

/** The OM SDK's device-state manager, holding its volume observer once one is registered. */
class OmidManager {
    var contentObserver: ContentObserver? = null

    companion object {
        private val instance = OmidManager()

        @JvmStatic fun getInstance() = instance
    }
}

/** The OM SDK's integration partner (the ad SDK's name and version). */
class Partner(val name: String, val version: String)

/**
 * The OM SDK's activation: it marks the SDK active for the application and registers the volume
 * observer (for the system settings), as the OM SDK does.
 */
object OmidSdk {
    val omidState: OmidState
        get() = OmidState.state

    @JvmStatic
    fun activateOmid(context: Context) {
        OmidState.state.context = context.applicationContext
        OmidState.state.isActive = true
        val observer = SettingsObserver(context.applicationContext)
        context.contentResolver.registerContentObserver(android.provider.Settings.System.CONTENT_URI, true, observer)
        OmidManager.getInstance().contentObserver = observer
    }
}
