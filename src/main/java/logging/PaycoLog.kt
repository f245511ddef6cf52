package logging

import android.util.Log

/** The Payco sign-in's log: tagged lines to logcat. */
object PaycoLog {
    /** The level below which nothing is logged. */
    @JvmField
    var logLevel: Int = Log.INFO

    @JvmStatic
    fun log(tag: String?, message: String?) {
        if (logLevel <= Log.INFO) Log.i(tag, message.orEmpty())
    }

    @JvmStatic
    fun logError(tag: String?, message: String?, error: Throwable?) {
        Log.e(tag, message.orEmpty(), error)
    }
}
