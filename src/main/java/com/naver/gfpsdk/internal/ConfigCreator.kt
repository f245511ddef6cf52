/*
 * Rebuilds a NativeData.Extra from a parcel by reading a presence flag and, when it is non-zero, a
 * Style built from two StyleRecords and a nested Style, each behind its own flag.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

internal class ConfigCreator : Parcelable.Creator<NativeData.Extra> {

    override fun createFromParcel(source: Parcel): NativeData.Extra = NativeData.Extra(
        if (source.readInt() == 0) {
            null
        } else {
            Style(
                if (source.readInt() == 0) {
                    null
                } else {
                    StyleRecord.CREATOR.createFromParcel(source) as StyleRecord
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    StyleRecord.CREATOR.createFromParcel(source) as StyleRecord
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    Style.CREATOR.createFromParcel(source) as Style
                }
            )
        }
    )

    override fun newArray(size: Int): Array<NativeData.Extra?> = arrayOfNulls(size)
}
