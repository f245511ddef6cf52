package logging

import android.util.Log

/** The ads log that never throws: errors go to the Android log. */
object SafeLog {
    @JvmStatic
    fun error(message: String, t: Throwable?) {
        Log.e("Ads", message, t)
    }
}
