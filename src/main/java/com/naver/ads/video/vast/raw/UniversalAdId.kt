/*
 * Parcelable type that declares nothing beyond the Parcelable contract.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable

interface UniversalAdId : Parcelable {
}
