/*
 * Caches one banner provider per NativeAd and loads missing ones through the SDK factory, with a
 * time limit and delivery on the main thread. The map has three states per ad: no key means no
 * load was tried, a null value means the load failed or had no fill, and a non-null value is a
 * loaded provider. loadBannerProvider checks the map before it loads. The other methods read that
 * same map, and clear() destroys the stored providers and cancels loads still in flight.
 */
package com.zenvitec.selberen.benefit.presentation.feed.ad

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import com.zenvitec.adnadloader.SdkBannerProvider
import com.zenvitec.adnadloader.SdkBannerProviderFactory
import com.zenvitec.selberen.benefit.core.models.CreativeSdk as CreativeBannerSdk
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import io.reactivex.Single
import java.util.concurrent.TimeUnit

internal class FeedBannerProviderLoader(private val sdkBannerProviderFactory: SdkBannerProviderFactory) {

    /**
     * The key is stored with a null value after a failed or empty load, so "tried and unfilled"
     * stays separate from "never tried".
     */
    internal val bannerProviderMap = hashMapOf<NativeAd, SdkBannerProvider?>()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each loaded provider gets onDestroy before the map is emptied, and pending subscriptions are
     * disposed so that late results are not written back; afterwards every ad counts as never
     * tried.
     */
    fun clear() {
        bannerProviderMap.values.forEach {
            it?.onDestroy()
        }
        bannerProviderMap.clear()
        compositeDisposable.clear()
    }

    fun getBannerProvider(nativeAd: NativeAd): SdkBannerProvider? {
        return bannerProviderMap[nativeAd]
    }

    fun hasAttemptedBannerLoad(nativeAd: NativeAd): Boolean {
        return bannerProviderMap.containsKey(nativeAd)
    }

    /**
     * Null entries from failed loads do not count, so this is true only once at least one ad has a
     * real provider.
     */
    val isFilled: Boolean
        get() = bannerProviderMap.values.filterNotNull().isNotEmpty()

    fun loadBannerProvider(
        context: Context,
        nativeAd: NativeAd
    ): Single<SdkBannerProvider> {
        // The body runs once for each subscription, so each subscriber checks the map again
        // instead of sharing one load.
        return Single.create { emitter ->
            val creative = nativeAd.ad.creative as CreativeBannerSdk

            // A result already in the map is replayed without calling the factory: a null entry
            // becomes a "No fill" error and a provider is emitted as a success.
            if (bannerProviderMap.containsKey(nativeAd)) {
                val provider = bannerProviderMap[nativeAd]

                if (emitter.isDisposed) {
                    return@create
                }

                if (provider == null) {
                    emitter.onError(IllegalStateException("No fill"))
                } else {
                    emitter.onSuccess(provider)
                }
                return@create
            }

            // If the factory does not emit within 5000 ms, the load fails with a timeout and ends
            // in the error branch; results arrive on the main thread, so the map is written there.
            val singleBannerProvider = this.sdkBannerProviderFactory.create(context, creative.adnAdLoadData)
                .timeout(BANNER_LOAD_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())

            // The subscription is kept in compositeDisposable so that clear() can cancel it.
            singleBannerProvider.subscribe(
                { provider: SdkBannerProvider? ->
                    bannerProviderMap[nativeAd] = provider
                    if (provider != null) {
                        emitter.onSuccess(provider)
                    }
                },
                { throwable: Throwable ->
                    bannerProviderMap[nativeAd] = null
                    // Because null was stored first, later calls for this ad fail at once with "No
                    // fill" and do not retry.
                    emitter.onError(throwable)
                }
            ).let { disposable ->
                compositeDisposable.add(disposable)
            }
        }
    }

    /**
     * After this, getBannerProvider returns null and loadBannerProvider reports "No fill" for this
     * ad.
     */
    fun onBannerRefreshFailed(nativeAd: NativeAd) {
        bannerProviderMap[nativeAd] = null
    }

    companion object {
        private const val BANNER_LOAD_TIMEOUT_MS = 5000L

        // The Rx steps' lambdas as the shared callback (feed.benefithub.BenefitHubDispatcher) runs them:
        // each runs the captured lambda on the value.
        @JvmStatic fun `lambda$accept$0`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
        @JvmStatic fun `lambda$accept$1`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
    }
}
