package com.zenvitec.selberen.benefit.presentation.navigation

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Where the feed was opened from (sent with the feed's BI events): the kind of entry, the unit that
 * led there, the overlay content type, and the deep link that opened it.
 */
data class EntryPoint(
    val type: Type,
    val unitId: String? = null,
    val overlayContentType: String? = null,
    val deeplink: Uri? = null,
) : Parcelable {
    enum class Type { FEED, DEEPLINK, CUSTOM_FRAGMENT, NATIVE, CAROUSEL_SLIDE, POP, POP_SERVICE_NOTI, UNKNOWN }

    /** The name the BI events give this entry point. */
    val name: String
        get() = type.name

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(unitId)
        dest.writeString(overlayContentType)
        dest.writeParcelable(deeplink, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EntryPoint> {
            override fun createFromParcel(source: Parcel) = EntryPoint(
                Type.valueOf(source.readString()!!),
                source.readString(),
                source.readString(),
                source.readParcelable(Uri::class.java.classLoader),
            )

            override fun newArray(size: Int) = arrayOfNulls<EntryPoint>(size)
        }
    }
}
