package ad.render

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
}
