package com.zenvitec.selberen.benefit.presentation.nativead

/** A unit's native ads: a loader for the unit and for a [NativeAdsRequest]. */
class SelbeRenNative(val unitId: String) {
    fun loadAds(request: NativeAdsRequest) = NativeAdLoader(unitId).loadAds(
        NativeAdLoaderParams.Builder().count(request.adCount).imageTypesEnabled(request.imageTypeEnabled).build()
    )
}
