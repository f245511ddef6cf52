/*
 * Holds a description text with an optional link and writes it to a Parcel as an int flag, a
 * marked link and then the text.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ads2.TypedCreator

data class Desc(
    val unclickable: Boolean,
    val link: NativeData.Link?,
    val text: String
) : BaseAdapter(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is stored as an int: 1 for true and 0 for false.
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
        val CREATOR = TypedCreator(12)
    }
}
