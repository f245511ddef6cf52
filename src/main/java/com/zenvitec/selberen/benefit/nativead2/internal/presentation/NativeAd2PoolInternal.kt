/*
 * Keeps one NativeAd2ViewModel per ad key for a single ad unit, and routes ad loading, fetching,
 * peeking and refreshing to use cases that all wrap one NativeAdServiceImpl built from the unit
 * id. Listener, bind and unbind calls go to the view model for the given key, which is created on
 * first use. dispose tears down the held view models first and then the shared service.
 * moveViewModelsTo hands the held view models to another pool and leaves this pool with none.
 */
package com.zenvitec.selberen.benefit.nativead2.internal.presentation

import com.zenvitec.selberen.benefit.nativead.infrastructure.NativeRemoteConfig
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2EventListener
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2StateChangedListener
import com.zenvitec.selberen.benefit.nativead2.internal.application.GetNativeAdUseCase
import com.zenvitec.selberen.benefit.nativead2.internal.application.IsAutoRefreshEnabledOnUseCase
import com.zenvitec.selberen.benefit.nativead2.internal.application.LoadAdsUseCase
import com.zenvitec.selberen.benefit.nativead2.internal.application.PeekNextNativeAdUseCase
import com.zenvitec.selberen.benefit.nativead2.internal.application.RefreshNativeAdUseCase
import com.zenvitec.selberen.benefit.nativead2.internal.data.repository.NativeAdRepositoryImpl
import com.zenvitec.selberen.benefit.nativead2.internal.data.service.NativeAdServiceImpl
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import io.reactivex.Single

/**
 * unitId is used only inside init to build the remote config and repository, while feedUnitId is
 * kept as a property.
 */
class NativeAd2PoolInternal(unitId: String, private val feedUnitId: String?) {
    /**
     * Keyed by the caller's adKey, so there is at most one view model per key, and a later put for
     * the same key replaces the earlier one.
     */
    private val viewModels = hashMapOf<Int, NativeAd2ViewModel>()
    /**
     * Stays zero until loadAds is first called.
     */
    private var lastRequestAdCount: Int = 0

    private val nativeAdService: NativeAdServiceImpl
    private val loadAdsUseCase: LoadAdsUseCase
    private val getNativeAdUseCase: GetNativeAdUseCase
    private val peekNextNativeAdUseCase: PeekNextNativeAdUseCase
    private val isAutoRefreshEnabledUseCase: IsAutoRefreshEnabledOnUseCase
    private val refreshNativeAdUseCase: RefreshNativeAdUseCase

    init {
        // The same remote config instance goes to both the service and the auto-refresh use case,
        // so both read settings for the same unit.
        val remoteConfig = NativeRemoteConfig(unitId)
        // The four ad use cases below all wrap this one service instance, so dispose only has to
        // release it once.
        nativeAdService =
            NativeAdServiceImpl(
                NativeAdRepositoryImpl(unitId),
                remoteConfig,
            )
        loadAdsUseCase = LoadAdsUseCase(nativeAdService)
        getNativeAdUseCase = GetNativeAdUseCase(nativeAdService)
        peekNextNativeAdUseCase = PeekNextNativeAdUseCase(nativeAdService)
        isAutoRefreshEnabledUseCase = IsAutoRefreshEnabledOnUseCase(remoteConfig)
        refreshNativeAdUseCase = RefreshNativeAdUseCase(nativeAdService)
    }

    private fun putViewModel(
        adKey: Int,
        nativeAd2ViewModel: NativeAd2ViewModel,
    ) {
        viewModels[adKey] = nativeAd2ViewModel
    }

    /**
     * Returns the stored view model for the key, or creates, stores and returns a new one, so
     * every listener, bind and unbind call, removals included, leaves a view model registered for
     * that key.
     */
    private fun getOrCreateViewModel(adKey: Int): NativeAd2ViewModel {
        return if (viewModels.containsKey(adKey)) {
            viewModels[adKey]!!
        } else {
            NativeAd2ViewModel().also {
                putViewModel(adKey, it)
            }
        }
    }

    internal fun addNativeAd2EventListener(
        adKey: Int,
        listener: NativeAd2EventListener,
    ) {
        getOrCreateViewModel(adKey).addNativeAd2EventListener(listener)
    }

    internal fun addNativeAd2StateChangedListener(
        adKey: Int,
        listener: NativeAd2StateChangedListener,
    ) {
        getOrCreateViewModel(adKey).addNativeAd2StateChangedListener(listener)
    }

    internal fun bind(
        adKey: Int,
        nativeAd2ViewComponents: NativeAd2ViewComponents,
    ) {
        // The view model receives this pool together with its own key.
        getOrCreateViewModel(adKey).bind(this, adKey, nativeAd2ViewComponents)
    }

    internal fun dispose() {
        // Each held view model is disposed before the shared service, and the map itself is not
        // cleared here.
        viewModels.map {
            it.value.dispose()
        }
        nativeAdService.dispose()
    }

    internal fun getLastRequestAdCount(): Int = lastRequestAdCount

    internal fun getNativeAd(adKey: Int): Single<NativeAd> {
        return getNativeAdUseCase(adKey)
    }

    internal fun getViewModelsSize(): Int {
        return viewModels.size
    }

    internal fun isAutoRefreshEnabled(): Single<Boolean> {
        return isAutoRefreshEnabledUseCase()
    }

    internal fun loadAds(requestAdCount: Int): Single<Int> {
        // The count is recorded before the use case is invoked, so getLastRequestAdCount reports
        // the requested count even while the load is pending or after it fails.
        lastRequestAdCount = requestAdCount
        return loadAdsUseCase(requestAdCount)
    }

    internal fun moveViewModelsTo(
        adKey: Int,
        other: NativeAd2PoolInternal,
    ) {
        viewModels.forEach {
            other.putViewModel(adKey, it.value)
        }
        viewModels.clear()
    }

    /**
     * Unlike the Single-returning methods, this returns synchronously and may return null.
     */
    internal fun peekNextNativeAd(): NativeAd? {
        return peekNextNativeAdUseCase()
    }

    internal fun refreshNativeAd(adKey: Int): Single<NativeAd> {
        return refreshNativeAdUseCase(adKey)
    }

    internal fun removeNativeAd2EventListener(
        adKey: Int,
        listener: NativeAd2EventListener,
    ) {
        getOrCreateViewModel(adKey).removeNativeAd2EventListener(listener)
    }

    internal fun removeNativeAd2StateChangedListener(
        adKey: Int,
        listener: NativeAd2StateChangedListener,
    ) {
        getOrCreateViewModel(adKey).removeNativeAd2StateChangedListener(listener)
    }

    internal fun unbind(
        adKey: Int,
        nativeAd2ViewComponents: NativeAd2ViewComponents,
    ) {
        getOrCreateViewModel(adKey).unbindView(nativeAd2ViewComponents)
    }

    companion object {
        const val MAX_AD_COUNT = 10
    }
}
