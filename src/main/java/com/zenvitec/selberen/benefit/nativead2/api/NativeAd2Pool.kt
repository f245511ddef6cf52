/*
 * Public handle over an internal pool that loads native ads and reports the results to a listener.
 * init stores the listener, asks the internal pool to load the requested count, and keeps the
 * subscription in a CompositeDisposable. On success the listener gets the loaded count through
 * onLoaded. On failure the throwable is wrapped in AdError and passed to onError. dispose cancels
 * that subscription before tearing down the internal pool.
 */
package com.zenvitec.selberen.benefit.nativead2.api

import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.config.UnitConfig
import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.nativead2.internal.presentation.NativeAd2PoolInternal
import com.zenvitec.selberen.benefit.presentation.FeedPromotionDestroyListener

import io.reactivex.disposables.CompositeDisposable

class NativeAd2Pool {
    private var listener: NativeAd2PoolInitListener? = null
    private var destroyListener: FeedPromotionDestroyListener? = null

    private val disposables = CompositeDisposable()

    internal val internalPool: NativeAd2PoolInternal

    // The feed unit id is taken from the SDK's feed config, if one is set.
    constructor(unitId: String) {
        val feedConfig: UnitConfig? = SelbeRenBenefitBase.instance.config.feedConfig
        internalPool = NativeAd2PoolInternal(unitId, feedConfig?.unitId)
    }

    /**
     * Uses the given feed unit id directly instead of reading it from the SDK config.
     */
    constructor(nativeUnitId: String, feedUnitId: String) {
        internalPool = NativeAd2PoolInternal(nativeUnitId, feedUnitId)
    }

    /**
     * Pending loads are cancelled first, so no callback reaches the listener during teardown. The
     * destroy listener is notified and then cleared, so a repeated dispose does not notify it
     * again.
     */
    fun dispose() {
        disposables.dispose()
        internalPool.dispose()
        listener = null
        destroyListener?.onDestroy()
        destroyListener = null
    }

    /**
     * Returns this for chaining. Callbacks read the listener field when they fire, so calling init
     * again redirects results from earlier loads to the new listener.
     */
    fun init(requestAdCount: Int, listener: NativeAd2PoolInitListener): NativeAd2Pool {
        this.listener = listener
        disposables.add(
            internalPool.loadAds(requestAdCount).subscribe({ adCount ->
                this.listener?.onLoaded(adCount)
            }, { throwable ->
                this.listener?.onError(AdError(throwable))
            })
        )
        return this
    }

    fun setFeedPromotionDestroyListener(listener: FeedPromotionDestroyListener) {
        destroyListener = listener
    }

    companion object {
        // The Rx steps' lambdas as the shared callback (feed.benefithub.BenefitHubDispatcher) runs them:
        // each runs the captured lambda on the value.
        @JvmStatic fun `lambda$accept$0`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
        @JvmStatic fun `lambda$accept$1`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
    }
}
