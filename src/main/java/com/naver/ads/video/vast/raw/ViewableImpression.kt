/*
 * Marker interface with no members, so its instances are just parcelable values.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable

interface ViewableImpression : Parcelable {
}
