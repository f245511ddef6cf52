/*
 * Carries one header's name and value across a Parcel, written and read back in that order.
 */
package com.naver.ads.network.raw

import android.os.Parcel
import android.os.Parcelable

/** One request or response header. */
data class HttpHeader(val name: String, val value: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HttpHeader> {
            // Reads the name and then the value to match writeToParcel; a null string read throws
            // instead of building a header.
            override fun createFromParcel(parcel: Parcel) = HttpHeader(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<HttpHeader>(size)
        }
    }
}
