/*
 * Holds one media extension asset made of four strings and a list of trackers, and writes the
 * strings and then each tracker to a Parcel.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ads2.TypedCreator
import vast.ParcelHelper
import com.naver.gfpsdk.internal.Tracker as NonProgressEventTracker

data class MediaExtAsset(
    val key: String,
    val type: String,
    val value: String,
    val curl: String,
    val trackers: List<NonProgressEventTracker>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(type)
        out.writeString(value)
        out.writeString(curl)
        // Trackers are written one after another in list order, after the helper call on the list.
        val it = ParcelHelper.writeListSize(out, trackers)
        while (it.hasNext()) {
            val tracker: NonProgressEventTracker = it.next() as NonProgressEventTracker
            tracker.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = TypedCreator(18)
    }
}
