/*
 * Drives the lucky-box interstitial shown over the benefit hub. When constructed, it loads a
 * banner placement id from the view model. showLuckyBoxInterstitial binds the interstitial native
 * ad into the popup layout, choosing the regular or the shopping-product variant with price and
 * discount, then shows the modal and resumes the banner. Every close path (background tap, close
 * button, or back press while the interstitial state is active) pauses the banner and reports the
 * close to the view model. Clicks and participation on the ad can trigger a point-history message
 * through an optional external-auth provider manager. The fragment must call onDestroy to release
 * the banner.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import android.graphics.Paint
import android.view.View
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.config.ConfigurableFeature
import com.zenvitec.selberen.benefit.core.extauth.ExtauthProviderConfig
import com.zenvitec.selberen.benefit.core.models.Product
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragment
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubState
import com.zenvitec.selberen.benefit.feed.benefithub.bottomsheet.BenefitHubPopUpViewHelper
import com.zenvitec.selberen.benefit.presentation.extauth.ExtauthProviderManager
import com.zenvitec.selberen.benefit.presentation.feed.R
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubBinding
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubLuckyBoxInterstitialBinding
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdViewBinder
import com.zenvitec.selberen.benefit.presentation.reward.RewardResult
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerWrapper
import com.zenvitec.lib.BuzzLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlin.math.roundToInt

class BenefitHubLuckyBoxInterstitialViewHelper(
    private val fragment: BenefitHubFragment,
    private val fragmentCompositeDisposable: CompositeDisposable,
    private val fragmentBinding: ZenvitecFeedFragmentBenefitHubBinding,
    private val viewModel: BenefitHubFragmentViewModel,
    private val interstitialBinding: ZenvitecFeedFragmentBenefitHubLuckyBoxInterstitialBinding
) {
    /**
     * The subscription starts as soon as the helper is built, and it is disposed together with the
     * fragment's disposables, not by this class.
     */
    init {
        subscribePlacementId()
    }

    private fun subscribePlacementId() {
        // The placement id is fetched on the IO scheduler and applied on the main thread because
        // the call touches a view; an error is only logged, and the banner is then never
        // configured.
        fragmentCompositeDisposable.add(
            viewModel
                .getLuckyBoxInterstitialBannerPlacementId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ placementId ->
                    // 1. Set placement ID
                    interstitialBinding.buzzBannerViewWrapper.setBuzzBannerConfig(
                        placementId,
                        BuzzBannerWrapper.BannerSize.W320XH100
                    )
                    
                }, { throwable ->
                    BuzzLog.d(
                        "BenefitHubLuckyBoxInterstitialViewHelper",
                        "getLuckyBoxInterstitialBannerPlacementId error: $throwable"
                    )
                })
        )
    }

    /**
     * The banner is paused before the view model is told to close, which pairs with the onResume
     * call in showLuckyBoxInterstitial.
     */
    private fun closeInterstitial() {
        // 1. Pause actual lifecycle of banner view
        interstitialBinding.buzzBannerViewWrapper.onPause()
        
        // 2. Close interstitial
        viewModel.onLuckyBoxInterstitialCloseButtonClicked()
    }

    /**
     * Returns null when there is no EXTAUTH_PROVIDER feature config or no factory; callers use
     * safe calls, so the ad still binds without it. requireContext throws if the fragment is not
     * attached.
     */
    private fun createExtauthManager(): ExtauthProviderManager? {
        return SelbeRenBenefitBase.getInstance().config
            .getFeatureConfig(
                ConfigurableFeature.EXTAUTH_PROVIDER,
                ExtauthProviderConfig::class.java
            )
            ?.extauthProviderManagerFactory
            ?.getProviderManager(fragment.requireContext(), fragment.lifecycle)
    }

    /**
     * The click listeners are set again, and a new provider manager is created, each time the
     * interstitial is shown.
     */
    private fun bindInterstitialAd(interstitialAd: NativeAd) {
        interstitialBinding.background.setOnClickListener { onBackgroundClick() }
        interstitialBinding.closeButton.root.setOnClickListener { onCloseClick() }

        val extauthProviderManager = createExtauthManager()

        populateAd(interstitialAd, extauthProviderManager)
    }

    private fun populateAd(nativeAd: NativeAd, extauthProviderManager: ExtauthProviderManager?) {
        val nativeAdView = interstitialBinding.adLayout.nativeAdView
        NativeAdViewBinder.Builder(
            nativeAdView,
            interstitialBinding.adLayout.adMediaView
        )
            .addClickableView(interstitialBinding.adLayout.clickableArea)
            .ctaView(interstitialBinding.adLayout.ctaViewFrame.ctaView)
            .iconImageView(interstitialBinding.adLayout.adIconImage)
            .titleTextView(interstitialBinding.adLayout.adTitleText)
            .descriptionTextView(interstitialBinding.adLayout.adDescriptionText)
            .apply {
                // Without a shopping product the non-CPS layout is shown; with one, the CPS layout
                // is shown and filled with price and discount.
                if (nativeAd.shoppingProduct == null) {
                    interstitialBinding.adLayout.excpsLayout.visibility = View.VISIBLE
                    interstitialBinding.adLayout.cpsLayout.visibility = View.GONE
                } else {
                    interstitialBinding.adLayout.excpsLayout.visibility = View.GONE
                    interstitialBinding.adLayout.cpsLayout.visibility = View.VISIBLE
                    bindProductPrice(nativeAd.shoppingProduct!!)
                }
            }
            .build()
            .apply {
                nativeAd.addNativeAdEventListener(object : NativeAdEventListener {
                    override fun onRewardRequested(nativeAd: NativeAd) {
                    }

                    override fun onRewarded(nativeAd: NativeAd, nativeAdRewardResult: RewardResult) {
                    }

                    override fun onClicked(nativeAd: NativeAd) {
                        // A click requests the point-history message only for client action types,
                        // while participation always requests it.
                        if (nativeAd.ad.isActionTypeForClient) {
                            extauthProviderManager?.requestPointHistoryMessage(nativeAdView, nativeAd.ad)
                        }
                    }

                    override fun onImpressed(nativeAd: NativeAd) {
                    }

                    override fun onParticipated(nativeAd: NativeAd) {
                        extauthProviderManager?.requestPointHistoryMessage(nativeAdView, nativeAd.ad)
                    }
                })
                bind(nativeAd)
            }
    }

    private fun bindProductPrice(product: Product) {
        // Example: a price of 10000 discounted to 7500 gives (2500 / 10000) * 100 = 25, shown as
        // "25%". If the discounted price is not lower than the original, the rate is 0 and only
        // the original price is shown.
        val priceAfterDiscount = product.discountedPrice
        if (priceAfterDiscount != null) {
            interstitialBinding.adLayout.originalPriceText.paintFlags =
                interstitialBinding.adLayout.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            val discountRate =
                if (product.price > priceAfterDiscount) (((product.price - priceAfterDiscount) / product.price) * 100)
                    .roundToInt() else 0
            // A tiny discount can round to 0; for example, 10000 discounted to 9960 gives 0.4,
            // which rounds to 0 and is treated as no discount, with the original-price text
            // cleared.
            if (discountRate > 0) {
                interstitialBinding.adLayout.priceText.text = formatPrice(priceAfterDiscount.toLong())
                interstitialBinding.adLayout.originalPriceText.text = formatPrice(product.price.toLong())
                interstitialBinding.adLayout.discountPercentageText.text =
                    String.format(Locale.ROOT, "%d%%", discountRate)
                interstitialBinding.adLayout.discountPercentageText.visibility = View.VISIBLE
            } else {
                interstitialBinding.adLayout.priceText.text = formatPrice(product.price.toLong())
                interstitialBinding.adLayout.originalPriceText.text = ""
                interstitialBinding.adLayout.discountPercentageText.visibility = View.GONE
            }
        } else {
            interstitialBinding.adLayout.priceText.text = formatPrice(product.price.toLong())
            interstitialBinding.adLayout.originalPriceText.text = ""
            interstitialBinding.adLayout.discountPercentageText.visibility = View.GONE
        }
    }

    /**
     * The string resource serves as the format pattern and receives the price as a long argument.
     */
    private fun formatPrice(price: Long): String {
        return String.format(
            Locale.getDefault(),
            fragment.getString(R.string.zenvitec_feed_cps_price_unit),
            price
        )
    }

    private fun onBackgroundClick() {
        closeInterstitial()
    }

    private fun onCloseClick() {
        closeInterstitial()
    }

    fun onBackPressed() {
        // A back press is ignored unless the current state is ShowLuckyBoxInterstitial; a null
        // state value also returns here.
        if (viewModel.getState().value !is BenefitHubState.ShowLuckyBoxInterstitial) {
            return
        }
        
        closeInterstitial()
    }

    /**
     * This must be called from the fragment's teardown, because nothing else in this class
     * destroys the banner.
     */
    fun onDestroy() { 
        // Destroy the banner view
        interstitialBinding.buzzBannerViewWrapper.onDestroy()
    }

    fun showLuckyBoxInterstitial() {
        val nativeAd = viewModel.getLuckyBoxInterstitialNativeAd()

        // With no loaded ad, nothing is shown, but the view model still receives the same close
        // call that the close paths use.
        if (nativeAd != null) {
            bindInterstitialAd(nativeAd)
            BenefitHubPopUpViewHelper.showModalDialog(fragmentBinding, interstitialBinding.root)
            // The banner is resumed only after the modal is attached, and closeInterstitial pauses
            // it again.
            interstitialBinding.buzzBannerViewWrapper.onResume()
        } else {
            BuzzLog.d(
                "BenefitHubLuckyBoxInterstitialViewHelper",
                "Interstitial ad is not loaded. Do not show interstitial ad."
            )
            viewModel.onLuckyBoxInterstitialCloseButtonClicked()
        }
    }

    companion object
}
