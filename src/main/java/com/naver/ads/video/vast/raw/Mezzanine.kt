package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** A VAST <Mezzanine> value. */
interface Mezzanine : Parcelable {
    
}
