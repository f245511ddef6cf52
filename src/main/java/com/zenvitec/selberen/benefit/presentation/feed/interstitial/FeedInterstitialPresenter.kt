/*
 * Loads one native ad for a feed interstitial dialog and passes the outcome to its view. init
 * stores the unit id and builds a CampaignInteractor, and until it runs load does nothing. load
 * starts a single request through FeedInterstitialAdLoader, guarded by isLoading and by an
 * existing nativeAd. The result is either shown as an SDK ad or kept in ad. hasError and the shown
 * ad's impression flag decide whether the dialog may close, and onDestroy disposes of any pending
 * request.
 */
package com.zenvitec.selberen.benefit.presentation.feed.interstitial

import android.annotation.SuppressLint
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.core.models.Ad
import com.zenvitec.selberen.benefit.core.models.CreativeSdk
import com.zenvitec.selberen.benefit.presentation.Launcher
import com.zenvitec.selberen.benefit.presentation.common.CampaignInteractor
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.lib.BuzzLog
import io.reactivex.disposables.Disposable

internal class FeedInterstitialPresenter(
    private val view: FeedInterstitialContract.View
) : FeedInterstitialContract.Presenter {
    /**
     * lateinit so that isInitialized can tell whether init has run.
     */
    private lateinit var unitId: String

    private var nativeAd: NativeAd? = null
    private var ad: Ad? = null
    private var interactor: CampaignInteractor? = null
    private var hasError: Boolean = false
    private var isLoading: Boolean = false
    private var request: Disposable? = null

    override fun init(unitId: String, launcher: Launcher) {
        this.unitId = unitId
        initInteractor(launcher)
    }

    override fun isInitialized(): Boolean {
        return ::unitId.isInitialized
    }

    override fun load() {
        when {
            ad == null && isInitialized() -> requestAd(unitId)
        }
    }

    override fun canCloseDialog(): Boolean {
        // The dialog may close after a failed load or once the SDK ad has been impressed; while a
        // request is still loading, neither of these holds.
        return hasError || nativeAd?.isImpressed == true
    }

    override fun onClicked(ad: Ad) {
        // Click beacons are fired here only for SDK creatives.
        if (ad.creative is CreativeSdk) {
            interactor?.callClickBeacons(ad.clickBeacons)
        }
    }

    @SuppressLint("CheckResult")
    private fun requestAd(unitId: String) {
        loadAd(unitId)
    }

    @SuppressLint("CheckResult")
    private fun loadAd(unitId: String) {
        if (isLoading) return
        if (nativeAd != null) return

        isLoading = true

        request = FeedInterstitialAdLoader.loadNativeAd(unitId)
            .subscribe(
                {
                    isLoading = false
                    // A non-SDK creative is kept in ad instead of being shown, so the following
                    // load call finds ad set and starts no new request.
                    if (it.ad.creative is CreativeSdk) {
                        nativeAd = it
                        showAd(it)
                    } else {
                        ad = it.ad
                        load()
                    }
                },
                { it: Throwable ->
                    BuzzLog.e("FeedInterstitialPresenter", "", it)
                    isLoading = false
                    showError()
                }
            )
    }

    private fun initInteractor(launcher: Launcher) {
        interactor = CampaignInteractor(
            view.interstitialContext,
            SelbeRenBenefitBase.getInstance().core.campaignEventDispatcher,
            launcher
        )
    }

    private fun showError() {
        hasError = true
        view.showError()
    }

    private fun showAd(ad: NativeAd) {
        hasError = false
        view.showAd(ad)
    }

    override fun onDestroy() {
        request?.dispose()
        request = null
    }

    companion object
}
