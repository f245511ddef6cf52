/*
 * Holds the reward grant time in seconds and a close-button setting, written to a parcel as a long
 * and then an int.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

/**
 * 리워드 광고
 */
data class RewardedInfo(
    val rewardGrantSec: Long,
    val showCloseButton: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(rewardGrantSec)
        out.writeInt(showCloseButton)
    }
}
