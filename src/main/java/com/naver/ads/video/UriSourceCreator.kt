/*
 * Parcelable creator that rebuilds a VastRequestSource.UriSource from the single Uri that its
 * writeToParcel stores.
 */
package com.naver.ads.video

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class UriSourceCreator : Parcelable.Creator<VastRequestSource.UriSource> {

    override fun createFromParcel(source: Parcel): VastRequestSource.UriSource {
        // The !! throws if the parcel holds null at this position.
        return VastRequestSource.UriSource(
            source.readParcelable<Uri>(VastRequestSource.UriSource::class.java.classLoader)!!
        )
    }

    override fun newArray(size: Int): Array<VastRequestSource.UriSource?> {
        return arrayOfNulls(size)
    }
}
