/*
 * Requests adCount native ads as one Single list; isFirstRequest flags the first load.
 */
package com.zenvitec.selberen.benefit.nativead2.internal.domain.repository

import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import io.reactivex.Single

internal interface NativeAdRepository {
    fun loadNativeAds(adCount: Int, isFirstRequest: Boolean): Single<List<NativeAd>>
}
