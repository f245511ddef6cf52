/*
 * Holds sponsor text with an optional link, and writeToParcel writes the clickability int, a link
 * marker with the optional link body, and then the text.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ads2.TypedCreator

data class Sponsor(
    val unclickable: Boolean,
    val link: NativeData.Link?,
    val text: String
) : BaseAdapter(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (unclickable) 1 else 0)
        if (link != null) {
            out.writeInt(1)
            link.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        out.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = TypedCreator(20)
    }
}
