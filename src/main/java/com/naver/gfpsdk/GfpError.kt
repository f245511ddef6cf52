/*
 * An immutable, Parcelable ad-load error. create always sets stat to LoadResultType.ERROR and
 * falls back to the error type's own message when none is given. Equality and hashing cover type,
 * subcode, message and stat. toString shows the toJson form, and writeToParcel writes four strings
 * that CREATOR must read back in the same order.
 */
package com.naver.gfpsdk

import android.os.Parcel
import android.os.Parcelable
import ad.view.AdErrorType
import ad.view.LoadResultType
import org.json.JSONObject
import app.parcel.MultiCreator

class GfpError internal constructor(
    val errorType: AdErrorType,
    val errorSubCode: String,
    val errorMessage: String,
    val stat: LoadResultType
) : Parcelable {

    /**
     * It is derived from errorType when the object is built, so equals does not compare it
     * separately.
     */
    val errorCode: Int = errorType.code

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GfpError> = MultiCreator(23) as Parcelable.Creator<GfpError>

        fun create(
            errorType: AdErrorType,
            errorSubCode: String,
            errorMessage: String?
        ): GfpError {
            return GfpError(
                errorType = errorType,
                errorSubCode = errorSubCode,
                errorMessage = errorMessage ?: errorType.message,
                stat = LoadResultType.ERROR
            )
        }
    }

    fun toJson(): JSONObject = JSONObject().apply {
        put("errorCode", errorCode)
        put("errorSubCode", errorSubCode)
        put("errorMessage", errorMessage)
        put("stat", stat)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GfpError) return false

        if (errorType != other.errorType) return false
        if (errorSubCode != other.errorSubCode) return false
        if (errorMessage != other.errorMessage) return false
        if (stat != other.stat) return false

        return true
    }

    override fun hashCode(): Int {
        var result = errorType.hashCode()
        result = 31 * result + errorSubCode.hashCode()
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + stat.hashCode()
        return result
    }

    /**
     * If building or indenting the JSON throws, this returns a fixed text instead of passing the
     * exception on.
     */
    override fun toString(): String = runCatching {
        toJson().toString(2)
    }.getOrElse {
        "Error forming toString output."
    }

    /**
     * The order is type name, subcode, message, stat name, so both enums are sent by name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(errorType.name)
        out.writeString(errorSubCode)
        out.writeString(errorMessage)
        out.writeString(stat.name)
    }
}
