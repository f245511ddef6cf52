/*
 * Abstract companion ad view that picks the best media of a resolved companion, hands it to a
 * subclass renderer and reports load errors through the event listener. Subclasses render the
 * content and call attachChildView, which applies end-card or concurrent setup, sets visibility
 * and swaps in the single child view. Clicks become dispatcher events. destroy tears down the web
 * controller and detaches this view from the slot's container.
 */
package ads.companion

import android.content.Context
import android.view.View
import ad.webview.AdWebViewController
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedCompanion
import naver.ads.video.AdRenderingOptions
import ads.media.CompanionContent
import ads.media.Html
import ads.media.IFrame
import ads.media.Image
import vast.CompanionAdSlot
import vast.CompanionUtils
import ads.companion.LoadFailedEvent as AdErrorEvent

abstract class CompanionAdView(
    context: Context,
    private val displayContainer: CompanionAdSlot?,
    protected val companionCreatives: List<ResolvedCompanion>,
) : BaseAdFrameLayout(context) {
    var videoAdsRequest: VideoAdsRequest? = null
        private set

    var resolvedCompanion: ResolvedCompanion? = null
        private set

    var endCard: Boolean = false

    abstract val isInline: Boolean

    public final override fun renderCompanion(
        creativeData: ResolvedCompanion,
        request: VideoAdsRequest,
        renderingOptions: AdRenderingOptions
    ) {
        // The request and companion are stored before rendering, so error events and subclasses
        // can read them.
        videoAdsRequest = request
        resolvedCompanion = creativeData

        when (val media = CompanionUtils.selectBestMedia(creativeData)) {
            is IFrame, is Html -> {
                // Only HTML-type rendering is guarded: an exception there becomes an error event
                // instead of propagating to the caller.
                try {
                    renderHtmlContent(creativeData, media, renderingOptions)
                } catch (e: Exception) {
                    eventListener?.onAdError(AdErrorEvent(resolvedCompanion, 13))
                }
            }

            is Image -> renderStaticContent(creativeData, media, renderingOptions)
            else -> eventListener?.onAdError(AdErrorEvent(resolvedCompanion, 2))
        }
    }

    abstract fun renderHtmlContent(
        creativeData: ResolvedCompanion,
        media: CompanionContent,
        renderingOptions: AdRenderingOptions
    )

    abstract fun renderStaticContent(
        creativeData: ResolvedCompanion,
        media: Image,
        renderingOptions: AdRenderingOptions
    )

    abstract fun setEndCardChildView(resolvedCompanion: ResolvedCompanion)

    abstract fun setConcurrentChildView(resolvedCompanion: ResolvedCompanion)

    var adWebViewController: AdWebViewController? = null

    fun attachChildView(childView: View, resolvedCompanion: ResolvedCompanion) {
        // End cards are attached hidden, while concurrent companions are made visible at once.
        if (endCard) {
            setEndCardChildView(resolvedCompanion)
            visibility = INVISIBLE
        } else {
            setConcurrentChildView(resolvedCompanion)
            visibility = VISIBLE
        }

        childView.tag = displayContainer?.tag

        // Removing the previous child first keeps one child at a time and unregisters its UI
        // elements. On the first call childView is null, so nothing is unregistered.
        removeView(this.childView)
        addView(childView)

        this.childView = childView
    }

    var childView: View? = null
        private set

    /** The close button was clicked: the companion closes. */
    fun notifyClick() {
        uiElementViewManager.dispatch(CloseEvent())
    }

    /** The companion itself was clicked. */
    fun notifyCompanionClick(companion: ResolvedCompanion) {
        uiElementViewManager.dispatch(CompanionRenderRequest(companion))
    }

    fun destroy() {
        eventListener = null
        // The listener is cleared first, so no dispatcher events reach it during teardown.
        adWebViewController?.destroy()
        adWebViewController = null
        displayContainer!!.container.removeView(this)
    }
}
