package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** A VAST <InteractiveCreativeFile> value. */
interface InteractiveCreativeFile : Parcelable {
    
}
