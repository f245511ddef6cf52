/*
 * Maps video ad events for one ads manager onto the owner renderer's state. Breaks refresh the
 * timeout and save progress. Loads record the ad, set the aspect ratio and start the player.
 * Content pause requests copy state through PlaybackCallbackLambda in mode 0, and clicks go to the
 * event handler. Mute, unmute and completion set startMuted, and other events are ignored.
 */
package ad.render

import app.replay.AdBase
import naver.ads.video.VideoEventListener2
import naver.ads.video.VideoProgressUpdate
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import vast.AdController
import vast.VideoAdEventImpl
import vast.VideoAdsEventType

class PlaybackEventListener(private val owner: OutStreamVideoRenderer, private val adsManager: AdController): VideoEventListener2 {
    override fun onEvent(event: VideoAdEventImpl) {
        with(owner) {
            when (event.type) {
                VideoAdsEventType.EVENT_AD_BROKEN -> {
                    updateTimeout()
                    // Progress is read before withAdPlayback runs; a released manager gives
                    // NOT_READY.
                    val progress = if (adsManager.released) {
                        VideoProgressUpdate.NOT_READY
                    } else {
                        (adsManager.playbackController.outStreamPlayer.playback as OutStreamVideoAdPlayback).adProgress
                    }
                    withAdPlayback { _, _ -> mediaBackground = progress }
                }

                VideoAdsEventType.EVENT_LOADED -> {
                    event.ad?.let {
                        owner.selectedAd = it
                        // The aspect ratio is index divided by rank, so 16 and 9 give about 1.78;
                        // if either value is zero or negative, -1 is passed.
                        owner.playback?.setAspectRatio(if (it.index > 0 && it.rank > 0) it.index / it.rank.toFloat() else -1.0f)
                    }

                    adPlayer?.start()
                }

                VideoAdsEventType.EVENT_CONTENT_PAUSE_REQUESTED -> {
                    withAdPlayback(PlaybackCallbackLambda(owner, 0))
                }

                VideoAdsEventType.EVENT_CLICKED -> {
                    eventHandler?.onAdEvent(AdBase.create(owner, 1))
                }

                VideoAdsEventType.EVENT_MUTE -> {
                    startMuted = true
                    // Mute also marks auto play as started and refreshes the timeout.
                    autoPlayStarted.set(true)
                    updateTimeout()
                }

                VideoAdsEventType.EVENT_UNMUTE -> {
                    startMuted = false
                    mediaBackground = VideoProgressUpdate.NOT_READY
                }

                VideoAdsEventType.EVENT_COMPLETED -> {
                    startMuted = true
                }

                else -> {
                    // no action
                }
            }
        }
    }
}
