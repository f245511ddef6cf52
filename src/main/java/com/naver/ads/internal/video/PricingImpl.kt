/*
 * Holds a pricing model, currency and optional price, and writes all three to a Parcel as strings
 * in that order.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.Pricing
import support.IndexedParcelCreator

data class PricingImpl(
    override val model: String,
    override val currency: String,
    override val price: String?
) : Pricing, Parcelable {

    /**
     * Only price is nullable; model and currency always carry a string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(model)
        dest.writeString(currency)
        dest.writeString(price)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = IndexedParcelCreator(28)
    }
}
