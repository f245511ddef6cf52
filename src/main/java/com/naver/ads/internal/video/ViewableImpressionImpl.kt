/*
 * Holds three lists of strings for the viewable, not viewable and undetermined outcomes and
 * carries them across a Parcel. writeToParcel writes the lists in that order, and createFromParcel
 * reads them back in the same order.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.ViewableImpression

data class ViewableImpressionImpl(
    val viewable: List<String>,
    val notViewable: List<String>,
    val viewUndetermined: List<String>
) : ViewableImpression, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewableImpressionImpl> = obtainCreator()

        private fun obtainCreator() = object : Parcelable.Creator<ViewableImpressionImpl> {
            // Each list was written with writeStringList from a non-null list, so
            // createStringArrayList returns a list and !! holds. Reading in a different order
            // would swap the lists' contents.
            override fun createFromParcel(parcel: Parcel) = ViewableImpressionImpl(
                viewable = parcel.createStringArrayList()!!,
                notViewable = parcel.createStringArrayList()!!,
                viewUndetermined = parcel.createStringArrayList()!!
            )

            override fun newArray(size: Int): Array<ViewableImpressionImpl?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeStringList(viewable)
        writeStringList(notViewable)
        writeStringList(viewUndetermined)
    }
}
