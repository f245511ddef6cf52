/*
 * Holds an auto-play time and a control type, checks the control type once in init, and writes the
 * time as an int followed by the control type converted to a string.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import checks.AdEnumUtils
import vast.ParcelHelper

/**
 * 자동 재생 설정값
 */
data class AutoPlayConfig(
    val timeInSeconds: Int, // 자동 재생 시간
    val controlType: Int
) : Parcelable {

    init {
        // controlType 값 검증
        AdEnumUtils.checkScaleMode(controlType, "controlType")
    }

    override fun describeContents(): Int = 0

    override fun hashCode(): Int {
        // The time is multiplied by 31 and the control type's hash is added, so both fields change
        // the result.
        val result = timeInSeconds.hashCode() * 31
        return ParcelHelper.hashCodeOf(controlType) + result
    }

    override fun toString(): String {
        return "AutoPlayConfig(timeInSeconds=$timeInSeconds, controlType=${AdEnumUtils.describeScaleMode(controlType)})"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(timeInSeconds)
        // The control type goes into the parcel as a string, not as the raw int.
        out.writeString(AdEnumUtils.scaleModeToString(controlType))
    }
}
