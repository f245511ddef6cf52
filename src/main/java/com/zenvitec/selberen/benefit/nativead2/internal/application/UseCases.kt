/*
 * Each use case forwards one call unchanged to NativeAdService or RemoteConfigRepository. Each is
 * called like a function through operator invoke, so callers depend on one action rather than on
 * the whole service.
 */
package com.zenvitec.selberen.benefit.nativead2.internal.application

import com.zenvitec.selberen.benefit.nativead.domain.RemoteConfigRepository
import com.zenvitec.selberen.benefit.nativead2.internal.domain.service.NativeAdService
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import io.reactivex.Single

internal class LoadAdsUseCase(private val nativeAdService: NativeAdService) {
    operator fun invoke(requestAdCount: Int): Single<Int> = nativeAdService.loadAds(requestAdCount)
}

/**
 * The adKey is passed as the service's position argument.
 */
internal class GetNativeAdUseCase(private val nativeAdService: NativeAdService) {
    operator fun invoke(adKey: Int): Single<NativeAd> = nativeAdService.getNativeAd(adKey)
}

/**
 * Returns a nullable ad directly, without a Single.
 */
internal class PeekNextNativeAdUseCase(private val nativeAdService: NativeAdService) {
    operator fun invoke(): NativeAd? = nativeAdService.peekNextNativeAd()
}

/**
 * Same mapping of adKey to position as GetNativeAdUseCase.
 */
internal class RefreshNativeAdUseCase(private val nativeAdService: NativeAdService) {
    operator fun invoke(adKey: Int): Single<NativeAd> = nativeAdService.refreshNativeAd(adKey)
}

internal class IsAutoRefreshEnabledOnUseCase(private val remoteConfigRepository: RemoteConfigRepository) {
    operator fun invoke(): Single<Boolean> = remoteConfigRepository.isAutoRefreshEnabled()
}
