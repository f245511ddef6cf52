/*
 * Describes one media file entry of a creative as an immutable value: dimensions, codec, bitrates,
 * scaling flags, file size, media type and URI. equals and hashCode both cover all fifteen fields,
 * so two instances with the same attributes behave as the same map key or set member. toString
 * renders delivery and mediaType through AdEnumUtils instead of raw ints. writeToParcel flattens
 * the fields in constructor order, encoding nullable numbers and booleans as a presence int
 * followed by the value, so whatever reads the parcel must consume exactly the same sequence.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import checks.AdEnumUtils
import com.naver.ads.video.vast.raw.MediaFile
import vast.TypedParcelCreator
import vast.ParcelHelper
import android.os.Parcelable.Creator

class MediaFileImpl(
    val delivery: Int,
    val type: String,
    val width: Int,
    val height: Int,
    val codec: String?,
    val id: String?,
    val bitrate: Int,
    val minBitrate: Int?,
    val maxBitrate: Int?,
    val scalable: Boolean?,
    val maintainAspectRatio: Boolean?,
    val apiFramework: String?,
    val fileSize: Int?,
    val mediaType: Int,
    val uri: String,
) : Parcelable, MediaFile {

    init {
        AdEnumUtils.checkParameterNotNull(mediaType, "mediaType")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaFileImpl) return false

        if (delivery != other.delivery) return false
        if (type != other.type) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (codec != other.codec) return false
        if (id != other.id) return false
        if (bitrate != other.bitrate) return false
        if (minBitrate != other.minBitrate) return false
        if (maxBitrate != other.maxBitrate) return false
        if (scalable != other.scalable) return false
        if (maintainAspectRatio != other.maintainAspectRatio) return false
        if (apiFramework != other.apiFramework) return false
        if (fileSize != other.fileSize) return false
        if (mediaType != other.mediaType) return false
        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        // A delivery of 0 hashes to 0 instead of going through ParcelHelper.hashOf, in line with
        // its use as the absent value in writeToParcel.
        var result = if (delivery == 0) 0 else ParcelHelper.hashOf(delivery)
        result = 31 * result + type.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        // A null codec adds 0, so the step reduces to result = 31 * result; the other nullable
        // fields below work the same way.
        result = 31 * result + (codec?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + bitrate
        result = 31 * result + (minBitrate?.hashCode() ?: 0)
        result = 31 * result + (maxBitrate?.hashCode() ?: 0)
        result = 31 * result + (scalable?.hashCode() ?: 0)
        result = 31 * result + (maintainAspectRatio?.hashCode() ?: 0)
        result = 31 * result + (apiFramework?.hashCode() ?: 0)
        result = 31 * result + (fileSize?.hashCode() ?: 0)
        result = 31 * result + ParcelHelper.hashOf(mediaType)
        result = 31 * result + uri.hashCode()
        return result
    }

    override fun toString(): String {
        return "MediaFileImpl(delivery=${AdEnumUtils.deliveryToString(delivery)}" +
                ", type=$type" +
                ", width=$width" +
                ", height=$height" +
                ", codec=$codec" +
                ", id=$id" +
                ", bitrate=$bitrate" +
                ", minBitrate=$minBitrate" +
                ", maxBitrate=$maxBitrate" +
                ", scalable=$scalable" +
                ", maintainAspectRatio=$maintainAspectRatio" +
                ", apiFramework=$apiFramework" +
                ", fileSize=$fileSize" +
                ", mediaType=${AdEnumUtils.mediaTypeToString(mediaType)}" +
                ", uri=$uri)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A delivery of 0 stands for an absent value
        if (delivery == 0) {
            parcel.writeInt(0)
        } else {
            // Flag 1 is followed by the delivery's name string from AdEnumUtils.deliveryName, so
            // the parcel carries the name rather than the int.
            parcel.writeInt(1)
            parcel.writeString(AdEnumUtils.deliveryName(delivery))
        }
        parcel.writeString(type)
        parcel.writeInt(width)
        parcel.writeInt(height)
        // Parcel.writeString accepts null, so the nullable codec and id need no presence flag,
        // unlike the nullable Ints below.
        parcel.writeString(codec)
        parcel.writeString(id)
        parcel.writeInt(bitrate)
        // Presence flag then value: null writes the single int 0, while a minBitrate of 800 writes
        // 1 followed by 800.
        if (minBitrate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minBitrate)
        }
        if (maxBitrate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxBitrate)
        }
        if (scalable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans go out as 1 or 0 after the flag, so false writes 1 then 0 and null writes
            // only 0.
            parcel.writeInt(if (scalable) 1 else 0)
        }
        if (maintainAspectRatio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (maintainAspectRatio) 1 else 0)
        }
        parcel.writeString(apiFramework)
        if (fileSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fileSize)
        }
        // mediaType is written as its name string with no presence flag, unlike delivery.
        parcel.writeString(AdEnumUtils.mediaTypeName(mediaType))
        parcel.writeString(uri)
    }

    companion object {

        @JvmField
        val CREATOR: Creator<MediaFileImpl> = TypedParcelCreator(17)
    }
}
