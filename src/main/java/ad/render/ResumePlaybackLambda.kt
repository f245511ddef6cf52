/*
 * Copies progress, mute and ended state from a playback into the owner, and pauses the ad when
 * startMuted is set. With resumeOnReady, startMuted is first replaced by the playback's
 * playWhenReady, so an ad set to play gets paused.
 */
package ad.render

import com.naver.ads.video.player.OutStreamVideoAdPlayback
import kotlin.Function2
import vast.AdController

class ResumePlaybackLambda(private val resumeOnReady: Boolean, private val owner: OutStreamVideoRenderer): Function2<AdController, OutStreamVideoAdPlayback, Unit> {
    override fun invoke(adsManager: AdController, adPlayback: OutStreamVideoAdPlayback) {
        with(owner) {
            if (resumeOnReady) {
                startMuted = adPlayback.playWhenReady
            }
            mediaBackground = adPlayback.adProgress
            adPlayback.isMuted = adPlayback.player.muted
            soundEnabled = adPlayback.isMuted
            autoPlay = adPlayback.isAdEnded
            if (startMuted) {
                adsManager.playbackController.pauseAd()
            }
        }
    }
}
