/*
 * Holds a category's authority and code, and writes them to a Parcel as two strings in that order.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.Category
import vast.TypedParcelCreator

data class CategoryImpl(
    override val authority: String,
    override val categoryCode: String?
) : Category, Parcelable {

    /**
     * authority is non-null, but categoryCode may be written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authority)
        dest.writeString(categoryCode)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = TypedParcelCreator<CategoryImpl>(3)
    }
}
