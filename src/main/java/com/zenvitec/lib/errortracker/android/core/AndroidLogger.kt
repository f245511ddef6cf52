/*
 * Forwards Sentry's internal log output to BuzzLog under the tag "Sentry". Format-string calls are
 * expanded with String.format first. Calls that carry a throwable all end in the three-argument
 * overload, which picks a BuzzLog method for each level. isEnabled is true for every level, so
 * nothing is filtered here.
 */
package com.zenvitec.lib.errortracker.android.core

import android.util.Log

import com.zenvitec.lib.BuzzLog

import io.sentry.ILogger
import io.sentry.SentryLevel

class AndroidLogger : ILogger {
    override fun log(level: SentryLevel, message: String, vararg args: Any?) {
        // For example, WARNING with "%d retries" and 3 logs "3 retries" at Log.WARN.
        BuzzLog.log(toAndroidLogPriority(level), "Sentry", String.format(message, *args))
    }

    override fun log(level: SentryLevel, throwable: Throwable?, message: String, vararg args: Any?) {
        log(level, String.format(message, *args), throwable)
    }

    override fun log(level: SentryLevel, message: String, throwable: Throwable?) {
        // A null throwable becomes a placeholder RuntimeException, so the BuzzLog calls below
        // always receive one.
        val throwable = throwable ?: RuntimeException("No throwable")
        when (level) {
            SentryLevel.DEBUG -> BuzzLog.d("Sentry", message, throwable)
            SentryLevel.INFO -> BuzzLog.i("Sentry", message, throwable)
            SentryLevel.WARNING -> BuzzLog.w("Sentry", message, throwable)
            SentryLevel.ERROR -> BuzzLog.e("Sentry", message, throwable)
            // FATAL goes through e here, while the format-only overload maps it to Log.ASSERT.
            SentryLevel.FATAL -> BuzzLog.e("Sentry", message, throwable)
            else -> BuzzLog.d("Sentry", message, throwable)
        }
    }

    // Levels not mapped separately fall back to DEBUG priority
    private fun toAndroidLogPriority(sentryLevel: SentryLevel): Int =
        when (sentryLevel) {
            SentryLevel.INFO -> Log.INFO
            SentryLevel.WARNING -> Log.WARN
            SentryLevel.ERROR -> Log.ERROR
            SentryLevel.FATAL -> Log.ASSERT
            else -> Log.DEBUG
        }

    override fun isEnabled(level: SentryLevel?): Boolean {
        return true
    }

    companion object
}
