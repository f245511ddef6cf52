package ad.webview

import ad.render.AdWebView
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Shows HTML markup in an ad web view inside its own [container] and tells [adListener] about the
 * page's load and clicks. The page's script calls (handleUri) are left to subclasses.
 */
open class AdWebViewController(val context: Context, val renderingOptions: RenderingOptions) :
    BaseAdWebView.AdWebViewListener {

    val container: FrameLayout = FrameLayout(context)

    var adWebView: BaseAdWebView? = createAdWebView()

    var adListener: AdLoadListener? = null

    init {
        adWebView?.let {
            it.adWebViewListener = this
            container.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    open fun createAdWebView(): BaseAdWebView = AdWebView(context, renderingOptions)

    fun loadHtml(html: String) {
        adWebView?.loadHtml(html)
    }

    override fun handleUri(uri: Uri) {
    }

    override fun onAdClicked() {
        adListener?.onAdClicked()
    }

    override fun onAdLoaded() {
        adListener?.onAdLoaded()
    }

    /** Takes the web view out of the container and destroys it; later calls do nothing. */
    open fun destroy() {
        adListener = null
        adWebView?.let {
            it.adWebViewListener = null
            container.removeView(it)
            it.destroy()
        }
        adWebView = null
    }
}
