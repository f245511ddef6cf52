/*
 * A WebView for ad markup that tracks taps without consuming them and routes each URL by its
 * scheme: script-interface schemes go to the listener, click URLs load normally, and any other URL
 * counts as a click only after a tap. onPreDestroy ends the view's OMID tracking session and, when
 * it was the last active one, stops the shared tracking state.
 */
package ad.render

import android.content.Context
import android.view.GestureDetector
import androidx.core.net.toUri
import ad.webview.BaseAdWebView
import ad.webview.TapGestureListener
import ad.webview.RenderingOptions as WebViewRenderingOptions
import io.sentry.config.a_2
import omid.OmidVisibilityTracker
import omid.OmidScriptRunner
import adsession.OmidManager
import adsession.SettingsObserver
import omid.SessionRegistry as OmidSessionRegistry
import adsession.OmidState as OmidStateHolder
import adsession.AdSession as OmidAdSession
import adsession.TreeWalker as ViewTreeWalker

internal class AdWebView(context: Context, renderingOptions: WebViewRenderingOptions) :
    BaseAdWebView(context, renderingOptions) {
    /**
     * Only while this is true are http-class URLs passed to clickHandler. This file never sets it.
     */
    var tapDetected: Boolean = false
    var omidTracker: OmidVisibilityTracker? = null

    private val gestureDetector =
        GestureDetector(context, TapGestureListener(this, 1)).apply {
            // With long press turned off, a long hold is not reported to TapGestureListener as a
            // long press.
            setIsLongpressEnabled(false)
        }

    init {
        settings.mediaPlaybackRequiresUserGesture = false
        // Pass touches to the gesture detector without consuming them
        setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            // Returning false lets the WebView handle the same touch after the detector has seen
            // it.
            false
        }
    }

    override fun shouldOverrideUrl(url: String?): Boolean {
        // A null URL is reported as handled without any action.
        if (url == null) return true
        val uri = url.toUri()
        // Matches the URL scheme to an interface name, ignoring case. Unknown or missing schemes
        // fall back to http, so they are treated as possible clicks.
        val schemeType = UrlSchemeType.entries.find {
            it.scriptInterfaceName.equals(uri.scheme, ignoreCase = true)
        } ?: UrlSchemeType.http
        when (schemeType) {
            UrlSchemeType.ajs -> adWebViewListener?.handleUri(uri)

            UrlSchemeType.dvt -> adWebViewListener?.handleUri(uri)

            UrlSchemeType.mde -> adWebViewListener?.handleUri(uri)

            UrlSchemeType.NmWebView -> adWebViewListener?.handleUri(uri)

            // Only click-scheme URLs return false. Every other branch returns true below.
            UrlSchemeType.click -> return false

            UrlSchemeType.http ->
                if (tapDetected) {
                    // onAdClicked fires only when clickHandler reports that it handled the URL.
                    if (clickHandler.handleClick(context, url)) {
                        adWebViewListener?.onAdClicked()
                    }
                }
        }
        return true
    }

    /**
     * Tears down in a fixed order: obstructions, tracked views, the finished flag, the bridge
     * call, registry removal, shared teardown, then the publisher. The tracker fields are reset
     * even when tracking was not active.
     */
    override fun onPreDestroy() {
        omidTracker?.let { tracker ->
            if (tracker.isTracking) {
                val adSession = tracker.adSession as OmidAdSession?
                if (adSession != null && !adSession.isFinished) {
                    adSession.obstructions.clear()
                    if (!adSession.isFinished) {
                        adSession.trackedViews.clear()
                    }
                    adSession.isFinished = true
                    OmidScriptRunner.INSTANCE.invokeOmidBridge(adSession.statePublisher?.getWebView(), "finishSession")
                    val registry = OmidSessionRegistry.INSTANCE
                    // This is taken before removal, so the shared teardown runs only when the
                    // active set goes from non-empty to empty.
                    val hadActiveSessions = registry.viewSessions.size > 0
                    registry.sessions.remove(adSession)
                    val activeSessions = registry.viewSessions
                    activeSessions.remove(adSession)
                    // Stop the shared tracking machinery once the last active session is gone
                    if (hadActiveSessions && activeSessions.size <= 0) {
                        val omidManager = OmidManager.getInstance()
                        val walker = ViewTreeWalker.instance
                        val timerHandler = ViewTreeWalker.timerHandler
                        if (timerHandler != null) {
                            timerHandler.removeCallbacks(ViewTreeWalker.tickRunnable)
                            ViewTreeWalker.timerHandler = null
                        }
                        walker.listeners.clear()
                        // The walker reset is posted to the main handler, not run inline.
                        ViewTreeWalker.mainHandler.post { walker.reset() }
                        val state = OmidStateHolder.state
                        state.isActive = false
                        state.context = null
                        val observer = omidManager.contentObserver as SettingsObserver
                        observer.context.contentResolver.unregisterContentObserver(observer)
                    }
                    adSession.statePublisher?.destroy()
                    adSession.statePublisher = null
                }
            }
            tracker.adSession = null
            tracker.adEvents = null
            tracker.isTracking = false
            tracker.isPrepared = false
            a_2.m("OmidVisibilityTracker", "[OMID] Finish tracking")
        }
        // Clearing the tracker and listener means later callbacks from this view reach neither of
        // them.
        omidTracker = null
        adWebViewListener = null
    }
}
