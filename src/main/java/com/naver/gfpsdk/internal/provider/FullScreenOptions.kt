/*
 * Holds full-screen playback settings as a Parcelable: writeToParcel stores the key and two flags,
 * and CREATOR rebuilds the object by reading them back in the same order.
 */
package com.naver.gfpsdk.internal.provider

import android.os.Parcel
import android.os.Parcelable

data class FullScreenOptions(
    val receiverChannelKey: String,
    val changeOrientationIsAllowed: Boolean,
    val playOnCreate: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(receiverChannelKey)
        // Booleans go in as 1 or 0 ints, and CREATOR treats any nonzero int as true.
        parcel.writeInt(if (changeOrientationIsAllowed) 1 else 0)
        parcel.writeInt(if (playOnCreate) 1 else 0)
    }

    companion object {
        // Reads the fields back in the order writeToParcel writes them.
        @JvmField
        val CREATOR = object : Parcelable.Creator<FullScreenOptions> {
            override fun createFromParcel(parcel: Parcel) =
                FullScreenOptions(parcel.readString() ?: "", parcel.readInt() != 0, parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<FullScreenOptions>(size)
        }
    }
}
