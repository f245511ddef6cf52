package parcel

import android.os.IBinder
import android.os.Parcel

/** Writes a binder into a parcel for the map delegate's calls. */
object ParcelWriter {
    @JvmStatic
    fun writeBinder(parcel: Parcel, binder: IBinder?) {
        parcel.writeStrongBinder(binder)
    }
}
