/*
 * Holds a notice text with an optional link and writes it to a Parcel with the same three-part
 * layout as Title and Sponsor.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ads2.TypedCreator

data class Notice(
    val unclickable: Boolean,
    val link: NativeData.Link?,
    val text: String
) : BaseAdapter(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The link marker sits between the flag and the text, so an absent link still takes up one
        // int.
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
        val CREATOR = TypedCreator(19)
    }
}
