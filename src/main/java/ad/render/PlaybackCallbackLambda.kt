/*
 * Copies playback state into the owner for withAdPlayback. Mode 0 stores progress, mute and ended
 * state and clears startMuted. Mode 1 only resumes the ad when startMuted is set. Any other mode
 * stores the same state, keeps startMuted and then pauses through the ads manager.
 */
package ad.render

import com.naver.ads.video.player.OutStreamVideoAdPlayback
import kotlin.Function2
import vast.AdController

class PlaybackCallbackLambda(private val owner: OutStreamVideoRenderer, private val mode: Int /* 0: pause, 1: resume */): Function2<AdController, OutStreamVideoAdPlayback, Unit> {
    override fun invoke(adsManager: AdController, adPlayback: OutStreamVideoAdPlayback) {
        with(owner) {
            when (mode) {
                0 -> {
                    mediaBackground = adPlayback.adProgress
                    // The playback's mute flag is first copied from the player, and soundEnabled
                    // takes that value.
                    adPlayback.isMuted = adPlayback.player.muted
                    soundEnabled = adPlayback.isMuted
                    startMuted = false
                    autoPlay = adPlayback.isAdEnded
                }

                1 -> {
                    if (startMuted) {
                        adsManager.playbackController.resumeAd()
                    }
                }

                else -> {
                    mediaBackground = adPlayback.adProgress
                    adPlayback.isMuted = adPlayback.player.muted
                    soundEnabled = adPlayback.isMuted
                    autoPlay = adPlayback.isAdEnded
                    adPlayback.pauseWithAdsManager(adsManager)
                }
            }
        }
    }
}
