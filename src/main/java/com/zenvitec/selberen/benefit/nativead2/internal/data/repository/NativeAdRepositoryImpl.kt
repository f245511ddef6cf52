/*
 * Loads native ads for one ad unit and hands them on as an Rx Single. Each request carries the
 * count and refresh flag, with image types and the large SDK banner type turned off. The load runs
 * on the io scheduler, results are delivered on the Android main thread, and the Single fails if
 * no result arrives within five seconds.
 */
package com.zenvitec.selberen.benefit.nativead2.internal.data.repository

import com.zenvitec.selberen.benefit.nativead2.internal.domain.repository.NativeAdRepository
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdLoaderParams
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers as IoScheduler
import io.reactivex.android.schedulers.AndroidSchedulers as MainSchedulers
import java.util.concurrent.TimeUnit

internal class NativeAdRepositoryImpl(
    unitId: String,
) : NativeAdRepository {
    /**
     * One loader is built from unitId when the repository is created, and every request goes
     * through it.
     */
    private val adLoader = NativeAdLoader(unitId)

    override fun loadNativeAds(adCount: Int, isFirstRequest: Boolean): Single<List<NativeAd>> {
        return requestNativeAds(adCount, isFirstRequest)
    }

    private fun requestNativeAds(count: Int?, refresh: Boolean): Single<List<NativeAd>> {
        val param = NativeAdLoaderParams.Builder()
            .count(count)
            .imageTypesEnabled(false)
            .sdkBannerLargeTypeEnabled(false)
            .refresh(refresh)
            .build()

        // If loadAds emits nothing within 5000 ms, the Single ends with a TimeoutException instead
        // of a result.
        return adLoader.loadAds(param)
            .timeout(5000, TimeUnit.MILLISECONDS)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainSchedulers.mainThread())
    }

    companion object
}
