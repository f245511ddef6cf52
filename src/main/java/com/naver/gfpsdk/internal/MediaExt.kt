/*
 * Holds media extension data and writes it to a Parcel in this order: alt, type, a map from
 * AssetType to lists of MediaExtAsset, then an optional link.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ads2.AssetType
import ads2.TypedCreator
import vast.ParcelHelper

data class MediaExt(
    val alt: String,
    val type: Int,
    val assets: Map<AssetType, List<MediaExtAsset>>,
    val link: NativeData.Link?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(alt)
        out.writeInt(type)
        // The map is written as its entry count, then each key's enum name followed by its list,
        // so an empty map writes only 0.
        out.writeInt(assets.size)
        for ((t, list) in assets) {
            out.writeString(t.name)
            // writeListSize takes the list and returns an iterator whose items are cast back to
            // MediaExtAsset before each one writes itself.
            val iterator = ParcelHelper.writeListSize(out, list)
            while (iterator.hasNext()) {
                (iterator.next() as MediaExtAsset).writeToParcel(out, flags)
            }
        }

        if (link != null) {
            out.writeInt(1)
            link.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = TypedCreator(17)
    }
}
