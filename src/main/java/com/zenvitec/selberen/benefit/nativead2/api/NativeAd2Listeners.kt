package com.zenvitec.selberen.benefit.nativead2.api

import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.presentation.reward.RewardResult

/** The events of the native ad 2.0 shown under one adKey. */
interface NativeAd2EventListener {
    fun onImpressed(nativeAd2: NativeAd2)
    fun onClicked(nativeAd2: NativeAd2)
    fun onRewardRequested(nativeAd2: NativeAd2)
    fun onRewarded(nativeAd2: NativeAd2, nativeAdRewardResult: RewardResult)
    fun onParticipated(nativeAd2: NativeAd2)
}

/** The loading states of the native ad 2.0 under one adKey. */
interface NativeAd2StateChangedListener {
    fun onRequested()
    fun onNext(nativeAd2: NativeAd2)
    fun onComplete()
    fun onError(adError: AdError)
}

/** The outcome of [NativeAd2Pool.init]. */
interface NativeAd2PoolInitListener {
    fun onLoaded(adCount: Int)
    fun onError(adError: AdError)
}
