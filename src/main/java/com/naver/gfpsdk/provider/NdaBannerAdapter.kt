/*
 * Renders banner markup in a web view and relays its render events and impressions to the base
 * banner adapter. preRequestAd trims the markup, places markup that is not a full HTML document
 * into the ad template, checks the response size and builds an HtmlAdWrapper. doRequestAd then
 * registers this adapter as the wrapper's listener and callback and loads the content, so
 * preRequestAd must run first. onAdEvent and onAdError map render events to base-adapter calls.
 * The impression methods report tracking events and notify the web content and OMID. destroy
 * detaches and releases the wrapper.
 */
package com.naver.gfpsdk.provider

import app.adapter.AdapterProvider as AdapterSpec
import app.adapter.BannerAdAdapter
import app.dispatch6.MultiHandler
import android.content.Context
import android.os.Bundle
import android.view.View
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporterQueries
import ad.view.AdRequestConfig2 as AdRequestConfig
import ad.view.AdSize2 as AdSize
import io.sentry.config.a_2
import com.naver.gfpsdk.internal.AdSize2 as ViewSize
import ads2.AdFormat
import ads2.AdNetwork
import ads2.EventReporter
import ads2.OmidActivator
import ads2.TrackingEvent
import adsession.Owner as OmidOwner
import omid.OmidScriptRunner
import ad.render.AdRequestBundle
import ad.render.AdWebView
import ad.render.HtmlAdWrapper
import ad.render.MarkupAdRenderingOptions
import ad.render.MarkupResource
import ad.render.AdErrorListener as RenderCallbacks
import ad.render.AdEventBase as RenderEvent
import ad.render.RenderEventKind
import ad.render.AdEventListener as RenderListener
import ad.render.WebViewAdRenderer
import hosts.Hosts as ApiBaseUrls
import app.tasks.Preconditions

/**
 * Registers the adapter for the banner format and for three render types: plain, JS and JS tag.
 */
