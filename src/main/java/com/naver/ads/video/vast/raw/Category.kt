/*
 * Parcelable pair of a required authority string and an optional category code.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable

interface Category : Parcelable {
    val authority: String
    val categoryCode: String?
}
