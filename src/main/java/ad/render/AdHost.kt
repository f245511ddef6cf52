package ad.render

import android.content.res.Configuration
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The full-screen ad screen's controller, as FullScreenActivity drives it: the base controller
 * (app.info.AppInfo2) wrapped by decorators (PlayerWrapper kind 14: AdSlotHolder, RewardVideoDecorator),
 * each handing every call on to the host it wraps. The calls follow the activity's lifecycle;
 * [onRelease] starts the ad.
 */
interface AdHost {
    /** The full-screen activity. */
    fun getHostReference(): WeakReference<*>

    fun onStart()

    /** Broadcasts a "com.naver.gfpsdk.nda.fullscreen.*" event to the adapter that opened the screen. */
    fun sendEvent(eventType: String?, parameters: Map<*, *>?)

    fun onConfigurationChanged(newConfig: Configuration)

    fun onResume()

    fun saveInstanceState(state: Bundle)

    fun restoreInstanceState(state: Bundle)

    /** The callback whose target sends the complete event. */
    fun getEvents(): HostCallback

    /** The activity's state callback (CallbackHandler.onStateChanged: 1 loaded, 2 failed, 3 closeable). */
    fun getStateFlow(): HostCallback

    fun onPause()

    fun onStop()

    fun onDestroy()

    fun onRelease()
}
