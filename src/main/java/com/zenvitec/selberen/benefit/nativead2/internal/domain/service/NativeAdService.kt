package com.zenvitec.selberen.benefit.nativead2.internal.domain.service

import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import io.reactivex.Single

/** The pool's ads: loaded at once, handed out one per adKey, refreshed per adKey. */
internal interface NativeAdService {
    fun loadAds(requestAdCount: Int): Single<Int>
    fun peekNextNativeAd(): NativeAd?
    fun getNativeAd(position: Int): Single<NativeAd>
    fun refreshNativeAd(position: Int): Single<NativeAd>
}
