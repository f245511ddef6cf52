/*
 * Holds an ad's position in a pod, the pod's total ad count and its time offset in milliseconds,
 * and writes them to a Parcel.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedAdPodInfo
import vast.TypedParcelCreator

internal data class ResolvedAdPodInfoImpl(
    override val adPosition: Int,
    override val timeOffsetMillis: Long,
    override val totalAds: Int
) : ResolvedAdPodInfo,
    Parcelable {

    /**
     * The write order is adPosition, totalAds, then timeOffsetMillis, not the constructor order,
     * so a reader must follow this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(adPosition)
        dest.writeInt(totalAds)
        dest.writeLong(timeOffsetMillis)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = TypedParcelCreator<ResolvedAdPodInfoImpl>(2)
    }
}
