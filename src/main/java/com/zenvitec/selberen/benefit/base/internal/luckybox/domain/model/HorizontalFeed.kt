/*
 * Describes one horizontal ad row and makes it Parcelable by hand, so it can travel in a Bundle or
 * Intent. writeToParcel and createFromParcel must handle the six fields in the same order. Adding
 * or reordering a field means changing both, or the values shift on read.
 */
package com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model

import android.os.Parcel
import android.os.Parcelable

/** One horizontal ad row of the lucky box screen and the request that fills it. */
data class HorizontalFeed(
    val feedTitle: String,
    val revenueTypes: List<String>?,
    val adCategories: List<String>?,
    val shoppingCategories: List<String>?,
    val autoLoading: Boolean,
    val requestTargetUrl: String,
) : Parcelable {
    /**
     * Order: title, the three lists, the flag, then the URL. createFromParcel reads them back in
     * exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(feedTitle)
        // writeStringList records a null list, and createStringArrayList then returns null again.
        dest.writeStringList(revenueTypes)
        dest.writeStringList(adCategories)
        dest.writeStringList(shoppingCategories)
        // The boolean is written as 1 or 0; reading compares with 1.
        dest.writeInt(if (autoLoading) 1 else 0)
        dest.writeString(requestTargetUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HorizontalFeed> {
        /**
         * The title and URL are non-null when written, hence the !! on reading.
         */
        override fun createFromParcel(source: Parcel) = HorizontalFeed(
            source.readString()!!, source.createStringArrayList(), source.createStringArrayList(),
            source.createStringArrayList(), source.readInt() == 1, source.readString()!!,
        )

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<HorizontalFeed>(size)
    }
}
