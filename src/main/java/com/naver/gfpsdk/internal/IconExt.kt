/*
 * Wraps an icon's alternative text and writes only that string to a Parcel.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

data class IconExt(
    val alt: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(alt)
    }
}
