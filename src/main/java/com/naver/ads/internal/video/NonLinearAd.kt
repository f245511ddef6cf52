/*
 * Pairs a resolved ad with one chosen non-linear creative and refuses a creative without a tracker
 * at construction. It reports fixed selection values (not selected, rank 0, index 0) and parcels
 * the ad, the tracked flag and the creative in that order.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import app.tasks.Preconditions
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.ResolvedNonLinear
import vast.TypedParcelCreator
import com.naver.ads.internal.video.AbstractSelectedAd as SelectedAds

internal class NonLinearAd(
    ad: ResolvedAd,
    val tracked: Boolean,
    suggestedCreative: ResolvedNonLinear,
) : SelectedAds.CreativeSelectedAd<ResolvedNonLinear>(
    ad, tracked
), Parcelable {

    val nonLinearCreative: ResolvedNonLinear

    init {
        nonLinearCreative = suggestedCreative
        // Rejects the creative through Preconditions.checkArgument when hasTracker reports no
        // tracker for it.
        Preconditions.checkArgument(
            hasTracker(suggestedCreative), "Tracker of Non Linear creative is required."
        )
    }

    override val creative: ResolvedNonLinear
        get() = nonLinearCreative

    override val isSelected: Boolean
        get() = false

    override val rank: Int
        get() = 0

    override val index: Int
        get() = 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(ad, flags)
        // tracked is stored as 1 or 0 between the two parcelables, so a reader must take ad, int,
        // creative in that order.
        parcel.writeInt(if (tracked) 1 else 0)
        parcel.writeParcelable(nonLinearCreative, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Creator<NonLinearAd> = TypedParcelCreator(20)
    }
}
