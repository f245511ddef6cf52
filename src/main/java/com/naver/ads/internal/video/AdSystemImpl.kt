/*
 * Holds a VAST ad system's version and ad server name, either of which may be null, and writes
 * them to a Parcel in that order.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.AdSystem
import support.IndexedParcelCreator

data class AdSystemImpl(
    override val version: String?,
    override val adServerName: String?
) : AdSystem, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(version)
        dest.writeString(adServerName)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Whatever this creator reads must follow writeToParcel: version first, then adServerName.
         */
        @JvmField
        val CREATOR = IndexedParcelCreator(29)
    }
}
