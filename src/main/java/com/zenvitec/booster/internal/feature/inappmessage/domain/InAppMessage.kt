/*
 * Holds one in-app message's four text fields and makes it Parcelable, so it can be passed through
 * Android bundles or intents.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain

import android.os.Parcel
import android.os.Parcelable

internal data class InAppMessage(
    val campaignId: String,
    val deepLink: String,
    val destination: String,
    val imageUrl: String,
) : Parcelable {

    /**
     * Writes the fields in declaration order, and createFromParcel reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaignId)
        parcel.writeString(deepLink)
        parcel.writeString(destination)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InAppMessage> {
            // Each readString result is asserted non-null, which matches the non-null fields that
            // writeToParcel stored.
            override fun createFromParcel(parcel: Parcel): InAppMessage {
                return InAppMessage(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<InAppMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
