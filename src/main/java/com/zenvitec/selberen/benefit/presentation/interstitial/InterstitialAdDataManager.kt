/*
 * One process-wide instance holds configs and ad lists keyed by unit id. Setting either for a unit
 * replaces the earlier one. The listener is a single one for all units, and its public setter is
 * the method, not the property.
 */
package com.zenvitec.selberen.benefit.presentation.interstitial

import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd

/** Hands the loaded ads and the config to the interstitial screen, whose intent carries only the unit. */
class InterstitialAdDataManager private constructor() {
    private val configs = mutableMapOf<String, InterstitialAdConfig>()
    private val nativeAds = mutableMapOf<String, List<NativeAd>>()
    var interstitialAdEventListener: InterstitialAdListener? = null
        private set

    fun setInterstitialAdEventListener(listener: InterstitialAdListener) {
        interstitialAdEventListener = listener
    }

    fun setConfig(unitId: String, config: InterstitialAdConfig) {
        configs[unitId] = config
    }

    fun getConfig(unitId: String): InterstitialAdConfig? = configs[unitId]

    fun setNativeAds(unitId: String, ads: List<NativeAd>) {
        // toList makes a new list, so later changes to the caller's list do not reach the screen.
        nativeAds[unitId] = ads.toList()
    }

    /**
     * An unknown unit gives an empty list, which makes InterstitialAdActivity finish at once.
     */
    fun getNativeAds(unitId: String): List<NativeAd> = nativeAds[unitId].orEmpty()

    companion object {
        private val instance = InterstitialAdDataManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
