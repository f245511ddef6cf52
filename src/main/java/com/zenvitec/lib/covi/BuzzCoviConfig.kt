package com.zenvitec.lib.covi

/**
 * Represents configurations for an ad
 *
 * @param autoPlay option for autoplaying the ad
 */
data class BuzzCoviConfig(
    val autoPlay: AutoPlay,
    val pcode: String,
    val category: String
) {
    /**
     * BuzzCovi maps these one-to-one onto its internal AutoPlay values.
     */
    enum class AutoPlay {
        ENABLED,
        DISABLED,
        ON_WIFI
    }
}
