package ad.render

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import ad.view.AdErrorType
import com.naver.gfpsdk.GfpError
import fullscreen.FullScreenAdListener

/**
 * Receives the broadcasts of FullScreenActivity's controller ("com.naver.gfpsdk.nda.fullscreen.*",
 * sent with sendEvent) for the adapter that started the screen, and hands them to its [listener].
 * The screen and the adapter share [receiverChannelKey] (FullScreenOptions.receiverChannelKey): a
 * broadcast carrying another key under [KEY_RECEIVER_CHANNEL] is for another adapter and ignored.
 */
class FullScreenAdBroadcastReceiver(
    private val listener: FullScreenAdListener,
    private val receiverChannelKey: String,
) : BroadcastReceiver() {

    val filter = IntentFilter().apply {
        listOf(ACTION_SHOW, ACTION_IMPRESSION, ACTION_CLICK, ACTION_COMPLETE, ACTION_CLOSE, ACTION_FAIL_LOAD)
            .forEach(::addAction)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getStringExtra(KEY_RECEIVER_CHANNEL) != receiverChannelKey) return
        when (intent.action) {
            ACTION_SHOW -> listener.onAdStart()
            ACTION_IMPRESSION -> listener.onAdImpression()
            ACTION_CLICK -> listener.onAdClicked()
            ACTION_COMPLETE -> listener.onAdCompleted()
            ACTION_CLOSE -> listener.onAdClosed(intent.getStringExtra(KEY_ELAPSED_TIME)?.toLongOrNull() ?: 0L)
            ACTION_FAIL_LOAD -> listener.onAdLoadedFail(
                GfpError.create(
                    AdErrorType.REWARDED_RENDERING_ERROR,
                    intent.getStringExtra(KEY_ERROR_CODE) ?: "GFP_INTERNAL_ERROR",
                    intent.getStringExtra(KEY_ERROR_MESSAGE),
                )
            )
        }
    }

    companion object {
        const val ACTION_SHOW = "com.naver.gfpsdk.nda.fullscreen.show"
        const val ACTION_IMPRESSION = "com.naver.gfpsdk.nda.fullscreen.imp"
        const val ACTION_CLICK = "com.naver.gfpsdk.nda.fullscreen.click"
        const val ACTION_COMPLETE = "com.naver.gfpsdk.nda.fullscreen.complete"
        const val ACTION_CLOSE = "com.naver.gfpsdk.nda.fullscreen.close"
        const val ACTION_FAIL_LOAD = "com.naver.gfpsdk.nda.fullscreen.fail_load"

        /** The extra naming the adapter a broadcast is for. */
        const val KEY_RECEIVER_CHANNEL = "gfp_receiver_channel_key"
        const val KEY_ELAPSED_TIME = "gfp_elapsed_time_key"
        const val KEY_ERROR_CODE = "gfp_error_code_key"
        const val KEY_ERROR_MESSAGE = "gfp_error_message_key"
    }
}
