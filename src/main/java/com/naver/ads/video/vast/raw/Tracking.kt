/*
 * Marker interface that only extends Parcelable and adds no members.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable

interface Tracking : Parcelable {
}
