/*
 * Checks that FullScreenAdBroadcastReceiver delivers only broadcasts tagged with its own channel.
 * The receiver is built for channel "42", and its intent filter must include the complete action.
 * Intents are handed straight to onReceive. The listener records each callback in order as a short
 * string, so the final list shows which broadcasts got through and the elapsed time the close
 * carried.
 */
package ad.render

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.naver.gfpsdk.GfpError
import fullscreen.FullScreenAdListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.app.Application

@RunWith(RobolectricTestRunner::class)
class FullScreenAdBroadcastReceiverTest {
    private val heard = ArrayList<String>()

    private val listener = object : FullScreenAdListener {
        override fun onAdStart() { heard += "start" }
        override fun onAdImpression() { heard += "imp" }
        override fun onAdClicked() { heard += "click" }
        override fun onAdCompleted() { heard += "complete" }
        override fun onAdClosed(elapsedTimeMillis: Long) { heard += "close $elapsedTimeMillis" }
        override fun onAdDestroyed() { heard += "destroyed" }
        override fun onAdLoadedFail(error: GfpError) { heard += "fail" }
        override fun onAdDisplayFail(error: GfpError) { heard += "display fail" }
    }

    private fun send(app: Application, action: String, channel: String, extra: Pair<String, String>? = null) {
        // The broadcast as the screen's base controller sends it, handed to the receiver as Android would.
        val intent = Intent(action).setPackage(app.packageName)
            .putExtra(FullScreenAdBroadcastReceiver.KEY_RECEIVER_CHANNEL, channel)
        extra?.let { intent.putExtra(it.first, it.second) }
        receiver.onReceive(app, intent)
    }

    /**
     * "42" is the only channel whose broadcasts should reach the listener.
     */
    private val receiver = FullScreenAdBroadcastReceiver(listener, "42")

    @Test
    fun onlyTheBroadcastsOfItsOwnChannelReachTheListener() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(true, receiver.filter.hasAction(FullScreenAdBroadcastReceiver.ACTION_COMPLETE))

        send(app, FullScreenAdBroadcastReceiver.ACTION_COMPLETE, "42")
        // The same action on channel "7" must be dropped, so no second "complete" appears.
        send(app, FullScreenAdBroadcastReceiver.ACTION_COMPLETE, "7")
        // The elapsed time is sent as the string extra "15000" and must reach onAdClosed as the
        // Long 15000.
        send(app, FullScreenAdBroadcastReceiver.ACTION_CLOSE, "42", FullScreenAdBroadcastReceiver.KEY_ELAPSED_TIME to "15000")

        assertEquals(listOf("complete", "close 15000"), heard)
    }
}
