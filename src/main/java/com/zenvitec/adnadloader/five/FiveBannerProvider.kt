/*
 * Loads one FIVE custom-layout ad and later places it into a banner container. load initializes
 * the FIVE SDK if needed and returns a Single. Each subscription to it creates a
 * FiveAdCustomLayout and emits it once its load callback reports LOADED, storing it in
 * customLayout. bind must follow a successful load: it hides the container's contents, shows the
 * media container's chain of ancestors, moves the ad view into the media container and installs a
 * listener that forwards clicks, reloads and errors. An error in either listener or onDestroy
 * clears customLayout, after which bind reports "No fill".
 */
package com.zenvitec.adnadloader.five

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.AdnBannerViewBinder
import com.zenvitec.adnadloader.SdkBannerProvider
import com.zenvitec.lib.BuzzLog
import com.five_corp.ad.FiveAd
import com.five_corp.ad.FiveAdConfig
import com.five_corp.ad.FiveAdCustomLayout
import com.five_corp.ad.FiveAdFormat
import com.five_corp.ad.FiveAdInterface
import com.five_corp.ad.FiveAdListener
import com.five_corp.ad.FiveAdState
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.EnumSet

class FiveBannerProvider(private val adnAdLoadData: AdnAdLoadData) : SdkBannerProvider {

    /**
     * Set only when a load reaches LOADED, cleared on any FIVE error and on onDestroy; bind reads
     * it to decide between showing and failing.
     */
    private var customLayout: FiveAdCustomLayout? = null

    private fun initializeSdk(context: Context) {
        // Uses the request's publisherId, enables only the CUSTOM_LAYOUT format and runs outside
        // test mode.
        val fiveAdConfig = FiveAdConfig(adnAdLoadData.publisherId)
        fiveAdConfig.formats = java.util.EnumSet.of(FiveAdFormat.CUSTOM_LAYOUT)
        fiveAdConfig.isTest = false
        FiveAd.initialize(context, fiveAdConfig)
    }

    /**
     * A view may have only one parent, and addView throws if it already has one, so a re-bound ad
     * view must first leave its old container.
     */
    private fun detachFromParent(view: View) {
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    // Hides everything inside the container, then shows the media container and all of its ancestors
    private fun makeAncestorsVisible(viewBinder: AdnBannerViewBinder) {
        // Hiding must come first. Revealing the ancestors before it would let the recursive hide
        // set the media container back to GONE.
        hideChildren(viewBinder.containerView)

        // The walk climbs until a parent is not a View, so it passes containerView and continues
        // to the window root. Example: for containerView > wrapper > mediaViewContainer, every
        // descendant goes GONE, then mediaViewContainer, wrapper, containerView and its ancestors
        // become VISIBLE, while wrapper's siblings stay GONE.
        var currentView: View? = viewBinder.mediaViewContainer
        while (currentView != null) {
            currentView.visibility = View.VISIBLE
            currentView = currentView.parent as? View
        }
    }

    /**
     * Depth-first recursion that sets every descendant, not just direct children, to GONE.
     */
    private fun hideChildren(viewGroup: ViewGroup) {
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            val child = viewGroup.getChildAt(i)
            child.visibility = View.GONE
            if (child is ViewGroup) {
                hideChildren(child)
            }
        }
    }

    private fun attachAd(view: View, viewBinder: AdnBannerViewBinder) {
        detachFromParent(view)
        // Clearing first keeps exactly one ad view in the media container. onAdLoaded fires on
        // every attach, including each re-attach from onFiveAdLoad.
        viewBinder.mediaViewContainer.removeAllViews()
        viewBinder.mediaViewContainer.addView(view)
        viewBinder.bannerAdEventListener?.onAdLoaded()
    }

