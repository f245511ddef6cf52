/*
 * Turns video player events into updates on the decorator. Progress events record the position and
 * duration, hide the loading indicator once time moves forward, finish the linear part when a
 * tracked view is visible, and otherwise try to grant the reward. Taps, close taps and completion
 * each map to one decorator or host call.
 */
package ad.render

import android.app.Activity
import android.view.View
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import naver.ads.video.VideoEventListener2
import naver.ads.video.VideoProgressUpdate
import vast.AdEvent
import vast.VideoAdEventImpl

class FullScreenVideoEventListener(private val outer: RewardVideoDecorator) : VideoEventListener2 {

    override fun onEvent(event: VideoAdEventImpl) {
        when (event.type) {
            AdEvent.AdEventType.AD_PROGRESS -> {
                val popupController = outer.playbackController ?: return

                // A released controller gives NOT_READY. A null progress from the live playback
                // ends handling.
                val progress = if (popupController.released) {
                    VideoProgressUpdate.NOT_READY
                } else {
                    (popupController.playbackController.outStreamPlayer.playback as OutStreamVideoAdPlayback).adProgress
                } ?: return

                val current = progress.currentTimeMillis
                // Zero or negative times are ignored, so position and duration keep their last
                // values.
                if (current <= 0) return

                // 첫 렌더 progress 수신 시 로딩 인디케이터 숨김.
                if (outer.videoPosition < current && outer.loadingIcon.visibility == View.VISIBLE) {
                    outer.setLoadingVisible(false)
                    // After a restore from saved state, if the linear part had already finished,
                    // playback is paused again as soon as it renders.
                    if (outer.restoredFromState && outer.linearFinished) {
                        outer.playbackController?.playbackController?.pauseAd()
                    }
                }
                outer.videoPosition = current
                outer.videoDuration = progress.durationTimeMillis

                if (!outer.linearFinished) {
                    val slot = outer.visibilityTracker
                    if (slot != null) {
                        // The tagged view is looked up in the container, and its parent must be
                        // visible. A missing view or a non-View parent counts as not visible.
                        val visibleNow = (slot.container.findViewWithTag<View>(slot.tag)
                            ?.parent as? View)
                            ?.takeIf { it.visibility == View.VISIBLE }
                        if (visibleNow != null) {
                            // Returning here skips grantReward for this progress tick.
                            outer.completeLinear(false)
                            return
                        }
                    }
                }
                outer.grantReward(false)
            }
            AdEvent.AdEventType.TAPPED -> outer.sendEvent("com.naver.gfpsdk.nda.fullscreen.click", null)
            AdEvent.AdEventType.TAPPED_CLOSE -> {
                val map = mapOf(Pair("gfp_elapsed_time_key", outer.videoPosition.toString()))
                (outer.host as AdHost).apply {
                    // The close event carries the current position and is sent before the activity
                    // finishes. The finish happens only if the reference and its activity are
                    // still present.
                    sendEvent("com.naver.gfpsdk.nda.fullscreen.close", map)
                    ((getHostReference() ?: return).get() as Activity? ?: return).finish()
                }
            }
            AdEvent.AdEventType.COMPLETED -> outer.completeLinear(true)
            else -> Unit
        }
    }
}
