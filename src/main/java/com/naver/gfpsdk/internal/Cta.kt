/*
 * Holds a call-to-action text with an optional link and writes it to a Parcel in a fixed field
 * order that any reader must follow.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ads2.TypedCreator

data class Cta(
    val unclickable: Boolean,
    val link: NativeData.Link?,
    val text: String
) : BaseAdapter(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (unclickable) 1 else 0)
        // A 1 or 0 marker comes before the link, so unclickable=false with no link writes 0, then
        // 0, then the text.
        if (link != null) {
            out.writeInt(1)
            link.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        out.writeString(text)
    }

    companion object {
        // Shared creator, selected by its type id
        @JvmField
        val CREATOR = TypedCreator(11)
    }
}
