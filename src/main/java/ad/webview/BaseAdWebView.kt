package ad.webview

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.ClickHandler

/**
 * The WebView that markup ads are shown in. Subclasses decide which URLs the page may load
 * (shouldOverrideUrl) and end their tracking before the view is destroyed (onPreDestroy).
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
abstract class BaseAdWebView(context: Context, val renderingOptions: RenderingOptions) : WebView(context) {

    /** Gets the page's script calls (ajs:, dvt:, ... URLs), its clicks, its load and its load errors. */
    interface AdWebViewListener {
        fun handleUri(uri: Uri)

        fun onAdClicked()

        fun onAdLoaded() {}

        fun onError(errorCode: Int) {}
    }

    var adWebViewListener: AdWebViewListener? = null

    /** True once markup that uses MRAID (it loads mraid.js) has been loaded. */
    var mraidLoaded = false

    val clickHandler: ClickHandler
        get() = renderingOptions.clickHandler

    init {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                shouldOverrideUrl(request.url?.toString())

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean = shouldOverrideUrl(url)

            override fun onPageFinished(view: WebView, url: String?) {
                adWebViewListener?.onAdLoaded()
            }
        }
    }

    /** True keeps the WebView from loading the URL itself. */
    abstract fun shouldOverrideUrl(url: String?): Boolean

    open fun onPreDestroy() {}

    /** Loads the ad's markup under the base URL of the rendering options. */
    fun loadHtml(html: String) {
        mraidLoaded = html.contains("mraid.js")
        loadDataWithBaseURL(renderingOptions.baseUrl, html, "text/html", "UTF-8", null)
    }

    override fun destroy() {
        onPreDestroy()
        super.destroy()
    }
}
