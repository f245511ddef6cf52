/*
 * Carries an extra text element with an optional link and writes it to a Parcel using the same
 * layout as Desc and Cta.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ads2.TypedCreator

data class ExtraText(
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
            // A missing link writes only the 0 marker, so the text follows it directly.
            out.writeInt(0)
        }
        out.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = TypedCreator(13)
    }
}
