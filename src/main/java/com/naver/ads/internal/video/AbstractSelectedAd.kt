/*
 * Gives each selected VAST ad its values from a ResolvedAd and passes the ad and wrapper flag on
 * to AdTracker. Each overridden property is assigned once, at construction, from the matching
 * ResolvedAd property. CreativeSelectedAd adds a typed creative. ParcelableSelectedAd writes the
 * resolved ad, wrapper flag, creative and optional extra data to a Parcel, and AdScreen reads them
 * back in that same order.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.SelectedAd
import vast.AdTracker

/**
 * Base [SelectedAd] that copies the values of a [ResolvedAd].
 */
sealed class AbstractSelectedAd(
    ad: ResolvedAd,
    isWrapper: Boolean
) : AdTracker(ad, isWrapper),
    SelectedAd {
    override val creatives = ad.creatives
    override val id = ad.id
    override val sequence = ad.sequence
    override val adPodInfo = ad.adPodInfo
    override val adServingId = ad.adServingId
    override val expires = ad.expires
    override val errorUrlTemplates = ad.errorUrlTemplates
    override val survey = ad.survey
    override val viewableImpression = ad.viewableImpression
    override val adSystem = ad.adSystem
    override val adTitle = ad.adTitle
    override val description = ad.description
    override val advertiser = ad.advertiser
    override val pricing = ad.pricing
    override val adType = ad.adType
    override val categories = ad.categories
    /**
     * A new mutable list is built here, so adding to or removing from extensions leaves
     * ad.extensions unchanged; the elements themselves are shared.
     */
    override val extensions = ad.extensions.toMutableList()
    override val impressionUrlTemplates = ad.impressionUrlTemplates
    override val adVerifications = ad.adVerifications
    override val blockedAdCategories = ad.blockedAdCategories
    override val followAdditionalWrappers = ad.followAdditionalWrappers
    override val allowMultipleAds = ad.allowMultipleAds
    override val fallbackOnNoAd = ad.fallbackOnNoAd

    sealed class CreativeSelectedAd<T : ResolvedCreative>(
        ad: ResolvedAd,
        isWrapperAd: Boolean
    ) : AbstractSelectedAd(
        ad,
        isWrapperAd
    ) {
        abstract val creative: T
    }

    internal class ParcelableSelectedAd(
        val resolvedAd: ResolvedAd,
        val isWrapper: Boolean,
        val creative: ResolvedCreative?,
        val extraData: ExtraData?
    ) : AbstractSelectedAd(resolvedAd, isWrapper), Parcelable {

        /**
         * rank, index and isSelected are fixed values here, not taken from the resolved ad, and
         * they are not written to the Parcel.
         */
        override val rank: Int = 0

        override val index: Int = 0

        override val isSelected: Boolean = false

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(resolvedAd, flags)
            // The flag is stored as 1 or 0; AdScreen reads any nonzero value as true.
            dest.writeInt(if (isWrapper) 1 else 0)
            dest.writeParcelable(creative, flags)
            // A leading int marks whether extra data follows: 0 means null and nothing more is
            // written, 1 means the ExtraData fields come next.
            if (extraData == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                extraData.writeToParcel(dest, flags)
            }
        }

        override fun describeContents() = 0

        companion object {
            /**
             * The AdScreen reader must keep this write order, or later fields are read from the
             * wrong bytes.
             */
            @JvmField
            val CREATOR = AdScreen()
        }
    }
}
