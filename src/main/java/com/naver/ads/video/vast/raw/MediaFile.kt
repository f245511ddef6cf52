/*
 * Parcelable marker type that declares no members of its own.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable

interface MediaFile : Parcelable {
}
