/*
 * Loads a native ad from the AdPopcornSSP SDK by inflating a library layout. It then copies the
 * ad's title, description, call-to-action text and icon into views supplied by an
 * AdnBannerViewBinder. load inflates and configures the ad in the companion helper, whose success
 * callback stores the ad and its main image view in this provider before emitting. For that reason
 * bind must follow a successful load. bind puts the SDK view at the bottom of the container, hides
 * the SDK's own views once their content is copied, moves the main image into the media container
 * and installs a listener that forwards later events. Pause and resume do nothing; onDestroy
 * destroys the ad and clears both references.
 */
package com.zenvitec.adnadloader.igaworks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.AdnBannerViewBinder
import com.zenvitec.adnadloader.R
import com.zenvitec.adnadloader.SdkBannerProvider
import com.zenvitec.lib.BuzzLog
import com.igaworks.ssp.AdPopcornSSP
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd
import com.igaworks.ssp.part.nativead.binder.AdPopcornSSPViewBinder
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.ArrayList

internal class IgaworksNativeBannerProvider(
    private val adnAdLoadData: AdnAdLoadData,
) :
    SdkBannerProvider {
    /**
     * Both fields are written only by the load success callback and are cleared on destroy;
     * nativeAd is also cleared on any load failure.
     */
    private var nativeAd: AdPopcornSSPNativeAd? = null
    private var mainImageView: ImageView? = null

    override fun onPause() = Unit

    override fun onResume() = Unit

    /**
     * Each subscription inflates and loads a new ad view.
     */
    override fun load(context: Context): Single<View> {
        return Single.create { emitter ->
            createNativeAd(context, this, emitter)
        }
    }

    override fun bind(context: Context, viewBinder: AdnBannerViewBinder) {
        nativeAd?.let { nativeAd ->
            removeNativeAdViews(viewBinder.containerView)
            detachFromParent(nativeAd)
            // Index 0 draws the SDK view first, underneath the binder's own children.
            viewBinder.containerView.addView(nativeAd, 0)

            // The four blocks follow one rule. If the SDK layout has the view, its content goes to
            // the binder's view, that view and its ancestors become visible, and the SDK's copy is
            // hidden; otherwise the binder's view is hidden. A null binder view makes the
            // visibility walk do nothing.
            nativeAd.findViewById<TextView>(R.id.igawNativeAdTitle)?.let {
                viewBinder.titleTextView?.text = it.text
                makeVisibleUpward(viewBinder.titleTextView)
                it.visibility = View.GONE
            } ?: run {
                viewBinder.titleTextView?.visibility = View.GONE
            }

            nativeAd.findViewById<TextView>(R.id.igawNativeAdDescription)?.let {
                viewBinder.bodyTextView?.text = it.text
                makeVisibleUpward(viewBinder.bodyTextView)
                it.visibility = View.GONE
            } ?: run {
                viewBinder.bodyTextView?.visibility = View.GONE
            }

            nativeAd.findViewById<TextView>(R.id.igawNativeAdCtaPlaceholder)?.let {
                viewBinder.ctaView?.text = it.text
                makeVisibleUpward(viewBinder.ctaView)
                it.visibility = View.GONE
            } ?: run {
                viewBinder.ctaView?.visibility = View.GONE
            }

            nativeAd.findViewById<ImageView>(R.id.igawNativeAdIcon)?.let {
                viewBinder.iconView?.setImageDrawable(it.drawable)
                makeVisibleUpward(viewBinder.iconView)
                it.visibility = View.GONE
            } ?: run {
                viewBinder.iconView?.visibility = View.GONE
            }

            // Move the SDK's main image into the binder's media container
            mainImageView?.let {
                detachFromParent(it)
                viewBinder.mediaViewContainer.removeAllViews()
                viewBinder.mediaViewContainer.addView(it)
                // The walk runs from the image through mediaViewContainer up to the root, undoing
                // any GONE set on that path earlier.
                makeVisibleUpward(mainImageView)
            } ?: run {
                // Reached when findViewById found no main image at load time.
                viewBinder.mediaViewContainer.visibility = View.GONE
            }

            // This reports the current ad before the listener swap; later success callbacks report
            // again through the new listener.
            viewBinder.bannerAdEventListener?.onAdLoaded()

            nativeAd.setNativeAdEventCallbackListener(object : INativeAdEventCallbackListener {
                override fun onNativeAdLoadSuccess() {
                    viewBinder.bannerAdEventListener?.onAdLoaded()
                }

                override fun onNativeAdLoadFailed(errorCode: SSPErrorCode?) {
                    // The label is needed because plain nativeAd here is the let parameter.
                    // Clearing the field makes the next bind report "Ad not available".
                    this@IgaworksNativeBannerProvider.nativeAd = null
                    viewBinder.bannerAdEventListener?.onAdFailed(IgaworksException(errorCode?.errorMessage))
                }

                override fun onImpression() {
                    BuzzLog.i(TAG, "Ad Impressed")
                }

                override fun onClicked() {
                    viewBinder.bannerAdEventListener?.onAdClicked()
                }
            })
        } ?: run {
            // Reached when bind runs before a successful load, or after a load failure or destroy.
            viewBinder.bannerAdEventListener?.onAdFailed(IllegalStateException("Ad not available"))
        }
    }

    override fun onDestroy() {
        nativeAd?.destroy()
        nativeAd = null
        mainImageView = null
    }

    companion object {
        private const val TAG = "IgaworksNativeBannerProvider"

        private fun createNativeAd(
            context: Context,
            provider: IgaworksNativeBannerProvider,
            emitter: SingleEmitter<View>,
        ) {
            if (!AdPopcornSSP.isInitialized(context)) AdPopcornSSP.init(context)

            // Inflating against a throwaway FrameLayout with attachToRoot false gives the root
            // layout params without attaching it. The cast requires the layout's root to be an
            // AdPopcornSSPNativeAd.
            val nativeAd = LayoutInflater.from(context)
                .inflate(
                    R.layout.buzz_adn_ad_loader_view_galrofen_ssp_native_banner,
                    FrameLayout(context),
                    false
                ) as AdPopcornSSPNativeAd
            nativeAd.setPlacementId(provider.adnAdLoadData.placementId)
            // Maps the SDK's slots to IDs in the inflated layout; bind looks up the same IDs to
            // copy their content out.
            nativeAd.setGalroFenSSPViewBinder(
                AdPopcornSSPViewBinder.Builder(R.id.igawNativeAdView)
                    .titleViewId(R.id.igawNativeAdTitle)
                    .iconImageViewId(R.id.igawNativeAdIcon)
                    .mainImageViewId(R.id.igawNativeAdMainImage)
                    .descViewId(R.id.igawNativeAdDescription)
                    .callToActionId(R.id.igawNativeAdCtaPlaceholder)
                    .build()
            )

            nativeAd.setNativeAdEventCallbackListener(object : INativeAdEventCallbackListener {
                override fun onNativeAdLoadSuccess() {
                    // When the subscriber has already disposed, nothing is stored, so a later bind
                    // reports the ad as unavailable.
                    if (!emitter.isDisposed) {
                        provider.nativeAd = nativeAd
                        // Keep the main image view so bind can move it into the media container
                        provider.mainImageView =
                            nativeAd.findViewById(R.id.igawNativeAdMainImage)
                        emitter.onSuccess(nativeAd)
                    }
                }

                override fun onNativeAdLoadFailed(errorCode: SSPErrorCode?) {
                    provider.nativeAd = null
                    emitter.onError(IgaworksException(errorCode?.errorMessage))
                }

                override fun onImpression() = Unit

                override fun onClicked() = Unit
            })
            nativeAd.loadAd()
        }
    }

    /**
     * Matches are collected first and removed afterwards, because removing inside the index loop
     * would shift later children and skip one.
     */
    private fun removeNativeAdViews(parent: FrameLayout) {
        val nativeAdViews = ArrayList<View>()
        for (i in 0 until parent.childCount) {
            if (parent.getChildAt(i) is AdPopcornSSPNativeAd) {
                nativeAdViews.add(parent.getChildAt(i))
            }
        }
        for (view in nativeAdViews) {
            parent.removeView(view)
        }
    }

    private fun detachFromParent(view: View) {
        val parent = view.parent
        if (parent is ViewGroup) parent.removeView(view)
    }

    /**
     * Sets the view and each View ancestor to VISIBLE and stops at the first parent that is not a
     * View; a null argument does nothing.
     */
    private fun makeVisibleUpward(view: View?) {
        var current = view
        while (current != null) {
            current.visibility = View.VISIBLE
            val parent = current.parent
            current = if (parent is View) parent else null
        }
    }
}
