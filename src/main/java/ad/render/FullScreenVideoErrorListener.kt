/*
 * Reports a full-screen video error to the host's state flow as state 2, using the error message
 * or a fixed fallback text.
 */
package ad.render

import com.naver.ads.video.VideoAdError
import naver.ads.video.VideoAdErrorListener

class FullScreenVideoErrorListener(private val outer: RewardVideoDecorator) : VideoAdErrorListener {
    override fun onError(error: VideoAdError) {
        (outer.host as AdHost)
            .getStateFlow()
            .onStateChanged(2, error.message ?: "Error on FullScreenVideo")
    }
}
