package com.naver.ads.video.vast

import adcore.AdMetadata
import android.os.Parcelable
import com.naver.ads.video.vast.raw.AdSystem
import com.naver.ads.video.vast.raw.Advertiser
import com.naver.ads.video.vast.raw.Category
import com.naver.ads.video.vast.raw.Pricing
import com.naver.ads.video.vast.raw.ViewableImpression

/**
 * Per-ad data collected into ResolvedVast. It extends Parcelable so ResolvedVast can write each ad
 * with writeParcelable. List fields are non-null, while most single values may be null.
 */
interface ResolvedAd : AdMetadata, Parcelable {
    val id: String?
    val sequence: Int?
    val priority: Int
    val adSystem: AdSystem?
    val adTitle: String?
    val impressions: List<Impression>
    val categories: List<Category>
    val description: String?
    val advertiser: Advertiser?
    val pricing: Pricing?
    val trackingUrls: List<TrackingUrl>
    val isWrapper: Boolean
    val adPodInfo: ResolvedAdPodInfo?
    val companionAds: List<ResolvedCompanion>
    val creatives: List<ResolvedCreative>
    val viewableImpression: ViewableImpression?
    val extensions: List<AdExtension>
    val adType: String?
    val adSource: String?
    val podIndex: Int?
    val collapsible: Boolean?
    val skippable: Boolean
}
