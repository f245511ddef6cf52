/*
 * Immutable value for a mezzanine file entry: delivery, type, dimensions, codec, id, file size,
 * media type and an optional URI. equals and hashCode cover all nine fields, and toString shows
 * delivery and mediaType via AdEnumUtils. writeToParcel writes the fields in constructor order,
 * with a presence int only before fileSize.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import checks.AdEnumUtils
import com.naver.ads.video.vast.raw.Mezzanine
import vast.TypedParcelCreator
import vast.ParcelHelper
import android.os.Parcelable.Creator

class MezzanineImpl(
    val delivery: Int,
    val type: String,
    val width: Int,
    val height: Int,
    val codec: String?,
    val id: String?,
    val fileSize: Int?,
    val mediaType: Int,
    val uri: String?,
) : Parcelable, Mezzanine {

    init {
        AdEnumUtils.checkParameterNotNull(delivery, "delivery")
        AdEnumUtils.checkParameterNotNull(mediaType, "mediaType")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MezzanineImpl) return false

        if (delivery != other.delivery) return false
        if (type != other.type) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (codec != other.codec) return false
        if (id != other.id) return false
        if (fileSize != other.fileSize) return false
        if (mediaType != other.mediaType) return false
        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        // Unlike MediaFileImpl, delivery has no zero special case here and always goes through
        // ParcelHelper.hashOf.
        var result = ParcelHelper.hashOf(delivery)
        result = 31 * result + type.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + (codec?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (fileSize?.hashCode() ?: 0)
        result = 31 * result + ParcelHelper.hashOf(mediaType)
        // uri is nullable in this class, so a null URI adds 0, and equals treats two null URIs as
        // equal.
        result = 31 * result + (uri?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MezzanineImpl(delivery=${AdEnumUtils.deliveryToString(delivery)}" +
                ", type=$type" +
                ", width=$width" +
                ", height=$height" +
                ", codec=$codec" +
                ", id=$id" +
                ", fileSize=$fileSize" +
                ", mediaType=${AdEnumUtils.mediaTypeToString(mediaType)}" +
                ", uri=$uri)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Delivery goes out directly as its name string, without the leading presence int that
        // MediaFileImpl writes.
        parcel.writeString(AdEnumUtils.deliveryName(delivery))
        parcel.writeString(type)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(codec)
        parcel.writeString(id)
        // A null fileSize writes 0 alone; a size of 2048 writes 1 then 2048.
        if (fileSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fileSize)
        }
        parcel.writeString(AdEnumUtils.mediaTypeName(mediaType))
        // A null uri relies on Parcel.writeString accepting null.
        parcel.writeString(uri)
    }

    companion object {

        @JvmField
        val CREATOR: Creator<MezzanineImpl> = TypedParcelCreator(19)
    }
}
