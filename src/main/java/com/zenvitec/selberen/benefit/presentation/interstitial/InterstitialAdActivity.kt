/*
 * onCreate reads the unit id from the extra the subclass names and takes that unit's config and
 * ads from InterstitialAdDataManager. If either is missing, it finishes at once. Otherwise it
 * registers with InterstitialAdEventManager, adds one row for each ad up to shownAdCount, and
 * wires the feed link, inquiry and close buttons. onDestroy reports onAdClosed only for a screen
 * that was shown and is finishing for good.
 */
package com.zenvitec.selberen.benefit.presentation.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.selberen.benefit.presentation.interstitial.bi.InterstitialEventTracker
import com.zenvitec.selberen.benefit.presentation.media.MediaView
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdView
import com.zenvitec.selberen.benefit.util.InquiryManager

/**
 * The screen of a shown interstitial: the ads that SelbeRenInterstitial left for the unit in
 * InterstitialAdDataManager, each in a native ad view, a link to the feed when there is a
 * navigator, the inquiry button and a close button.
 */
abstract class InterstitialAdActivity : AppCompatActivity() {
    /**
     * Each subclass gives its own extra key, so a launcher must put the unit id under that
     * subclass's key.
     */
    protected abstract val unitIdExtra: String

    /** How many of the loaded ads the screen shows (null: all). */
    protected open val shownAdCount: Int? = null
    /**
     * Set only after the data checks pass, so a screen that finished early never reports a close.
     */
    private var shown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val unitId = intent.getStringExtra(unitIdExtra)
        val config = unitId?.let { InterstitialAdDataManager.getInstance().getConfig(it) }
        val nativeAds = unitId?.let { InterstitialAdDataManager.getInstance().getNativeAds(it) }.orEmpty()
        // A missing extra, an unknown unit or an empty ad list all land here.
        if (config == null || nativeAds.isEmpty()) {
            finish()
            return
        }
        setContentView(R.layout.buzz_interstitial_activity_interstitial_ad)
        // Registering before building the rows lets InterstitialAdEventManager.close finish this
        // screen.
        InterstitialAdEventManager.onShown(this)
        shown = true
        val container = findViewById<LinearLayout>(R.id.adContainer)!!
        // take caps the count. For example, the dialog's count of 1 with 3 loaded ads shows only
        // the first, while null shows all 3.
        nativeAds.take(shownAdCount ?: nativeAds.size).forEach { nativeAd ->
            val adView = LayoutInflater.from(this).inflate(R.layout.buzz_interstitial_view_interstitial_ad_item, container, false) as NativeAdView
            adView.findViewById<TextView>(R.id.adTitleText)!!.text = nativeAd.title
            adView.findViewById<TextView>(R.id.adDescriptionText)!!.text = nativeAd.description
            val mediaView = adView.findViewById<MediaView>(R.id.adMediaView)!!
            mediaView.setCreative(nativeAd.ad.creative)
            adView.setMediaView(mediaView)
            val cta = adView.findViewById<TextView>(R.id.adCtaText)!!
            cta.text = nativeAd.ad.callToAction
            // Only the media and the CTA are clickable, not the title or description.
            adView.setClickableViews(listOf(mediaView, cta))
            adView.selbeRenNavigator = config.selbeRenNavigator
            adView.setNativeAd(nativeAd)
            container.addView(adView)
        }
        val feedLink = findViewById<InterstitialToFeedLayout>(R.id.feedLink)!!
        val navigator = config.selbeRenNavigator
        // Without a navigator there is nowhere to go, so the link is hidden and no show event is
        // sent.
        if (navigator == null) {
            feedLink.visibility = android.view.View.GONE
        } else {
            feedLink.setSelbeRenTheme(config.theme)
            // The show event is sent once per onCreate, and only when the link is visible.
            InterstitialEventTracker(unitId).trackEvent(InterstitialEventTracker.EventType.INTERSTITIAL_SHOW, InterstitialEventTracker.EventName.FEED_ENTRY)
            feedLink.setOnClickListener {
                InterstitialEventTracker(unitId).trackEvent(InterstitialEventTracker.EventType.INTERSTITIAL_CLICK, InterstitialEventTracker.EventName.FEED_ENTRY)
                navigator.open(this)
                // The screen closes after the feed opens, which also leads to onAdClosed in
                // onDestroy.
                finish()
            }
        }
        val inquiryButton = findViewById<ImageView>(R.id.inquiryButton)!!
        inquiryButton.visibility = if (config.inquiryButtonEnabled) android.view.View.VISIBLE else android.view.View.GONE
        inquiryButton.setOnClickListener { InquiryManager.showInquiryPage(this, unitId) }
        findViewById<ImageView>(R.id.closeButton)!!.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isChangingConfigurations excludes recreation, for example on rotation, so the listener
        // hears only a real close.
        if (shown && isFinishing && !isChangingConfigurations) {
            InterstitialAdDataManager.getInstance().interstitialAdEventListener?.onAdClosed()
        }
    }
}
