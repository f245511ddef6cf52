/*
 * Holds two strings, privacy and mute, and writes them to a Parcel in that order.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

data class AdChoice(
    val privacy: String,
    val mute: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(privacy)
        parcel.writeString(mute)
    }
}
