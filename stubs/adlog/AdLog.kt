// Stand-in for Google Mobile Ads' (AdMob, not served) client log.
package adlog

import android.util.Log

object AdLog {
    @JvmStatic
    fun log(message: String) {
        Log.d("Ads", message)
    }

    @JvmStatic
    fun logError(message: String, e: Throwable) {
        Log.e("Ads", message, e)
    }
}
