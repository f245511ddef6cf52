package com.naver.gfpsdk

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Information related to the content the user is consuming
 */
class GfpContentInfo : Parcelable {
    /**
     * The source type for the content that user is consuming.
     */
    @JvmField
    val sourceType: String

    /**
     * The detail subtype for the content that user is consuming.
     */
    @JvmField
    val sourceSubType: String

    /**
     * The id for the content that user is consuming
     */
    @JvmField
    val sourceId: String

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GfpContentInfo> = ParcelCreator()
    }

    override fun describeContents() = 0

    /**
     * Write order must match the read order in createFromParcel: type, subtype, id.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(sourceType)
            writeString(sourceSubType)
            writeString(sourceId)
        }
    }

    class ParcelCreator : Parcelable.Creator<GfpContentInfo> {
        override fun createFromParcel(parcel: Parcel): GfpContentInfo {
            // Throws NullPointerException if any of the three strings was written as null.
            return GfpContentInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GfpContentInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * @param sourceType    The source type for the content that user is consuming.
     * @param sourceSubType The detail subtype for the content that user is consuming.
     * @param sourceId      The id for the content that user is consuming
     */
    constructor(sourceType: String, sourceSubType: String, sourceId: String) {
        this.sourceType = sourceType
        this.sourceSubType = sourceSubType
        this.sourceId = sourceId
    }

    /**
     * Uses the same three fields as equals, so equal instances hash alike.
     */
    override fun hashCode() = (sourceType.hashCode() * 31 + sourceSubType.hashCode()) * 31 + sourceId.hashCode()

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is GfpContentInfo) {
            false
        } else if (sourceType != other.sourceType) {
            false
        } else if (sourceSubType != other.sourceSubType) {
            false
        } else {
            sourceId == other.sourceId
        }
    }

    override fun toString() = "GfpContentInfo(" +
            "sourceType=$sourceType, " +
            "sourceSubType=$sourceSubType, " +
            "sourceId=$sourceId" + ")"

    /**
     * Uri.encode escapes ':' and ',', which keeps the separators unambiguous. For example, type "a
     * b", subtype "x" and id "1" give "st:a%20b,sst:x,si:1".
     */
    fun toQueryString(): String {
        return "st:${Uri.encode(sourceType)}," +
                "sst:${Uri.encode(sourceSubType)}," +
                "si:${Uri.encode(sourceId)}"
    }
}
