/*
 * Common base for the companion, linear and non-linear creative types here, holding identifiers,
 * ad parameters and three lists typed only as Parcelable; it also serves as CompanionAdData.
 */
package com.naver.ads.video.vast

import ads.companion.CompanionAdData
import android.os.Parcelable
import com.naver.ads.video.vast.raw.Tracking
import com.naver.ads.video.vast.raw.UniversalAdId

interface ResolvedCreative : CompanionAdData, Parcelable {
    val id: String?
    val sequence: Int?
    val adId: String?
    val adParameters: String?
    val trackingEvents: List<Parcelable>
    val trackings: List<Parcelable>
    val verifications: List<Parcelable>
}
