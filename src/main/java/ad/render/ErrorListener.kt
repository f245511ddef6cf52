/*
 * On a video ad error, logs it, resets and drops the owner's playback, releases and drops its ad
 * player, and then reports a native rendering GfpError to the owner's event handler.
 */
package ad.render

import ad.view.AdErrorType
import ad.view.LoadResultType
import naver.ads.video.VideoAdErrorListener
import com.naver.ads.video.VideoAdError
import com.naver.gfpsdk.GfpError

class ErrorListener(private val owner: OutStreamVideoRenderer): VideoAdErrorListener {
    override fun onError(error: VideoAdError) {
        with(owner) {
            io.sentry.config.a_2.h0("i0", "adError. $error")

            playback?.reset()
            playback = null

            adPlayer?.release()
            adPlayer = null

            // A null error message falls back to a fixed failure text.
            val gfpError = GfpError(
                AdErrorType.NATIVE_RENDERING_ERROR,
                com.google.android.exoplayer2.b_2.y(error.errorCode),
                error.message ?: "Failed to render Out stream video ad.",
                LoadResultType.ERROR,
            )
            eventHandler?.onAdError(gfpError)
        }
    }
}
