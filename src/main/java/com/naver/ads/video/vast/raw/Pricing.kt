package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** A VAST <Pricing> value. */
interface Pricing : Parcelable {
    val model: String
    val currency: String
    val price: String?
}
