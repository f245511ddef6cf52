// Stand-in for Firebase Crashlytics (not served by any registry): its logger, which writes to the
// Android log under the "FirebaseCrashlytics" tag when that level is loggable.
package com.google.firebase.crashlytics.internal

import android.util.Log

class Logger(private val tag: String) {
    fun canLog(level: Int): Boolean = Log.isLoggable(tag, level)

    fun debug(message: String) {
        if (canLog(Log.DEBUG)) Log.d(tag, message, null)
    }

    fun error(message: String, error: Throwable?) {
        if (canLog(Log.ERROR)) Log.e(tag, message, error)
    }

    companion object {
        @JvmField
        val instance = Logger("FirebaseCrashlytics")
    }
}
