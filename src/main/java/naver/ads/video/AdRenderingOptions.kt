package naver.ads.video

import ad.webview.RenderingOptions
import ads.companion.CompanionViewFactory
import ads.companion.ViewFactory
import app.util.ClickHandler
import app.util.ContextUtils

/**
 * How an out-stream video ad is rendered: the bitrate the media file is picked by (-1: the
 * lowest), the media MIME types it may have, whether the companion (end card) follows the linear
 * ad, the media load timeout, the factories of the ad's UI view and companion view, the companion web view's options, and what opens
 * its click-through URLs.
 */
class AdRenderingOptions @JvmOverloads constructor(
    @JvmField val bitrateKbps: Int = -1,
    @JvmField val mimeTypes: List<String> = DEFAULT_MIME_TYPES,
    @JvmField val hasCompanion: Boolean = false,
    @JvmField val mediaLoadTimeout: Long = 8000L,
    @JvmField val viewFactory: ViewFactory? = null,
    @JvmField val companionViewFactory: CompanionViewFactory? = null,
    @JvmField val webViewConfig: RenderingOptions = RenderingOptions(null, null, 0, ContextUtils),
    @JvmField val clickHandler: ClickHandler = ContextUtils,
    @JvmField val autoCtaNavigation: Boolean = false,
) {
    companion object {
        /** Every media type the player plays. */
        @JvmField
        val DEFAULT_MIME_TYPES: List<String> = MimeType.values().map { it.mimeType }
    }
}
