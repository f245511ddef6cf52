/*
 * Represents one tracking entry, an event code with an optional offset and a URL, parcelled as
 * three strings with the event turned into its name by AdEnumUtils.trackingEventName.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable

import com.naver.ads.video.vast.raw.Tracking

import checks.AdEnumUtils

import vast.ParcelHelper
import vast.TypedParcelCreator

data class TrackingImpl(
    val event: Int,
    val offset: String?,
    val url: String,
) : Tracking {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(AdEnumUtils.trackingEventName(event))
        out.writeString(offset)
        out.writeString(url)
    }

    override fun describeContents(): Int = 0

    /**
     * Hashes the same three fields the generated equals compares, as ((enumHashCode(event) * 31) +
     * offset hash, or 0 for null) * 31 + url hash.
     */
    override fun hashCode(): Int {
        var result = ParcelHelper.enumHashCode(event) * 31
        result = (result + (offset?.hashCode() ?: 0)) * 31
        return url.hashCode() + result
    }

    override fun toString(): String =
        "TrackingImpl(event=${AdEnumUtils.trackingEventToString(event)}, offset=$offset, url=$url)"

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingImpl> = TypedParcelCreator<TrackingImpl>(16) as Parcelable.Creator<TrackingImpl>
    }
}
