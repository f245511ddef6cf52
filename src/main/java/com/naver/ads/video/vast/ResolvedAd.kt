/*
 * Declares the read-only properties of a resolved ad and combines AdMetadata with Parcelable so
 * that instances can be written to a Parcel. Many scalar properties are nullable, while every list
 * property and adPodInfo are non-null.
 */
package com.naver.ads.video.vast

import adcore.AdMetadata
import android.os.Parcelable
import com.naver.ads.video.vast.raw.AdSystem
import com.naver.ads.video.vast.raw.Advertiser
import com.naver.ads.video.vast.raw.Pricing
import com.naver.ads.video.vast.raw.ViewableImpression

interface ResolvedAd : AdMetadata, Parcelable {
    val id: String?
    val sequence: Int?
    val adType: Int
    val adServingId: String?
    val categories: List<Parcelable>
    val expires: Int?
    val viewableImpression: ViewableImpression?
    val adSystem: AdSystem?
    val adTitle: String?
    val description: String?
    val advertiser: Advertiser?
    val pricing: Pricing?
    val survey: String?
    val errorUrlTemplates: List<String>
    val impressionUrlTemplates: List<String>
    val creatives: List<ResolvedCreative>
    val extensions: List<Parcelable>
    val adVerifications: List<Parcelable>
    val blockedAdCategories: List<String>
    val followAdditionalWrappers: Boolean
    val allowMultipleAds: Boolean
    /**
     * Unlike the two Booleans above it, this one is nullable, so having no value is distinct from
     * false.
     */
    val fallbackOnNoAd: Boolean?
    val adPodInfo: ResolvedAdPodInfo
}
