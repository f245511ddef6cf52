package ad.render

import android.os.Handler
import android.os.Looper
import ads2.GfpNativeVideoOptions
import app.dispatch6.MultiHandler
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.ads.video.vast.SelectedAd
import com.naver.gfpsdk.internal.AutoPlayConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Function2
import naver.ads.video.VideoProgressUpdate
import vast.AdController

/**
 * The media renderer of a native video ad (media type 2, VIDEO): it holds the out-stream player
 * ([adPlayer]) and its view ([playback]) and keeps the playback's state (progress, mute, ended)
 * between pauses, as its listeners (PlaybackEventListener, the playback lambdas, ErrorListener) set it.
 */
class OutStreamVideoRenderer(
    renderingInfo: AdRequestBundle,
    val videoOptions: GfpNativeVideoOptions,
    val autoPlayConfig: AutoPlayConfig,
) : BaseAdRenderer(renderingInfo, 2) {

    /** The progress saved when playback paused (NOT_READY when it is to start over). */
    var mediaBackground: VideoProgressUpdate = VideoProgressUpdate.NOT_READY

    /** The playback's mute state when it was saved. */
    var soundEnabled = false

    /** Set when the ad is to stay paused (muted by the user, completed). */
    var startMuted = false

    /** The playback had ended when its state was saved. */
    var autoPlay = false

    /** Set once auto play ran out or the user took over. */
    val autoPlayStarted = AtomicBoolean(false)

    var selectedAd: SelectedAd? = null
    var playback: OutStreamVideoAdPlayback? = null
    var adPlayer: AdController? = null

    /** The hub the renderer reports its errors and events through. */
    val eventHandler: MultiHandler?
        get() = multiHandler

    private val timeoutHandler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = Runnable { withAdPlayback(PlaybackCallbackLambda(this, 2)) }

    /** Runs [block] with the player and its view while both are there. */
    fun withAdPlayback(block: Function2<AdController, OutStreamVideoAdPlayback, Unit>) {
        val player = adPlayer ?: return
        val view = playback ?: return
        block.invoke(player, view)
    }

    /**
     * Restarts the auto play time (autoPlayConfig.timeInSeconds): when it runs out the playback
     * pauses; once auto play has started (or the time is not positive) no timer runs.
     */
    fun updateTimeout() {
        timeoutHandler.removeCallbacks(timeoutRunnable)
        if (!autoPlayStarted.get() && autoPlayConfig.timeInSeconds > 0) {
            timeoutHandler.postDelayed(timeoutRunnable, autoPlayConfig.timeInSeconds * 1000L)
        }
    }

    override fun getAspectRatio(): Float {
        val ad = selectedAd ?: return -1.0f
        return if (ad.index > 0 && ad.rank > 0) ad.index / ad.rank.toFloat() else -1.0f
    }

    override fun release() {
        timeoutHandler.removeCallbacks(timeoutRunnable)
        playback?.reset()
        playback = null
        adPlayer?.release()
        adPlayer = null
    }
}
