/*
 * Rebuilds an InitializationResponse.LogConfig from a Parcel by reading one int: any nonzero value
 * becomes true, and 0 becomes false.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

internal class BooleanParcelCreator : Parcelable.Creator<InitializationResponse.LogConfig> {
    override fun createFromParcel(parcel: Parcel): InitializationResponse.LogConfig {
        return InitializationResponse.LogConfig(parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<InitializationResponse.LogConfig?> {
        return arrayOfNulls(size)
    }
}
