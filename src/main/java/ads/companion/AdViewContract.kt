package ads.companion

import android.content.Context
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.SelectedAd
import naver.ads.video.AdRenderingOptions
import naver.ads.video.PlayerState
import naver.ads.video.VideoProgressUpdate
import vast.UiEventDispatcher

/** A view of an ad's UI: it keeps its UI elements and follows the player's state. */
interface AdViewContract {
    val uiElementViewManager: UiEventDispatcher

    fun updateState(state: PlayerState, progressUpdate: VideoProgressUpdate, acceptWaiting: Boolean)

    /** Binds the ad being played; views without ad content keep this. */
    fun bindAd(ad: SelectedAd, adsRequest: VideoAdsRequest, adsRenderingOptions: AdRenderingOptions) {}

    /** Renders a companion creative; only companion views do. */
    fun renderCompanion(creativeData: ResolvedCompanion, request: VideoAdsRequest, renderingOptions: AdRenderingOptions) {}
}

/** A UI element that follows the player's state. */
interface ProgressListener {
    fun onStateChanged(state: PlayerState, progressUpdate: VideoProgressUpdate, isMuted: Boolean)
}

/** Receives the events of an ad's views. */
fun interface AdEventListener {
    fun onAdEvent(event: AdEvent)

    fun onAdError(event: LoadFailedEvent) = onAdEvent(event)
}

/** What raises ad events to a listener. */
interface EventProvider {
    var eventListener: AdEventListener?
}

/** Is handed an event provider to bind. */
interface EventProviderCallback {
    fun onEventProvider(eventProvider: EventProvider)
}

/** Makes the view of an ad's UI. */
interface ViewFactory {
    fun create(context: Context): AdViewBase
}
