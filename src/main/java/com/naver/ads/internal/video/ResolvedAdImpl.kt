/*
 * Holds one fully resolved ad with all its parsed parts and gives it value semantics and Parcel
 * support by hand, as a plain class rather than a data class. equals and hashCode cover every
 * property including the mutable adPodInfo, and writeToParcel emits the fields in declaration
 * order, with nullable numbers and booleans prefixed by a presence flag. The secondary constructor
 * serves callers that have no pod information yet and supplies a default ResolvedAdPodInfoImpl.
 * Whatever reads the Parcel back through CREATOR depends on this exact field order.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable

import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedAdPodInfo
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.raw.AdSystem
import com.naver.ads.video.vast.raw.Advertiser
import com.naver.ads.video.vast.raw.Pricing
import com.naver.ads.video.vast.raw.ViewableImpression

import com.google.android.exoplayer2.b_2

import vast.BuildResult

import vast.ParcelHelper
import vast.TypedParcelCreator

import helpers.FormatHelper

/**
 * The primary constructor takes every value including adPodInfo; creatives is taken as an
 * ArrayList and exposed read-only through the property below.
 */
internal class ResolvedAdImpl(
    override val id: String?,
    override val sequence: Int?,
    override val adType: Int,
    override val adServingId: String?,
    override val categories: List<Parcelable>,
    override val expires: Int?,
    override val viewableImpression: ViewableImpression?,
    override val adSystem: AdSystem?,
    override val adTitle: String?,
    override val description: String?,
    override val advertiser: Advertiser?,
    override val pricing: Pricing?,
    override val survey: String?,
    override val errorUrlTemplates: List<String>,
    override val impressionUrlTemplates: List<String>,
    creatives: ArrayList<ResolvedCreative>,
    override val extensions: List<Parcelable>,
    override val adVerifications: List<Parcelable>,
    override val blockedAdCategories: List<String>,
    override val followAdditionalWrappers: Boolean,
    override val allowMultipleAds: Boolean,
    override val fallbackOnNoAd: Boolean?,
    override var adPodInfo: ResolvedAdPodInfo,
) : BuildResult(), ResolvedAd {
    /**
     * The property refers to the same ArrayList instance passed in, with no copy, so a caller
     * still holding that ArrayList can change what creatives returns.
     */
    override val creatives: List<ResolvedCreative> = creatives

    /**
     * Same as the primary constructor minus adPodInfo, which is set to ResolvedAdPodInfoImpl(1,
     * 0L, 1); since adPodInfo is a var it can be replaced after construction.
     */
    constructor(
        id: String?,
        sequence: Int?,
        adType: Int,
        adServingId: String?,
        categories: List<Parcelable>,
        expires: Int?,
        viewableImpression: ViewableImpression?,
        adSystem: AdSystem?,
        adTitle: String?,
        description: String?,
        advertiser: Advertiser?,
        pricing: Pricing?,
        survey: String?,
        errorUrlTemplates: List<String>,
        impressionUrlTemplates: List<String>,
        creatives: ArrayList<ResolvedCreative>,
        extensions: List<Parcelable>,
        adVerifications: List<Parcelable>,
        blockedAdCategories: List<String>,
        followAdditionalWrappers: Boolean,
        allowMultipleAds: Boolean,
        fallbackOnNoAd: Boolean?,
    ) : this(id, sequence, adType, adServingId, categories, expires, viewableImpression, adSystem,
        adTitle, description, advertiser, pricing, survey, errorUrlTemplates, impressionUrlTemplates,
        creatives, extensions, adVerifications, blockedAdCategories, followAdditionalWrappers, allowMultipleAds,
        fallbackOnNoAd, ResolvedAdPodInfoImpl(1, 0L, 1))

    override fun describeContents(): Int = 0

    /**
     * Compares all 23 properties one by one and stops at the first difference; list properties use
     * List equality, which is element by element and order sensitive, so the same creatives in
     * another order make two ads unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResolvedAdImpl) return false
        if (id != other.id) return false
        if (sequence != other.sequence) return false
        if (adType != other.adType) return false
        if (adServingId != other.adServingId) return false
        if (categories != other.categories) return false
        if (expires != other.expires) return false
        if (viewableImpression != other.viewableImpression) return false
        if (adSystem != other.adSystem) return false
        if (adTitle != other.adTitle) return false
        if (description != other.description) return false
        if (advertiser != other.advertiser) return false
        if (pricing != other.pricing) return false
        if (survey != other.survey) return false
        if (errorUrlTemplates != other.errorUrlTemplates) return false
        if (impressionUrlTemplates != other.impressionUrlTemplates) return false
        if (creatives != other.creatives) return false
        if (extensions != other.extensions) return false
        if (adVerifications != other.adVerifications) return false
        if (blockedAdCategories != other.blockedAdCategories) return false
        if (followAdditionalWrappers != other.followAdditionalWrappers) return false
        if (allowMultipleAds != other.allowMultipleAds) return false
        if (fallbackOnNoAd != other.fallbackOnNoAd) return false
        // adPodInfo is a var and takes part here and in hashCode, so reassigning it changes
        // equality and hash; an instance stored as a hash key must not have it reassigned while
        // stored.
        if (adPodInfo != other.adPodInfo) return false
        return true
    }

    /**
     * Folds each property into result as (result + h) * 31, with h = 0 for null, 1 for true and 0
     * for false, over the same fields in the same order as equals so equal objects hash alike;
     * list properties go through FormatHelper.combineHash and adType through
     * ParcelHelper.enumHashCode, and Int arithmetic wraps silently on overflow.
     */
    override fun hashCode(): Int {
        // Example: with id null and sequence 2, the first two steps give 0 * 31 = 0 and then (0 +
        // 2) * 31 = 62.
        var result = (id?.hashCode() ?: 0) * 31
        result = (result + (sequence?.hashCode() ?: 0)) * 31
        result = (ParcelHelper.enumHashCode(adType) + result) * 31
        result = (result + (adServingId?.hashCode() ?: 0)) * 31
        result = FormatHelper.combineHash(categories, result, 31)
        result = (result + (expires?.hashCode() ?: 0)) * 31
        result = (result + (viewableImpression?.hashCode() ?: 0)) * 31
        result = (result + (adSystem?.hashCode() ?: 0)) * 31
        result = (result + (adTitle?.hashCode() ?: 0)) * 31
        result = (result + (description?.hashCode() ?: 0)) * 31
        result = (result + (advertiser?.hashCode() ?: 0)) * 31
        result = (result + (pricing?.hashCode() ?: 0)) * 31
        result = (result + (survey?.hashCode() ?: 0)) * 31
        result = FormatHelper.combineHash(errorUrlTemplates, result, 31)
        result = FormatHelper.combineHash(impressionUrlTemplates, result, 31)
        result = FormatHelper.combineHash(creatives, result, 31)
        result = FormatHelper.combineHash(extensions, result, 31)
        result = FormatHelper.combineHash(adVerifications, result, 31)
        result = FormatHelper.combineHash(blockedAdCategories, result, 31)
        result = (result + (if (followAdditionalWrappers) 1 else 0)) * 31
        result = (result + (if (allowMultipleAds) 1 else 0)) * 31
        result = (result + (fallbackOnNoAd?.hashCode() ?: 0)) * 31
        // adPodInfo is added last without a further multiply by 31.
        return adPodInfo.hashCode() + result
    }

    /**
     * Lists every property in declaration order under the label Resolved, with adType rendered
     * through b_2.H instead of as its raw int.
     */
    override fun toString(): String {
        return "Resolved(" +
                "id=$id, " +
                "sequence=$sequence, " +
                "adType=${b_2.H(adType)}, " +
                "adServingId=$adServingId, " +
                "categories=$categories, " +
                "expires=$expires, " +
                "viewableImpression=$viewableImpression, " +
                "adSystem=${adSystem}, " +
                "adTitle=$adTitle, " +
                "description=$description, " +
                "advertiser=$advertiser, " +
                "pricing=$pricing, " +
                "survey=$survey, " +
                "errorUrlTemplates=$errorUrlTemplates, " +
                "impressionUrlTemplates=$impressionUrlTemplates, " +
                "creatives=$creatives, " +
                "extensions=$extensions, " +
                "adVerifications=$adVerifications, " +
                "blockedAdCategories=$blockedAdCategories, " +
                "followAdditionalWrappers=$followAdditionalWrappers, " +
                "allowMultipleAds=$allowMultipleAds, " +
                "fallbackOnNoAd=$fallbackOnNoAd, " +
                "adPodInfo=$adPodInfo)"
    }

    /**
     * Field order here is the wire format; inserting, removing or reordering a write shifts every
     * later field for the reader.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.apply {
            // Nullable Int: a 0 alone for null, otherwise 1 followed by the value, so sequence 5
            // writes 1 then 5; expires below uses the same layout.
            if (sequence == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sequence!!)
            }
        }
        // adType goes out as the String returned by b_2.C, not as the int itself.
        out.writeString(b_2.C(adType))
        out.writeString(adServingId)
        // ParcelHelper.writeListSize is called with the list and what it returns is iterated; each
        // element is cast to Parcelable and written with writeParcelable, so a non-Parcelable
        // element throws ClassCastException. creatives, extensions and adVerifications below use
        // the same pattern.
        ParcelHelper.writeListSize(out, categories).forEach { out.writeParcelable(it as Parcelable, flags) }
        out.apply {
            if (expires == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(expires!!)
            }
        }
        // These nullable objects go through writeParcelable, which records a null as well as a
        // value.
        out.writeParcelable(viewableImpression, flags)
        out.writeParcelable(adSystem, flags)
        out.writeString(adTitle)
        out.writeString(description)
        out.writeParcelable(advertiser, flags)
        out.writeParcelable(pricing, flags)
        out.writeString(survey)
        out.writeStringList(errorUrlTemplates)
        out.writeStringList(impressionUrlTemplates)
        ParcelHelper.writeListSize(out, creatives).forEach { out.writeParcelable(it as Parcelable, flags) }
        ParcelHelper.writeListSize(out, extensions).forEach { out.writeParcelable(it as Parcelable, flags) }
        ParcelHelper.writeListSize(out, adVerifications).forEach { out.writeParcelable(it as Parcelable, flags) }
        out.writeStringList(blockedAdCategories)
        out.writeInt(if (followAdditionalWrappers) 1 else 0)
        out.writeInt(if (allowMultipleAds) 1 else 0)
        out.apply {
            // Nullable Boolean: 0 for null, 1 then 0 for false, 1 then 1 for true.
            if (fallbackOnNoAd == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (fallbackOnNoAd == true) 1 else 0)
            }
        }
        out.writeParcelable(adPodInfo, flags)
    }

    companion object {
        // Creator shared by several parcelables, selected by index
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ResolvedAdImpl> = TypedParcelCreator<ResolvedAdImpl>(11) as Parcelable.Creator<ResolvedAdImpl>
    }
}
