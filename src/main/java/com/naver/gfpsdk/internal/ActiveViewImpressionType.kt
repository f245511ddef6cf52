/*
 * Holds a visibility threshold, a fraction of the view plus a minimum time in milliseconds, along
 * with a text label, and offers three preset instances. It writes itself to a Parcel as a double,
 * a long and then a string.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

data class ActiveViewImpressionType(
    internal val visibleRatio: Double,
    internal val visibleTimeMillis: Long,
    internal val desc: String
) : Parcelable {

    companion object {
        private val DEFAULT_VISIBLE_RATIO = 0.5.toDouble()
        private val DEFAULT_VISIBLE_TIME_MILLIS = 1000L
        /**
         * The default preset needs half the view visible for 1000 ms.
         */
        val DEFAULT = ActiveViewImpressionType(
            DEFAULT_VISIBLE_RATIO, DEFAULT_VISIBLE_TIME_MILLIS, "50%+1s"
        )

        val FIFTY_PERCENTS_IN_TWO_SECONDS = ActiveViewImpressionType(
            0.5,
            2000,
            "50%+2s"
        )

        val IMMEDIATE = ActiveViewImpressionType(
            1.0,
            0,
            "100%+0s"
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any reader has to consume the values in this order: ratio, then time, then desc.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(visibleRatio)
        dest.writeLong(visibleTimeMillis)
        dest.writeString(desc)
    }
}