@AdapterSpec(
    creativeType = [AdFormat.BANNER],
    renderType = [AdNetwork.NDA_BANNER, AdNetwork.NDA_BANNER_JS, AdNetwork.NDA_BANNER_JS_TAG]
)
class NdaBannerAdapter(
    context: Context,
    adParam: AdRequestConfig,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : BannerAdAdapter(context, adParam, ad, eventReporter, extraParameter), RenderCallbacks, RenderListener {

    companion object {
        const val LOG_TAG = "NdaBannerAdapter"
    }

    /**
     * Built in preRequestAd and cleared in destroy; while it is null, doRequestAd loads nothing
     * and getAdView and getAdSize return null.
     */
    private var htmlAdWrapper: HtmlAdWrapper? = null

    override fun preRequestAd() {
        super.preRequestAd()

        // Trimming first means whitespace-only markup fails the blank check, as an empty value
        // does.
        var sanitizedAdm = (adInfo.adm as CharSequence).trim().toString()
        Preconditions.checkNotBlank(sanitizedAdm, "Ad Markup is blank.")

        // Markup that is not already a complete document is embedded into the ad template.
        if (!HtmlAdWrapper.HTML_PATTERN.matcher(sanitizedAdm).matches()) {
            // With no adChoice both URLs become empty strings, so the %%PRIV_URL%% and
            // %%MUTE_URL%% placeholders are simply removed.
            val (privUrl, muteUrl) = adInfo.adChoice?.run {
                privacy to mute
            } ?: ("" to "")

            val template = adInfo.template
            Preconditions.checkNotBlank(template, "Template is blank.")

            // String.replace substitutes every occurrence of each placeholder, not only the first
            // one.
            val replacedTemplate = template
                .replace("<!--{{SDK_INIT_CODE}}-->", "<script>window.gladBridge = {RUNTIME: 'InApp'};</script>")
                .replace("%%PRIV_URL%%", privUrl)
                .replace("%%MUTE_URL%%", muteUrl)

            // Without the {{adm}} target, the markup would be silently dropped from the page, so
            // the template is rejected instead.
            Preconditions.checkArgument(
                "Template has no target string for replacing adm.",
                replacedTemplate.contains("{{adm}}")
            )

            // The markup is inserted only after the template placeholders are filled, so
            // placeholder-like text inside the markup itself is left untouched. Example: the
            // template "<body>{{adm}}</body>" with markup "<div>x</div>" gives
            // "<body><div>x</div></body>".
            sanitizedAdm = replacedTemplate.replace("{{adm}}", sanitizedAdm)
        }

        val resourcesResp = adInfo.responseSize
        Preconditions.checkNotNull(resourcesResp, "Response size is null.")

        val height = resourcesResp.height
        val width = resourcesResp.width
        // Both sides must be positive; for example, 320x0 or 0x50 is rejected.
        Preconditions.checkArgument("Invalid response size.", width > 0 && height > 0)

        // A null or blank base URL from the ad falls back to the default base URI.
        val baseUrl = adInfo.baseUrl.takeUnless { it.isNullOrBlank() } ?: ApiBaseUrls.baseUri()

        // The markup is the bundle's only resource, stored under the "main_markup" key and
        // carrying the declared response size.
        val adRequestBundle = AdRequestBundle(
            resolvedMarkupResources = mapOf(
                "main_markup" to MarkupResource(
                    markup = sanitizedAdm,
                    baseUrl = baseUrl,
                    responseSize = ViewSize(width, height)
                )
            )
        )

        val adRenderer = WebViewAdRenderer(adRequestBundle)
        htmlAdWrapper = HtmlAdWrapper(adRequestBundle, adRenderer)
    }

    override fun doRequestAd() {
        // Does nothing if preRequestAd did not build a wrapper or destroy has already cleared it.
        this.htmlAdWrapper?.let { wrapper ->
            wrapper.listener = this
            wrapper.callback = this

            // The second option is true only when the ad's render type equals "JS_TAG" in a
            // case-insensitive comparison.
            wrapper.getContent().load(context, MarkupAdRenderingOptions(
                getClickHandler(),
                "JS_TAG".equals(ad.renderType, ignoreCase = true),
                layoutType,
                bannerAdOptions
            ), MultiHandler(wrapper, 25))
        }
    }

    override fun adRenderedImpression(): Boolean {
        a_2.m(BannerAdAdapter.TAG2, "adRenderedImpression")
        // After destroy no event is reported, the web content is not notified, and false is
        // returned.
        val isImpressionOccurred = if (isNotDestroyed()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION")
            eventReporter.reportEvent(
                TrackingEvent.RENDERED_IMPRESSION,
                EventReporterQueries(AdFormat.BANNER, getAdSize(), null, null, null, null, null, null).toQueryMap()
            )
            true
        } else {
            false
        }

        if (isImpressionOccurred) {
            // The web content is notified only when the whole chain from wrapper to web-view
            // controller exists; otherwise only the tracking event is sent.
            htmlAdWrapper?.content?.webController?.jsBridge?.webViewController?.let { webViewController ->
                webViewController.runCommand({ "notifyRenderedImpression()" }) {
                    webViewController.dispatchRenderedImpression()
                }
            }
        }

        return isImpressionOccurred
    }

    override fun adViewableImpression(): Boolean {
        a_2.m(BannerAdAdapter.TAG2, "adViewableImpression")
        val isImpressionOccurred = if (isNotDestroyed()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION")
            eventReporter.reportEvent(
                TrackingEvent.VIEWABLE_IMPRESSION,
                EventReporterQueries(AdFormat.BANNER, getAdSize(), null, null, null, null, null, null).toQueryMap()
            )
            // Unlike the rendered impression, a viewable impression also signals onAdImpression to
            // the adapter listener.
            adapterListener.onAdImpression()
            true
        } else {
            false
        }
        if (isImpressionOccurred) {
            htmlAdWrapper?.content?.webController?.let { apiAdContainer ->
                apiAdContainer.jsBridge?.webViewController?.let { webViewController ->
                    webViewController.runCommand({ "notifyViewableImpression()" }) {
                        webViewController.dispatchViewableImpression()
                    }
                }
                // OMID impressions are only tracked while OMID is activated.
                val omidTracker = (apiAdContainer.adWebView as AdWebView?)?.omidTracker
                    ?.takeIf { OmidActivator.activated }
                // The tracker takes three paths: a repeat impression only logs, a tracker that has
                // not started only logs, and any other tracker publishes the impression.
                if (omidTracker != null) {
                    if (omidTracker.isImpressionOccurred) {
                        a_2.P("OmidVisibilityTracker", "[OMID] Duplication Impression")
                    } else if (!omidTracker.isStarted) {
                        a_2.P("OmidVisibilityTracker", "[OMID] Not Started, But Impression Occurred")
                    } else {
                        omidTracker.adEvents?.let { adEvents ->
                            val adSession = adEvents.adSession
                            // These checks throw IllegalStateException if the session is finished
                            // or if its impression owner is not NATIVE.
                            check(!adSession.isFinished) { "AdSession is finished" }
                            check(OmidOwner.NATIVE == adSession.configuration.impressionOwner) {
                                "Impression event is not expected from the Native AdSession"
                            }
                            // Since the check above rules out a finished session, this in effect
                            // starts a session that has not started yet.
                            if (!adSession.isStarted || adSession.isFinished) {
                                try {
                                    adSession.start()
                                } catch (e: Exception) {
                                    // A session that fails to start simply publishes no impression.
                                }
                            }
                            // Publishes only if the session really started; a failed start leaves
                            // it unstarted, and nothing is sent.
                            if (adSession.isStarted && !adSession.isFinished) {
                                // This check throws if the session already recorded an impression,
                                // so one session publishes at most once.
                                check(!adSession.isImpressionOccurred) { "Impression event can only be sent once" }
                                OmidScriptRunner.INSTANCE.invokeOmidBridge(
                                    adSession.statePublisher?.getWebView(),
                                    "publishImpressionEvent"
                                )
                                adSession.isImpressionOccurred = true
                            }
                        }
                        // The tracker is marked even when there were no adEvents or the session
                        // did not start, so a later call takes the duplicate branch.
                        omidTracker.isImpressionOccurred = true
                        a_2.m(
                            "OmidVisibilityTracker",
                            "[OMID] Impression - id: ${omidTracker.adSession?.adSessionId}"
                        )
                    }
                }
            }
        }

        return isImpressionOccurred
    }

    override fun getAdView(): View? {
        return this.htmlAdWrapper?.content?.webController?.container
    }

    /**
     * Returns a fresh AdSize copied from the container's current view size, or null when there is
     * no container.
     */
    override fun getAdSize(): AdSize? {
        return this.htmlAdWrapper?.content?.webController?.let { apiAdContainer ->
            val viewSize = apiAdContainer.viewSize
            AdSize().apply {
                width = viewSize.width
                height = viewSize.height
            }
        }
    }

    /**
     * Clearing the listener and callback stops later render events from reaching the destroyed
     * adapter; the content is released before the reference is dropped.
     */
    override fun destroy() {
        super.destroy()
        htmlAdWrapper?.listener = null
        htmlAdWrapper?.callback = null
        htmlAdWrapper?.getContent()?.release()
        htmlAdWrapper = null
    }

    override fun onAdEvent(adEvent: RenderEvent) {
        // Only the six kinds below are handled; any other event kind is ignored.
        when (adEvent.kind) {
            RenderEventKind.MUTED -> {
                a_2.m(LOG_TAG, "adMuted")
                adMuted()
            }
            RenderEventKind.CLICKED -> {
                a_2.m(LOG_TAG, "adClicked")
                adClicked()
            }
            RenderEventKind.LOADED -> {
                a_2.m(LOG_TAG, "adLoaded")
                adLoaded()
            }
            RenderEventKind.META_CHANGED -> {
                a_2.m(LOG_TAG, "adMetaChanged")
                // The metadata payload is assumed to be a map of strings.
                @Suppress("UNCHECKED_CAST")
                adMetaChanged(adEvent.payload as Map<String, String>)
            }
            // An unloaded ad destroys this adapter, which also releases the wrapper.
            RenderEventKind.UNLOADED -> {
                a_2.m(LOG_TAG, "adUnloaded")
                destroy()
            }
            RenderEventKind.RESIZED -> {
                a_2.m(LOG_TAG, "adResized")
                adSizeChanged()
            }
            else -> Unit
        }
    }

    /**
     * Logs the error's code, sub-code and message, then passes the error to adError unchanged.
     */
    override fun onAdError(error: GfpError) {
        a_2.P(
            LOG_TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.code,
            error.errorSubCode,
            error.errorMessage
        )
        adError(error)
    }
}
