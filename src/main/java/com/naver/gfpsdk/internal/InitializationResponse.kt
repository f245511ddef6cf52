/*
 * Holds the SDK initialization result (user id, provider list, optional log and error details, and
 * a timestamp) and writes it to a parcel field by field. The provider list is passed to
 * ParcelHelper.writeListSize, and the iterator it returns drives the per-provider writes. The
 * nested Provider, LogConfig and Error types each write their own fields. Optional members are
 * preceded by a 0 or 1 flag so a reader can tell whether their fields follow.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import vast.ParcelHelper

/**
 * SDK 초기화 결과 값
 */
data class InitializationResponse(
    val uid: String?,
    val providers: List<Provider>,
    val logConfig: LogConfig?,
    val error: Error?,
    val lastTimestamp: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The uid may be null, and writeString accepts null.
        out.writeString(uid)
        val iterator = ParcelHelper.writeListSize(out, providers)
        while (iterator.hasNext()) {
            (iterator.next() as Provider).writeToParcel(out, flags)
        }
        if (logConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            logConfig.writeToParcel(out, flags)
        }
        if (error == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            error.writeToParcel(out, flags)
        }
        out.writeLong(lastTimestamp)
    }

    /**
     * 프로바이더 정보 수집 데이터
     */
    data class Provider(
        val type: String,
        val initPlaceId: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type)
            out.writeString(initPlaceId)
        }
    }

    /**
     * 크래쉬 로그 전송 설정
     */
    data class LogConfig(
        val crashReportEnable: Boolean // 크래쉬 로그 전송 설정 값
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The boolean is stored as an int: 1 for true, 0 for false.
            out.writeInt(if (crashReportEnable) 1 else 0)
        }
    }

    /**
     * SDK 초기화 에러 정보
     */
    data class Error(
        val code: Int, // 에러 코드값
        val message: String // 에러 메시지
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(code)
            out.writeString(message)
        }
    }
}
