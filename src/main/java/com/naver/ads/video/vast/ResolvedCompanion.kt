/*
 * Extends a resolved creative with width, height, a rendering mode, an optional sequence number,
 * click URLs and extensions, and also satisfies CompanionData.
 */
package com.naver.ads.video.vast

import ads.media.CompanionData
import android.os.Parcelable
import com.naver.ads.internal.video.RenderingMode

interface ResolvedCompanion : ResolvedCreative, CompanionData {
    val width: Int
    val height: Int
    val renderingMode: RenderingMode
    val sequenceNumber: Int?
    val customClickUrls: List<String>
    val extensions: List<Parcelable>
}
