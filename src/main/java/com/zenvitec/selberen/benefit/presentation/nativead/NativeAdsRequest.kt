package com.zenvitec.selberen.benefit.presentation.nativead

/**
 * Native ads request model
 *
 * @property imageTypeEnabled Whether image creatives are enabled.
 * @property adCount A number of ads to request.
 */
class NativeAdsRequest private constructor(
    val adCount: Int?,
    val imageTypeEnabled: Boolean
) {
    class Builder {
        /**
         * Stays null unless adCount() is called. No range check is made on the value.
         */
        private var adCount: Int? = null
        /**
         * Image creatives are excluded unless explicitly enabled.
         */
        private var imageTypeEnabled: Boolean = false

        /**
         * Sets [adCount].
         */
        fun adCount(count: Int) = apply { this.adCount = count }

        /**
         * Sets [imageTypeEnabled].
         */
        fun imageTypeEnabled(enabled: Boolean) = apply { this.imageTypeEnabled = enabled }

        /**
         * Creates a [NativeAdsRequest].
         */
        fun build() = NativeAdsRequest(adCount = adCount, imageTypeEnabled = imageTypeEnabled)
    }
}
