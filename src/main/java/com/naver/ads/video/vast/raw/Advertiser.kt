package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** A VAST <Advertiser> value. */
interface Advertiser : Parcelable {
    val id: String?
    val name: String?
}
