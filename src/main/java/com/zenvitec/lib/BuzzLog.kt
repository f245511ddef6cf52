/*
 * Each level method calls log with its android.util.Log priority. log writes one entry through
 * Log.println, with the throwable's stack trace on the lines after the message.
 */
package com.zenvitec.lib

import android.util.Log

/** The reward SDK's log, over android.util.Log; nothing is written while `enabled` is false. */
object BuzzLog {
    /**
     * Volatile, so a switch made on one thread is seen by loggers on other threads.
     */
    @JvmStatic
    @Volatile
    var enabled: Boolean = true

    @JvmStatic
    @JvmOverloads
    fun v(tag: String, message: String, throwable: Throwable? = null) = log(Log.VERBOSE, tag, message, throwable)

    @JvmStatic
    @JvmOverloads
    fun d(tag: String, message: String, throwable: Throwable? = null) = log(Log.DEBUG, tag, message, throwable)

    /**
     * With no message given, the throwable's toString (its class and message) is used instead,
     * followed by its stack trace.
     */
    @JvmStatic
    fun d(tag: String, throwable: Throwable) = log(Log.DEBUG, tag, throwable.toString(), throwable)

    @JvmStatic
    @JvmOverloads
    fun i(tag: String, message: String, throwable: Throwable? = null) = log(Log.INFO, tag, message, throwable)

    @JvmStatic
    @JvmOverloads
    fun w(tag: String, message: String, throwable: Throwable? = null) = log(Log.WARN, tag, message, throwable)

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String, throwable: Throwable? = null) = log(Log.ERROR, tag, message, throwable)

    @JvmStatic
    fun e(tag: String, throwable: Throwable) = log(Log.ERROR, tag, throwable.toString(), throwable)

    @JvmStatic
    @JvmOverloads
    fun log(priority: Int, tag: String, message: String, throwable: Throwable? = null) {
        // Checked on every call, so turning logging off takes effect at once.
        if (!enabled) return
        Log.println(priority, tag, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
    }
}
