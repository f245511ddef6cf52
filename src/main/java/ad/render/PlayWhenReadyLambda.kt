/*
 * Applies a play or pause request to an out-stream playback. If a request is current, the player
 * restores its mute state, seeks to the last position and reopens the request's media URL.
 * playWhenReady is then synced. The ads manager resumes or pauses the ad, unless it has ended, in
 * which case the views are shown instead.
 */
package ad.render

import naver.ads.video.PlayerState
import android.net.Uri
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import kotlin.jvm.functions.Function2
import vast.AdController

class PlayWhenReadyLambda(private val playWhenReady: Boolean): Function2<AdController, OutStreamVideoAdPlayback, Unit> {
    override fun invoke(adsManager: AdController, adPlayback: OutStreamVideoAdPlayback) {
        val request = adPlayback.currentRequest
        val player = adPlayback.player

        if (request != null) {
            player.setMuted(adPlayback.isMuted)
            player.seekTo(adPlayback.adProgress.currentTimeMillis)

            player.sourceUri = Uri.parse(request.mediaUrl)
            player.openSource()
        }

        if (player.playWhenReady != playWhenReady) {
            player.playWhenReady = playWhenReady
        }

        if (adPlayback.playerState == PlayerState.STATE_ENDED) {
            adPlayback.updateViewVisibility(true, true)
        } else if (playWhenReady) {
            adsManager.playbackController.resumeAd()
        } else {
            adsManager.playbackController.pauseAd()
        }
    }
}
