/*
 * Holds the resolved ads, the error URL templates and an optional version, and writes them to a
 * Parcel in that order.
 */
package com.naver.ads.video.vast

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiCreator
import vast.ParcelHelper

data class ResolvedVast(
    val resolvedAds: List<ResolvedAd>,
    val errorUrlTemplates: ArrayList<String>,
    val version: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Each ad is written with writeParcelable, so any reader must restore the ads first,
            // before the string list and the version.
            ParcelHelper.writeListSize(this, resolvedAds).forEach { writeParcelable(it as Parcelable, flags) }
            writeStringList(errorUrlTemplates)
            writeString(version)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ResolvedVast> = MultiCreator(20) as Parcelable.Creator<ResolvedVast>
    }
}
