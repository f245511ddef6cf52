package app.info

import ad.render.AdHost
import ad.render.FullScreenAdBroadcastReceiver
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import app.bridge3.CallbackHandler
import com.naver.gfpsdk.internal.provider.FullScreenOptions
import java.lang.ref.WeakReference

/**
 * The full-screen ad screen's base controller, innermost under the decorators: it holds the
 * activity, sends the screen's events as broadcasts to the adapter paired by the options'
 * receiver channel key (FullScreenAdBroadcastReceiver), and hands state changes to [forwarder].
 */
class AppInfo2(
    host: Activity,
    val options: FullScreenOptions?,
    val forwarder: CallbackHandler,
) : AdHost {
    private val hostReference = WeakReference(host)

    // Created once, as AdSlotHolder does: its target sends the complete event.
    private val events = CallbackHandler(this, 18)

    override fun getHostReference(): WeakReference<*> = hostReference

    override fun sendEvent(eventType: String?, parameters: Map<*, *>?) {
        val activity = hostReference.get() ?: return
        val intent = Intent(eventType).setPackage(activity.packageName)
        intent.putExtra(FullScreenAdBroadcastReceiver.KEY_RECEIVER_CHANNEL, options?.receiverChannelKey)
        parameters?.forEach { (key, value) -> intent.putExtra(key.toString(), value?.toString()) }
        activity.sendBroadcast(intent)
    }

    override fun getEvents(): CallbackHandler = events

    override fun getStateFlow(): CallbackHandler = forwarder

    override fun onStart() {}

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onResume() {}

    override fun saveInstanceState(state: Bundle) {}

    override fun restoreInstanceState(state: Bundle) {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onDestroy() {}

    override fun onRelease() {}
}
