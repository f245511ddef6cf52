/*
 * Rebuilds a ParcelableSelectedAd from a Parcel, reading the resolved ad, wrapper flag, creative,
 * presence int and optional ExtraData in the order writeToParcel writes them.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.internal.video.AbstractSelectedAd.ParcelableSelectedAd
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedCreative

internal class AdScreen :
    Parcelable.Creator<ParcelableSelectedAd> {
    /**
     * A null resolved ad throws because of !!, while a null creative is passed on as is.
     */
    override fun createFromParcel(source: Parcel) = ParcelableSelectedAd(
        source.readParcelable<ResolvedAd>(
            ParcelableSelectedAd::class.java.classLoader
        )!!,
        source.readInt() != 0,
        source.readParcelable<ResolvedCreative>(
            ParcelableSelectedAd::class.java.classLoader
        ),
        if (source.readInt() == 0) null else ExtraData.CREATOR.createFromParcel(
            source
        )
    )

    override fun newArray(size: Int) = arrayOfNulls<ParcelableSelectedAd>(size)
}
