/*
 * Describes an icon image by source and size, with an optional link and an optional extension. It
 * writes to a Parcel in this order: flag, marked link, src, width, height, then the marked
 * extension.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ads2.TypedCreator

data class Icon(
    val unclickable: Boolean,
    val link: NativeData.Link?,
    val src: String,
    val width: Int,
    val height: Int,
    val ext: IconExt?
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

        // Width and height are written unchanged, so zero or negative values are kept as given.
        out.writeString(src)
        out.writeInt(width)
        out.writeInt(height)

        // The extension uses the same 1/0 presence marker as the link and ends the record.
        if (ext != null) {
            out.writeInt(1)
            ext.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = TypedCreator(14)
    }
}
