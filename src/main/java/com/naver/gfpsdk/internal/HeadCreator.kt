/*
 * Reads a NativeData.Link from a parcel: two URL strings, a tracker count, then that many
 * trackers, each read as a URI, two int flags and a postfix path.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

internal class HeadCreator : Parcelable.Creator<NativeData.Link> {

    override fun createFromParcel(source: Parcel): NativeData.Link {
        val curl = source.readString()
        val furl = source.readString()
        val size = source.readInt()
        val trackers = List(size) {
            Tracker(
                uri = source.readString()!!,
                oneTime = source.readInt() != 0,
                fired = source.readInt() != 0,
                postfixPath = source.readString()!!
            )
        }
        return NativeData.Link(
            curl!!,
            furl!!,
            trackers
        )
    }

    override fun newArray(size: Int): Array<NativeData.Link?> = arrayOfNulls(size)
}
