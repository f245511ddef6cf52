package app.ads.support2

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/**
 * The advertising id service's binder (Play services' IAdvertisingIdService), read when the
 * service is bound directly: transaction 1 gives the id, 2 whether ad tracking is limited.
 */
class AdvertisingIdInterface(private val binder: IBinder) : IInterface {
    override fun asBinder(): IBinder = binder

    fun getId(): String? = call(1, null) { it.readString() }

    fun isLimitAdTrackingEnabled(): Boolean = call(2, true) { it.readInt() != 0 }

    private fun <T> call(code: Int, flag: Boolean?, read: (Parcel) -> T): T {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(DESCRIPTOR)
            if (flag != null) data.writeInt(if (flag) 1 else 0)
            binder.transact(code, data, reply, 0)
            reply.readException()
            return read(reply)
        } finally {
            reply.recycle()
            data.recycle()
        }
    }

    private companion object {
        const val DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"
    }
}
