/*
 * Carries one ad entry and writes it to a Parcel one field at a time. Each nullable nested object
 * is preceded by an int flag: 0 means absent, and 1 means the object's own fields follow. A reader
 * must therefore check the flag before reading the object.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

data class Ad(
    val encrypted: String,
    val connectionType: String,
    val adProviderName: String,
    val adInfo: AdInfo?,
    val eventTracking: EventTracking?,
    val creativeType: String,
    val renderType: String,
    val layoutType: String,
    val videoOutput: String,
    val vastSkippable: Boolean,
    val vastMaxRedirect: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(encrypted)
        parcel.writeString(connectionType)
        parcel.writeString(adProviderName)
        // The flag keeps the stream aligned, because without it a reader could not tell whether
        // AdInfo's fields come next.
        if (adInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            adInfo.writeToParcel(parcel, flags)
        }
        if (eventTracking == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            eventTracking.writeToParcel(parcel, flags)
        }
        parcel.writeString(creativeType)
        parcel.writeString(renderType)
        parcel.writeString(layoutType)
        parcel.writeString(videoOutput)
        // The boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (vastSkippable) 1 else 0)
        parcel.writeInt(vastMaxRedirect)
    }
}
