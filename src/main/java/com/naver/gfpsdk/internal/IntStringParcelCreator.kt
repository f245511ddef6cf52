/*
 * Rebuilds an InitializationResponse.Error from a Parcel by reading an int and then a string. A
 * null string makes the !! throw NullPointerException.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

internal class IntStringParcelCreator : Parcelable.Creator<InitializationResponse.Error> {
    override fun createFromParcel(parcel: Parcel): InitializationResponse.Error {
        return InitializationResponse.Error(parcel.readInt(), parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<InitializationResponse.Error?> {
        return arrayOfNulls(size)
    }
}
