/*
 * Wraps SafeParcelReader so the creator hubs can read tagged-field parcels in their own argument
 * order: plain values take the field header and then the parcel, while parcelables, lists and
 * arrays take the parcel first. A read begins with readHeader, whose end offset is later checked
 * by ensureAtEnd, and each read method also has a second name that delegates to it.
 */
package parcelutil

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

/**
 * The tagged-field parcel reads of the creator hubs, on play-services' SafeParcelReader. The hubs
 * pass the field header first and the parcel second for the plain values.
 */
object ParcelFields {
    /**
     * Returns the offset where the object's data ends, which the caller keeps and later passes to
     * ensureAtEnd.
     */
    fun readHeader(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

    fun readInt(header: Int, parcel: Parcel): Int = SafeParcelReader.readInt(parcel, header)

    fun readLong(header: Int, parcel: Parcel): Long = SafeParcelReader.readLong(parcel, header)

    fun readBoolean(header: Int, parcel: Parcel): Boolean = SafeParcelReader.readBoolean(parcel, header)

    fun readString(header: Int, parcel: Parcel): String? = SafeParcelReader.createString(parcel, header)

    fun readBinder(header: Int, parcel: Parcel): IBinder? = SafeParcelReader.readIBinder(parcel, header)

    /**
     * The parcel comes first here, as in SafeParcelReader; the parameter types differ, so a
     * swapped call fails to compile instead of misreading.
     */
    fun <T : Parcelable> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, header, creator)

    fun <T> readTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
        SafeParcelReader.createTypedList(parcel, header, creator)

    fun skipField(header: Int, parcel: Parcel) = SafeParcelReader.skipUnknownField(parcel, header)

    /**
     * SafeParcelReader throws when the parcel position is not at end, which catches reads that
     * consumed too little or too much.
     */
    fun ensureAtEnd(end: Int, parcel: Parcel) = SafeParcelReader.ensureAtEnd(parcel, end)

    // The same reads under SafeParcelReader's own names, as app.common.ParcelReader's callers spell them.
    fun validateObjectHeader(parcel: Parcel): Int = readHeader(parcel)

    fun readIBinder(header: Int, parcel: Parcel): IBinder? = readBinder(header, parcel)

    fun createString(header: Int, parcel: Parcel): String? = readString(header, parcel)

    fun <T : Parcelable> createParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        readParcelable(parcel, header, creator)

    fun <T> createTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
        readTypedList(parcel, header, creator)

    /**
     * Unlike the aliases above, this and the two reads below have no twin name and call
     * SafeParcelReader directly.
     */
    fun <T> createTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? =
        SafeParcelReader.createTypedArray(parcel, header, creator)

    fun createBundle(header: Int, parcel: Parcel): Bundle? = SafeParcelReader.createBundle(parcel, header)

    fun readSize(header: Int, parcel: Parcel): Int = SafeParcelReader.readSize(parcel, header)

    fun skipUnknownField(header: Int, parcel: Parcel) = skipField(header, parcel)
}