    override fun bind(context: Context, viewBinder: AdnBannerViewBinder) {
        // A local copy lets the listener keep working with the view even after an error sets
        // customLayout to null.
        val currentLayout = customLayout
        if (currentLayout == null) {
            viewBinder.bannerAdEventListener?.onAdFailed(IllegalStateException("No fill"))
            return
        }

        makeAncestorsVisible(viewBinder)
        attachAd(currentLayout, viewBinder)

        // Setting this listener replaces the one from startAdLoad, so the load Single's emitter
        // gets no further callbacks after bind.
        val newListener = object : FiveAdListener {
            override fun onFiveAdImpressionImage(fiveAdInterface: FiveAdInterface) {}

            override fun onFiveAdClose(fiveAdInterface: FiveAdInterface) {}

            override fun onFiveAdRecover(fiveAdInterface: FiveAdInterface) {}

            override fun onFiveAdPause(fiveAdInterface: FiveAdInterface) {}

            override fun onFiveAdResume(fiveAdInterface: FiveAdInterface) {}

            override fun onFiveAdViewThrough(fiveAdInterface: FiveAdInterface) {}

            override fun onFiveAdStall(fiveAdInterface: FiveAdInterface) {}

            override fun onFiveAdClick(fiveAdInterface: FiveAdInterface) {
                viewBinder.bannerAdEventListener?.onAdClicked()
            }

            override fun onFiveAdLoad(fiveAdInterface: FiveAdInterface) {
                // A later load on the same view re-attaches it, detaching it first from wherever
                // it sits, and reports onAdLoaded again.
                attachAd(currentLayout, viewBinder)
            }

            override fun onFiveAdReplay(fiveAdInterface: FiveAdInterface) {}

            override fun onFiveAdError(fiveAdInterface: FiveAdInterface, errorCode: FiveAdListener.ErrorCode) {
                customLayout = null
                viewBinder.bannerAdEventListener?.onAdFailed(IllegalStateException("FiveBannerProvider ${errorCode.name}"))
            }

            override fun onFiveAdStart(fiveAdInterface: FiveAdInterface) {}
        }
        currentLayout.setListener(newListener)
    }

    override fun load(context: Context): Single<View> {
        // Initialization runs when load is called, before anyone subscribes, and is skipped once
        // the SDK reports it is initialized.
        if (!FiveAd.isInitialized()) {
            initializeSdk(context)
        }
        // Every subscription builds its own FiveAdCustomLayout and starts a separate ad request.
        return io.reactivex.Single.create(
            io.reactivex.SingleOnSubscribe<View> { emitter ->
                startAdLoad(context, emitter)
            }
        )
    }

    private fun startAdLoad(context: Context, emitter: SingleEmitter<View>) {
        val adView = FiveAdCustomLayout(context, adnAdLoadData.placementId)
        val newListener = object : FiveAdListener {
            override fun onFiveAdImpressionImage(fiveAdInterface: FiveAdInterface) {}

            override fun onFiveAdClose(fiveAdInterface: FiveAdInterface) {}

            override fun onFiveAdRecover(fiveAdInterface: FiveAdInterface) {}

            override fun onFiveAdPause(fiveAdInterface: FiveAdInterface) {}

            override fun onFiveAdResume(fiveAdInterface: FiveAdInterface) {}

            override fun onFiveAdViewThrough(fiveAdInterface: FiveAdInterface) {}

            override fun onFiveAdStall(fiveAdInterface: FiveAdInterface) {}

            override fun onFiveAdClick(fiveAdInterface: FiveAdInterface) {}

            override fun onFiveAdLoad(fiveAdInterface: FiveAdInterface) {
                // A load callback in any state other than LOADED fails the Single and leaves
                // customLayout as it was.
                if (fiveAdInterface.state == FiveAdState.LOADED) {
                    customLayout = adView
                    emitter.onSuccess(adView)
                } else {
                    BuzzLog.e("FiveBannerProvider", "AD not loaded: ${fiveAdInterface.state}")
                    emitter.onError(IllegalStateException("FiveBannerProvider AD not loaded: ${fiveAdInterface.state}"))
                }
            }

            override fun onFiveAdReplay(fiveAdInterface: FiveAdInterface) {}

            override fun onFiveAdError(fiveAdInterface: FiveAdInterface, errorCode: FiveAdListener.ErrorCode) {
                BuzzLog.d("FiveBannerProvider", errorCode.name)
                customLayout = null
                // tryOnError does nothing if the emitter has already finished or been disposed,
                // instead of raising an undeliverable error.
                emitter.tryOnError(IllegalStateException("FiveBannerProvider ${errorCode.name}"))
            }

            override fun onFiveAdStart(fiveAdInterface: FiveAdInterface) {}
        }
        // The listener is set before the async load starts, so the load and error callbacks reach
        // this emitter.
        adView.setListener(newListener)
        adView.loadAdAsync()
    }

    override fun onResume() {}

    override fun onPause() {}

    /**
     * Only the stored view is dropped; a later bind then reports "No fill" until a new load
     * succeeds.
     */
    override fun onDestroy() {
        customLayout = null
    }

    companion object
}
