/*
 * Loads one native ad for the lucky box interstitial and decides which state the hub moves to
 * next. loadInterstitial looks up the ad unit id on an IO thread. Then, on the main thread, it
 * asks NativeAdLoader for a single ad and keeps the first one delivered in interstitialAd.
 * showLuckyBoxInterstitial reads that field, so it routes through the interstitial state only
 * after a load has succeeded; before that, it passes the caller's state straight through.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubState
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdLoaderParams
import com.zenvitec.lib.BuzzLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class BenefitHubLuckyBoxViewModelHelper(
    val viewModel: BenefitHubFragmentViewModel,
    val compositeDisposable: CompositeDisposable,
    val setStateCallback: (BenefitHubState) -> Unit
) {
    /**
     * Written only from onAdsLoaded on the main thread; stays null if the unit id lookup or the ad
     * load fails, and those failures are only logged.
     */
    var interstitialAd: NativeAd? = null
        private set

    fun loadInterstitial() {
        // Added to compositeDisposable so that disposing it drops a pending unit id lookup and its
        // callback.
        compositeDisposable.add(
            viewModel.getLuckyBoxInterstitialUnitId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { interstitialUnitId ->
                        val nativeAdEventListener =
                            object : NativeAdLoader.OnAdsLoadedListener {
                                override fun onAdsLoaded(nativeAds: MutableCollection<NativeAd>) {
                                    // An empty batch leaves any ad stored by an earlier load in
                                    // place.
                                    if (nativeAds.isNotEmpty()) {
                                        interstitialAd = nativeAds.first()
                                    }
                                }

                                override fun onLoadError(error: AdError) {
                                    BuzzLog.d(
                                        TAG,
                                        "Failed to load interstitial ad: $error"
                                    )
                                }
                            }
                        NativeAdLoader(interstitialUnitId).apply {
                            // Requests a count of 1, so onAdsLoaded is expected to carry at most
                            // one ad.
                            loadAds(
                                nativeAdEventListener,
                                NativeAdLoaderParams.Builder()
                                    .count(1)
                                    .build()
                            )
                        }
                    },
                    {
                        BuzzLog.d(
                            TAG,
                            "Failed to load interstitial unit id: $it"
                        )
                    }
                )
        )
    }

    /**
     * Example: with an ad loaded, returnState X becomes ShowLuckyBoxInterstitial(X), which carries
     * X for use after the ad; with no ad, X is set at once.
     */
    fun showLuckyBoxInterstitial(returnState: BenefitHubState) {
        if (interstitialAd != null) {
            setStateCallback(BenefitHubState.ShowLuckyBoxInterstitial(returnState))
        } else {
            setStateCallback(returnState)
        }
    }

    companion object {
        private const val TAG = "BenefitHubLuckyBoxViewModelHelper"
    }
}
