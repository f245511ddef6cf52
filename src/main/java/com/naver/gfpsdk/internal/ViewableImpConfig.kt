/*
 * Holds a visible ratio and a duration in milliseconds, and writes them to a Parcel as a double
 * followed by a long.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

data class ViewableImpConfig(
    val ratio: Double,
    val ms: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(ratio)
        dest.writeLong(ms)
    }
}
