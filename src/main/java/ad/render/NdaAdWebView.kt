package ad.render

import ad.model.AdDimension
import ad.webview.AdWebViewController
import ad.webview.RenderingOptions
import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

/** The NDA banner's web view controller: a markup controller with the banner's options. */
class NdaAdWebView(
    context: Context,
    renderingOptions: RenderingOptions,
    val ndaRenderingOptions: NdaAdWebViewRenderingOptions,
) : AdWebViewController(context, renderingOptions) {

    /** The renderer's listener (WebViewAdRenderer sets it before loading, drops it on release). */
    var listener: WebViewControllerListener?
        get() = adListener as WebViewControllerListener?
        set(value) {
            adListener = value
        }

    /** The activity the banner is shown in (an MRAID expand's dialog needs it). */
    val activityRef = WeakReference(context as? Activity)

    /** The MRAID controller, made once the markup's MRAID has loaded. */
    var mraidController: mraid.AdController? = null

    /** The size last applied to the banner in dp (the hub's applySize); null before the first. */
    var currentSize: AdDimension? = null

    /** The rendered container's size in dp. */
    val viewSize: AdDimension
        get() = container.resources.displayMetrics.density.let { AdDimension((container.width / it).toInt(), (container.height / it).toInt()) }

    /** The page's script bridge while the web view is there; null once destroyed. */
    val jsBridge: JsBridge?
        get() = adWebView?.let { JsBridge(this) }

    /** Whether the page was told of the rendered and of the viewable impression. */
    var renderedImpression = false
    var viewableImpression = false

    /** Runs [command]'s script in the page, then [onDone]; nothing once the web view is gone. */
    fun runCommand(command: () -> String, onDone: () -> Unit) {
        adWebView?.evaluateJavascript(command()) { onDone() }
    }

    fun dispatchRenderedImpression() {
        renderedImpression = true
    }

    fun dispatchViewableImpression() {
        viewableImpression = true
    }

    /** Reaches the controller from the page's script side. */
    class JsBridge(val webViewController: NdaAdWebView?)
}
