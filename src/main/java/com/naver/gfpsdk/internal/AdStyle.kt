package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

/**
 * 광고 스타일 데이터 정보
 */
data class AdStyle(
    val type: String, // 광고 스타일 타입
    val id: String // 광고 스타일 아이디 값
) : Parcelable {

    override fun describeContents(): Int = 0
    /**
     * Type is written before id, so readers must consume the two strings in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(id)
    }
}
