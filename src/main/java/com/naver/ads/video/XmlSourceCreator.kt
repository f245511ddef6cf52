/*
 * Parcelable creator that rebuilds an XmlSource from the one string its writeToParcel stored; a
 * null string at that position makes the !! throw.
 */
package com.naver.ads.video

import android.os.Parcel
import android.os.Parcelable

class XmlSourceCreator : Parcelable.Creator<VastRequestSource.XmlSource> {

    override fun createFromParcel(source: Parcel): VastRequestSource.XmlSource {
        return VastRequestSource.XmlSource(source.readString()!!)
    }

    override fun newArray(size: Int): Array<VastRequestSource.XmlSource?> {
        return arrayOfNulls(size)
    }
}
