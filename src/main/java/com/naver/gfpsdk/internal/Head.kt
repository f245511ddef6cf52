/*
 * Holds a version and a description string and writes both to a parcel in that order.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

data class Head(
    val version: String,
    val description: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(version)
        out.writeString(description)
    }
}
