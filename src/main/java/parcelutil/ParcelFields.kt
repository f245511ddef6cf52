package parcelutil

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

/**
 * The tagged-field parcel reads of the creator hubs, on play-services' SafeParcelReader. The hubs
 * pass the field header first and the parcel second for the plain values.
 */
object ParcelFields {
    fun readHeader(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

    fun readInt(header: Int, parcel: Parcel): Int = SafeParcelReader.readInt(parcel, header)

    fun readLong(header: Int, parcel: Parcel): Long = SafeParcelReader.readLong(parcel, header)

    fun readBoolean(header: Int, parcel: Parcel): Boolean = SafeParcelReader.readBoolean(parcel, header)

    fun readString(header: Int, parcel: Parcel): String? = SafeParcelReader.createString(parcel, header)

    fun readBinder(header: Int, parcel: Parcel): IBinder? = SafeParcelReader.readIBinder(parcel, header)

    fun <T : Parcelable> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, header, creator)

    fun <T> readTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
        SafeParcelReader.createTypedList(parcel, header, creator)

    fun skipField(header: Int, parcel: Parcel) = SafeParcelReader.skipUnknownField(parcel, header)

    fun ensureAtEnd(end: Int, parcel: Parcel) = SafeParcelReader.ensureAtEnd(parcel, end)
}
