package com.naver.ads.video.vast

import ads.media.CompanionData

/**
 * A creative that also supplies CompanionData, with integer size and mode.
 */
interface ResolvedCompanion : ResolvedCreative, CompanionData {
    val width: Int
    val height: Int
    val renderingMode: Int
}
