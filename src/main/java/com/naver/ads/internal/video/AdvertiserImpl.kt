/*
 * Holds an advertiser's id and name, both nullable, and writes them to a Parcel as two strings, id
 * first.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.Advertiser
import vast.TypedParcelCreator

data class AdvertiserImpl(
    override val id: String?,
    override val name: String?
) : Advertiser, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * The creator must read id before name to match writeToParcel.
         */
        @JvmField
        val CREATOR = TypedParcelCreator<AdvertiserImpl>(1)
    }
}
