/*
 * Holds a static resource's required creative type and optional content and writes both to a
 * Parcel as two strings, creativeType first; data class equality covers both fields, and the
 * reader behind CREATOR must take the strings in that same order.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable

import com.naver.ads.video.vast.raw.StaticResource

import vast.TypedParcelCreator

data class StaticResourceImpl(
    val creativeType: String,
    val content: String?,
) : StaticResource {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(creativeType)
        out.writeString(content)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<StaticResourceImpl> =
            TypedParcelCreator<StaticResourceImpl>(14) as Parcelable.Creator<StaticResourceImpl>
    }
}
