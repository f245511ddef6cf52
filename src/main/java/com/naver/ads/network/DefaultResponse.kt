/*
 * Carries a raw answer body across a Parcel; the body string is the only value written.
 */
package com.naver.ads.network

import android.os.Parcel
import android.os.Parcelable
import vast.TypedParcelCreator

/** A raw HTTP answer body (ResponseParser mode 0). */
data class DefaultResponse(val body: String) : Parcelable {
    /**
     * A reader takes back exactly one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(body)

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = TypedParcelCreator<DefaultResponse>(22)
    }
}
