/*
 * Sealed set of VAST request sources: UriSource carries a Uri and XmlSource an XML string. Each
 * writes just that one value to a parcel and reads it back through its own creator class.
 */
package com.naver.ads.video

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

sealed class VastRequestSource : VideoAdsRequestSource() {

    data class UriSource(val uri: Uri) : VastRequestSource(), Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(uri, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UriSource> = UriSourceCreator()
        }
    }

    data class XmlSource(val xml: String) : VastRequestSource(), Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(xml)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<XmlSource> = XmlSourceCreator()
        }
    }
}
