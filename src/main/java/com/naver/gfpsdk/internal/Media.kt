/*
 * Describes a media element, with an int type, the strings src, body and tsrc, a size, an optional
 * link and an optional extension. All of it is written to a Parcel in declaration order.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ads2.TypedCreator

data class Media(
    val unclickable: Boolean,
    val link: NativeData.Link?,
    val type: Int,
    val src: String,
    val body: String,
    val tsrc: String,
    val width: Int,
    val height: Int,
    val ext: MediaExt?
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
        // The type is written before the three strings, so a reader must take an int before src,
        // body and tsrc.
        out.writeInt(type)
        out.writeString(src)
        out.writeString(body)
        out.writeString(tsrc)
        out.writeInt(width)
        out.writeInt(height)
        // The optional MediaExt, with its own nested map and link, comes last behind a 1/0 marker.
        if (ext != null) {
            out.writeInt(1)
            ext.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = TypedCreator(16)
    }
}
