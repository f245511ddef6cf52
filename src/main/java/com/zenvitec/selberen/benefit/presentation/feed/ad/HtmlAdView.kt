/*
 * Shows a web creative's HTML in a WebView and reports load, failure, click and impression events
 * through HtmlAdEventListener. show() rejects creatives that are not CreativeWeb and resets
 * impression tracking. It then reuses the page if the HTML matches the last page confirmed as
 * non-empty; otherwise it sets up and loads the WebView. When a page finishes, injected script
 * counts the body's child nodes and calls back through the "bzvJsInterface" bridge, which decides
 * between loaded and failed. A short touch sends the ad's click beacons, and the ImpressionTracker
 * callback sends the impression URLs.
 */
package com.zenvitec.selberen.benefit.presentation.feed.ad

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.base.internal.bi_event.BiSessionProvider
import com.zenvitec.selberen.benefit.core.ad.CampaignEventDispatcher
import com.zenvitec.selberen.benefit.core.ad.ImpressionUrlBuilder
import com.zenvitec.selberen.benefit.core.models.Ad
import com.zenvitec.selberen.benefit.core.models.CreativeWeb
import com.zenvitec.selberen.benefit.presentation.LaunchInfo
import com.zenvitec.selberen.benefit.presentation.Launcher
import com.zenvitec.selberen.benefit.presentation.common.ImpressionTracker
import com.zenvitec.selberen.benefit.presentation.feed.R
import com.zenvitec.selberen.browser.SelbeRenWebChromeClient
import com.zenvitec.lib.BuzzLog

