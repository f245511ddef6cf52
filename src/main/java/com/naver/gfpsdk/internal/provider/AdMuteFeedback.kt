/*
 * Carries one ad-mute feedback option, a code and its description, written to a Parcel in that
 * order.
 */
package com.naver.gfpsdk.internal.provider

import android.os.Parcel
import android.os.Parcelable

data class AdMuteFeedback(val code: String, val desc: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(desc)
    }
}
