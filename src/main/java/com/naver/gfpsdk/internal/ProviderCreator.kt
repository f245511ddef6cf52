/*
 * Rebuilds an InitializationResponse.Provider from two strings, read in the order
 * Provider.writeToParcel writes them: type, then initPlaceId. A null string throws.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

internal class ProviderCreator : Parcelable.Creator<InitializationResponse.Provider> {

    override fun createFromParcel(source: Parcel): InitializationResponse.Provider = InitializationResponse.Provider(
        source.readString()!!,
        source.readString()!!
    )

    override fun newArray(size: Int): Array<InitializationResponse.Provider?> = arrayOfNulls(size)
}
