package com.zenvitec.lib.covi

/**
 * Provides properties about a video ad.
 */
public data class BuzzCoviVideoAd(
    /**
     * Returns the title of the video ad.
     */
    val title: String,

    /**
     * Returns the description of the video ad.
     */
    val description: String,

    /**
     * Returns the CTA text of the video ad.
     */
    val cta: String,

    /**
     * Returns the url of the icon image.
     */
    val iconUrl: String,

    val autoPlay: BuzzCoviConfig.AutoPlay,
)
