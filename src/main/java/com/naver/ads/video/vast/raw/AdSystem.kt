package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** A VAST <AdSystem> value. */
interface AdSystem : Parcelable {
    val version: String?
    val adServerName: String?
}
