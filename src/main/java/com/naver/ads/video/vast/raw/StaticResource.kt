/*
 * Parcelable type with no declared members, used only as a type marker.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable

interface StaticResource : Parcelable {
}
