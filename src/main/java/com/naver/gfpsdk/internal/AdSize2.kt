package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

/**
 * 광고 사이즈
 */
data class AdSize2(
    val width: Int, // 디바이스 기기에서 보여져야 할 너비
    val height: Int // 디바이스 기기에서 보여져야 할 높이
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "AdSize(width=$width, height=$height)"
    }

    /**
     * Width is written before height, so any reader must take the two ints in this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(width)
        out.writeInt(height)
    }
}
