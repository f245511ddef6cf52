/*
 * Immutable value for a universal ad id made of a registry, an id value and a value string;
 * equality, hashing, toString and parceling all use the three fields in constructor order.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.naver.ads.video.vast.raw.UniversalAdId
import vast.TypedParcelCreator

class UniversalAdIdImpl(
    val idRegistry: String,
    val idValue: String,
    val value: String,
) : Parcelable, UniversalAdId {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UniversalAdIdImpl) return false

        if (idRegistry != other.idRegistry) return false
        if (idValue != other.idValue) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // With all three fields equal to "a" (hash 97): 97, then 31*97+97 = 3104, then 31*3104+97
        // = 96321.
        var result = idRegistry.hashCode()
        result = 31 * result + idValue.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "UniversalAdIdImpl(idRegistry=$idRegistry" +
                ", idValue=$idValue" +
                ", value=$value)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The three strings are written in constructor order, which the reader of the parcel has
        // to follow.
        parcel.writeString(idRegistry)
        parcel.writeString(idValue)
        parcel.writeString(value)
    }

    companion object : xml.XmlHelper {

        @JvmField
        val CREATOR: Creator<UniversalAdIdImpl> = TypedParcelCreator(18)
    }
}
