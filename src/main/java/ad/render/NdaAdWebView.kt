package ad.render

import ad.webview.AdWebViewController
import ad.webview.RenderingOptions
import android.content.Context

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
}
