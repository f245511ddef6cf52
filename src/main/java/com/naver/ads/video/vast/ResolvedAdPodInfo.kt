/*
 * Exposes an ad's pod position, pod size and Long time offset as parcelable read-only values.
 */
package com.naver.ads.video.vast

import android.os.Parcelable

interface ResolvedAdPodInfo : Parcelable {
    val adPosition: Int
    val totalAds: Int
    val timeOffsetMillis: Long
}
