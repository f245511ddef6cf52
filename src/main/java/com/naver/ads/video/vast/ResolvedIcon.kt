/*
 * Combines CompanionAdData, AdMetadata, CompanionData and Parcelable with two lists of URL
 * strings, without extending ResolvedCreative.
 */
package com.naver.ads.video.vast

import adcore.AdMetadata
import ads.companion.CompanionAdData
import ads.media.CompanionData
import android.os.Parcelable

interface ResolvedIcon : CompanionAdData, AdMetadata, CompanionData, Parcelable {
    val adImpressionUrlTemplates: List<String>
    val customClickUrls: List<String>
}
