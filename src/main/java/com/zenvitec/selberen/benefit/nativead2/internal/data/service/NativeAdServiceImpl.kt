/*
 * Holds one native ad for each list position. loadAds clears all state, fetches a batch into a
 * first-in, first-out pool and, if remote config turns auto refresh on, prefetches one extra ad as
 * nextNativeAd. getNativeAd gives each new position the next pooled ad and returns that same ad
 * for the position on later calls. refreshNativeAd moves the prefetched ad into the position and
 * prefetches a replacement. The methods share the state in nextNativeAd, cache and adPool, so
 * loadAds or dispose resets what getNativeAd sees.
 */
package com.zenvitec.selberen.benefit.nativead2.internal.data.service

import android.annotation.SuppressLint
import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.nativead.infrastructure.NativeRemoteConfig
import com.zenvitec.selberen.benefit.nativead2.internal.domain.repository.NativeAdRepository
import com.zenvitec.selberen.benefit.nativead2.internal.domain.service.NativeAdService
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import kotlin.collections.ArrayDeque as AdController

internal class NativeAdServiceImpl(
    private val nativeAdRepository: NativeAdRepository,
    private val nativeRemoteConfig: NativeRemoteConfig,
) : NativeAdService {

    /**
     * The prefetched ad that refreshNativeAd uses next. It is null when auto refresh is off or the
     * prefetch gave nothing.
     */
    private var nextNativeAd: NativeAd? = null
    /**
     * Maps a position to the ad it already has, so repeated calls for that position return the
     * same ad.
     */
    private val cache = HashMap<Int, NativeAd>()
    /**
     * Batch ads not yet given to any position, taken from the front.
     */
    private val adPool: AdController<NativeAd> =
        AdController()

    /**
     * The clearing happens when the method is called, not on subscription. The Single emits the
     * batch size: a request for 5 that returns 3 pools 3 ads and emits 3.
     */
    override fun loadAds(requestAdCount: Int): Single<Int> {
        cache.clear()
        adPool.clear()
        nextNativeAd = null

        return nativeRemoteConfig.isAutoRefreshEnabled()
            .flatMap { isAutoRefreshEnabled ->
                nativeAdRepository.loadNativeAds(requestAdCount, true)
                    .flatMap { ads ->
                        adPool.addAll(ads)

                        // A failed prefetch is swallowed by onErrorReturn, so the batch count is
                        // still emitted.
                        if (isAutoRefreshEnabled) {
                            return@flatMap nativeAdRepository.loadNativeAds(1, false)
                                .map {
                                    nextNativeAd = it.firstOrNull()
                                    ads.size
                                }
                                .onErrorReturn { ads.size }
                        } else {
                            nextNativeAd = null
                        }

                        return@flatMap Single.just(ads.size)
                    }
            }
    }

    override fun peekNextNativeAd(): NativeAd? {
        return nextNativeAd
    }

    override fun getNativeAd(position: Int): Single<NativeAd> {
        if (cache.containsKey(position)) {
            return Single.just(cache[position])
        } else {
            when {
                // When both collections are empty, nothing has been loaded since the last reset.
                // One ad is loaded, and the recursive call then moves it into the cache for this
                // position.
                cache.size == 0 && adPool.size == 0 -> {
                    return loadAds(1).flatMap {
                        getNativeAd(position)
                    }
                }
                // Ads go out in call order, not position order: asking for position 4 and then
                // position 1 gives position 4 the first pooled ad.
                adPool.isNotEmpty() -> {
                    cache[position] = adPool.removeFirst()
                }
                else -> {
                    // Reached when every pooled ad is already assigned, so more positions were
                    // asked for than ads were loaded. No further load is tried.
                    BuzzLog.e(TAG, "\ucd5c\ucd08\uc5d0 \ud560\ub2f9 \ubc1b\uc740 \uad11\uace0\uc758 \uac2f\uc218\ubcf4\ub2e4 \ub354 \ub9ce\uc740 \uac2f\uc218\uc758 adKey\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.")
                    return Single.error(AdError(AdError.AdErrorType.INVALID_PARAMETERS))
                }
            }
            return Single.just(cache[position])
        }
    }

    @SuppressLint("CheckResult")
    override fun refreshNativeAd(position: Int): Single<NativeAd> {
        // A fresh ad is always loaded. When a prefetched ad exists, the position gets that ad and
        // the fresh one waits for the next refresh. An empty result makes first() throw, which
        // fails the Single.
        return nativeAdRepository.loadNativeAds(1, false)
            .flatMap {
                if (nextNativeAd != null) {
                    cache[position] = nextNativeAd!!
                    nextNativeAd = it.first()
                } else {
                    cache[position] = it.first()
                }
                return@flatMap Single.just(cache[position])
            }
    }

    /**
     * With both collections empty, the next getNativeAd for any position starts a one-ad load.
     */
    internal fun dispose() {
        adPool.clear()
        cache.clear()
    }

    companion object {
        private const val TAG = "NativeAdServiceImpl"

        // The load chain's Rx steps as the shared mapper (NativeAdServiceMapper) runs them: each runs
        // the step's lambda on the value.
        @JvmStatic fun mapResponse(step: (Any?) -> Any?, value: Any?): Any? = step(value)
        @JvmStatic fun mapError(step: (Any?) -> Any?, value: Any?): Any? = step(value)
        @JvmStatic fun mapApiResponse(step: (Any?) -> Any?, value: Any?): Any? = step(value)
    }

    /** The ad loader's Rx steps, as the shared mapper runs them. */
    object AdLoader {
        @JvmStatic fun mapLoadResult(step: (Any?) -> Any?, value: Any?): Any? = step(value)

        object ResultHandler {
            @JvmStatic fun mapResult(step: (Any?) -> Any?, value: Any?): Any? = step(value)

            /** A failed load gives the list it was handed (the ads loaded so far). */
            @JvmStatic fun fallbackToList(list: List<*>, error: Throwable): Any = list
        }
    }
}
