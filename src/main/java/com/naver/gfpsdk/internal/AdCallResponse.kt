/*
 * Represents a full ad call reply: request id, optional head and tracking data, the ad list,
 * duplication keys, advertiser domains, skip timings and optional config. It is written to a
 * Parcel in declaration order. Optional members use a 0/1 presence flag before their data, and
 * each nested object writes itself with the same flags value.
 */
package com.naver.gfpsdk.internal

import vast.ParcelHelper as ParcelUtils
import android.os.Parcel
import android.os.Parcelable

data class AdCallResponse(
    val requestId: String,
    val head: Head?,
    val eventTracking: EventTracking?,
    val adUnit: String,
    val ads: List<Ad>,
    val randomNumber: Int,
    val adDuplicationKeys: List<String>,
    val advertiserDomains: List<String>,
    val videoSkipMin: Int,
    val videoSkipAfter: Int,
    val config: Config2?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    @Suppress("CyclomaticComplexMethod")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        if (head == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            head.writeToParcel(parcel, flags)
        }
        if (eventTracking == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            eventTracking.writeToParcel(parcel, flags)
        }
        parcel.writeString(adUnit)
        // Each element yielded by ParcelUtils.writeListSize is cast to Ad and written inline, so
        // the ads' fields follow one another directly in the stream.
        for (ad in ParcelUtils.writeListSize(parcel, ads)) {
            (ad as Ad).writeToParcel(parcel, flags)
        }
        parcel.writeInt(randomNumber)
        // Parcel.writeStringList records a count, or -1 for a null list, before the strings
        // themselves.
        parcel.writeStringList(adDuplicationKeys)
        parcel.writeStringList(advertiserDomains)
        parcel.writeInt(videoSkipMin)
        parcel.writeInt(videoSkipAfter)
        // Config is last, so its presence flag is the final int written.
        if (config == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            config.writeToParcel(parcel, flags)
        }
    }
}
