package ad.render

import ad.view.AdErrorType
import ad.view.LoadResultType
import ad.webview.AdLoadListener
import com.naver.gfpsdk.GfpError

/**
 * Hands the banner web view's load, click and error to its [renderer]'s callback (the hub the
 * renderer was loaded with), as the renderer's events.
 */
class WebViewControllerListener : AdLoadListener {
    var renderer: WebViewAdRenderer? = null

    override fun onAdLoaded() {
        (renderer?.callback as? AdEventListener)?.onAdEvent(AdEventBase(RenderEventKind.LOADED))
    }

    override fun onAdClicked() {
        (renderer?.callback as? AdEventListener)?.onAdEvent(AdEventBase(RenderEventKind.CLICKED))
    }

    /** The banner's applied size changed (the hub's applySize). */
    fun onSizeChanged() {
        (renderer?.callback as? AdEventListener)?.onAdEvent(AdEventBase(RenderEventKind.RESIZED))
    }

    override fun onError(errorCode: Int) {
        renderer?.callback?.onAdError(
            GfpError(AdErrorType.LOAD_ERROR, "GFP_INTERNAL_ERROR", "Ad web view error: $errorCode.", LoadResultType.ERROR)
        )
    }
}