internal class HtmlAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * onHtmlLoaded and the failure raised from childCount are posted to the view's thread; the
     * other failures and events are called from the WebView and touch callbacks directly.
     */
    interface HtmlAdEventListener {
        fun onHtmlLoaded()
        fun onHtmlLoadFailed(throwable: Throwable)
        fun onClicked()
        fun onImpressed()
    }

    private val campaignEventDispatcher: CampaignEventDispatcher =
        SelbeRenBenefitBase.getInstance().core.campaignEventDispatcher

    /**
     * The isImpressed check stops a second send for the same ad once sendImpressions has marked
     * it; with no ad set, only the listener is notified.
     */
    private val impressListener: ImpressionTracker.OnImpressListener =
        ImpressionTracker.OnImpressListener {
            if (ad == null || !ad!!.isImpressed) {
                sendImpressions()
                htmlAdEventListener?.onImpressed()
            }
        }

    private val rootView: View = LayoutInflater.from(context).inflate(
        R.layout.zenvitec_feed_view_html_ad, this
    )

    private val webView: WebView = rootView.findViewById(R.id.webView)!!

    private var ad: Ad? = null
    /**
     * Replaced on every show, so impression state from the previous ad does not carry over.
     */
    private var impressionTracker = ImpressionTracker(this, impressListener)

    private var htmlAdEventListener: HtmlAdEventListener? = null
    private var biSessionProvider: BiSessionProvider? = null
    /**
     * Set only when the bridge reports a non-empty body and cleared at each page finish; show()
     * compares against it to skip reloading.
     */
    private var html: String? = null

    var launcher: Launcher? = null

    private fun buildImpressionUrl(url: String): String {
        return ImpressionUrlBuilder.Builder(url)
            .biSessionProvider(biSessionProvider)
            .build()
    }

    /**
     * The ad is marked before dispatch, so the impress listener will not send its URLs again.
     */
    private fun sendImpressions() {
        this.ad?.let { ad ->
            ad.markAsImpressed()

            ad.impressionUrls.map { buildImpressionUrl(it) }.forEach {
                this.campaignEventDispatcher.requestImpression(it)
            }
        }
    }

    private fun resetImpressionTracker() {
        impressionTracker.destroy()
        impressionTracker = ImpressionTracker(this, impressListener)
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility", "AddJavascriptInterface")
    private fun initWebView(creative: CreativeWeb, webView: WebView) {
        (webView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // For a 320 by 50 creative this gives "H, 320:50", so the height follows the width at
            // that aspect ratio.
            dimensionRatio = "H, ${creative.width}:${creative.height}"
        }.also {
            webView.layoutParams = it
        }
        webView.invalidate()

        webView.clearCache(true)
        webView.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportMultipleWindows(true)
            javaScriptCanOpenWindowsAutomatically = true

            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A null URL gets the default handling.
                url ?: return super.shouldOverrideUrlLoading(view, url as String?)

                // The view's own launcher is used when set, and the shared one otherwise.
                // Returning true keeps the WebView from loading the URL itself; if launching
                // throws, the default handling applies.
                try {
                    (this@HtmlAdView.launcher ?: SelbeRenBenefitBase.getInstance().launcher).launch(
                        this@HtmlAdView.context,
                        LaunchInfo.Builder(Uri.parse(url))
                            .ad(this@HtmlAdView.ad)
                            .build()
                    )
                    return true
                } catch (e: Exception) {
                    // no-op
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // The request form passes its URL string to the string form, so both go through
                // the same launch logic.
                return this.shouldOverrideUrlLoading(webView, request?.url?.toString())
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Clearing here means an HTML page that later reports no child nodes is never
                // treated as reusable.
                html = null
                // Reports the number of body child nodes so that an empty response can be detected
                webView.loadUrl("javascript: var count = document.body.childNodes; bzvJsInterface.childCount(count.length);")
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // WebView can call this for any resource the page requests, not only the main
                // document; a null error gives an empty message.
                htmlAdEventListener?.onHtmlLoadFailed(RuntimeException(error?.toString() ?: ""))
            }

            override fun onRenderProcessGone(
                view: WebView?,
                detail: RenderProcessGoneDetail?
            ): Boolean {
                BuzzLog.e("HtmlAdView", "WebView render process gone")
                // Returning true tells WebView the app handled the lost render process, so the app
                // keeps running.
                return true
            }
        }

        webView.addJavascriptInterface(
            object : HtmlJavascriptInterface() {

                @JavascriptInterface
                override fun childCount(count: Int) {
                    // JavascriptInterface methods run on a WebView background thread, so both
                    // results are posted to the view's thread. For example, a body with 3 child
                    // nodes counts as loaded and stores the HTML, while 0 counts as an empty
                    // response.
                    if (count > 0) {
                        post { html = creative.html; htmlAdEventListener?.onHtmlLoaded() }
                    } else {
                        post { htmlAdEventListener?.onHtmlLoadFailed(RuntimeException("empty response")) }
                    }
                }
            },
            "bzvJsInterface"
        )
        webView.webChromeClient = SelbeRenWebChromeClient()
        // With a null base URL, the HTML string is loaded without an origin.
        webView.loadDataWithBaseURL(null, creative.html, "text/html", "UTF-8", null)

        // For example, a press starting at 1000 ms and released at 1300 ms gives 300 ms, which
        // counts as a click. Returning false still lets the WebView handle the touch itself.
        webView.setOnTouchListener { _, event ->
            val elapsedTime = event.eventTime - event.downTime

            if (event.action == MotionEvent.ACTION_UP) {
                //클릭의 손가락 홀딩 시간을 계산하여 0.5초 안쪽이면 클릭에 반응.
                if (elapsedTime < 500) {
                    sendClickBeacons()
                    htmlAdEventListener?.onClicked()
                }
            }
            false // Continue setOnTouch listener
        }
    }

    /**
     * Click beacons are sent unchanged, while impression URLs first go through buildImpressionUrl.
     */
    private fun sendClickBeacons() {
        this.ad?.let { ad ->
            ad.clickBeacons.forEach {
                this.campaignEventDispatcher.requestClickBeacon(it)
            }
        }
    }

    /**
     * The WebView is destroyed here, so the view cannot show another ad after this.
     */
    fun onDestroy() {
        impressionTracker.destroy()
        webView.stopLoading()
        webView.destroy()
    }

    fun setBiSessionProvider(biSessionProvider: BiSessionProvider?) {
        this.biSessionProvider = biSessionProvider
    }

    fun setOnHtmlAdEventListener(htmlAdEventListener: HtmlAdEventListener) {
        this.htmlAdEventListener = htmlAdEventListener
    }

    @SuppressLint("CheckResult")
    fun show(ad: Ad) {
        // A creative of the wrong type fails before the tracker or the stored ad are touched.
        if (ad.creative !is CreativeWeb) {
            this.htmlAdEventListener?.onHtmlLoadFailed(IllegalArgumentException("Invalid Ad type"))
            return
        }

        resetImpressionTracker()

        this.ad = ad
        val creative = ad.creative as CreativeWeb

        // If the HTML matches the page already loaded, loaded is reported at once without loading
        // the page again.
        if (creative.html == this.html) {
            this.htmlAdEventListener?.onHtmlLoaded()
            return
        }

        initWebView(creative, webView)
    }

    internal abstract class HtmlJavascriptInterface {
        @JavascriptInterface
        abstract fun childCount(count: Int)
    }

    companion object
}
