/*
 * Carries a caption track's type, language and URI as nullable strings, writing them to a Parcel
 * in a fixed order that CREATOR reads back in that same order, and compares and hashes instances
 * by those three values.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable

class ClosedCaptionFile(
    val type: String?,
    val language: String?,
    val uri: String?
) : Parcelable {

    /**
     * The order here is type, language, uri, and createFromParcel reads in exactly that order;
     * changing one side without the other would silently swap fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(language)
        out.writeString(uri)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClosedCaptionFile) return false
        if (type != other.type) return false
        if (language != other.language) return false
        if (uri != other.uri) return false
        return true
    }

    override fun hashCode(): Int {
        // On a nullable String, hashCode() is Kotlin's null-safe extension that returns 0 for
        // null, so a file whose three fields are all null hashes to 0.
        var result = type.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + uri.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClosedCaptionFileImpl(" +
                "type=$type, " +
                "language=$language, " +
                "uri=$uri)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClosedCaptionFile> =
            object : Parcelable.Creator<ClosedCaptionFile> {
                override fun createFromParcel(parcel: Parcel): ClosedCaptionFile {
                    val type = parcel.readString()
                    val language = parcel.readString()
                    val uri = parcel.readString()
                    return ClosedCaptionFile(
                        type = type,
                        language = language,
                        uri = uri
                    )
                }

                override fun newArray(size: Int): Array<ClosedCaptionFile?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
