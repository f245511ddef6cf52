package remote

import android.os.RemoteException

/** A string read across a binder call (the Naver login's stored token). */
interface RemoteStringSource {
    @Throws(RemoteException::class)
    fun readString(): String?
}
