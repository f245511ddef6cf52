/*
 * Sends SDK logs to Android Log with a "BZ " tag prefix, but only when isEnabled is set or the
 * device marks the debug tag loggable. The v, d, i, w and e helpers all forward to one of two log
 * overloads. Error-level messages also appear as a short toast on the main thread once
 * enableErrorToast has stored an application context, until disableErrorToast clears it. That
 * context is the class's only mutable state.
 */
package com.zenvitec.booster.internal.library.logger

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

@SuppressLint("AndroidLogIssue")
internal class BuzzLog {
    companion object {
        /**
         * When false, logging still happens if the debug.zenvitec.booster log tag is set loggable
         * on the device.
         */
        @JvmStatic
        var isEnabled = false
        /**
         * A null value means no error toasts are shown.
         */
        private var errorToastContext: Context? = null

        @SuppressLint("WrongConstant")
        private fun isDebugLoggable(): Boolean {
            // This check is re-run on every log call, so setting the tag's log property on the
            // device turns logging on without a code change. An IllegalArgumentException from the
            // check counts as not loggable.
            return try {
                Log.isLoggable("debug.zenvitec.booster", Log.DEBUG)
            } catch (e: IllegalArgumentException) {
                false
            }
        }

        @JvmStatic
        fun v(tag: String, message: String) {
            log(Log.VERBOSE, tag, message)
        }

        @JvmStatic
        fun v(tag: String, throwable: Throwable) {
            // Logs the throwable with an empty message.
            v(tag, "", throwable)
        }

        @JvmStatic
        fun v(tag: String, message: String, throwable: Throwable) {
            log(Log.VERBOSE, tag, message, throwable)
        }

        @JvmStatic
        fun d(tag: String, message: String) {
            log(Log.DEBUG, tag, message)
        }

        @JvmStatic
        fun d(tag: String, throwable: Throwable) {
            d(tag, "", throwable)
        }

        @JvmStatic
        fun d(tag: String, message: String, throwable: Throwable) {
            log(Log.DEBUG, tag, message, throwable)
        }

        @JvmStatic
        fun i(tag: String, message: String) {
            log(Log.INFO, tag, message)
        }

        @JvmStatic
        fun i(tag: String, throwable: Throwable) {
            i(tag, "", throwable)
        }

        @JvmStatic
        fun i(tag: String, message: String, throwable: Throwable) {
            log(Log.INFO, tag, message, throwable)
        }

        @JvmStatic
        fun w(tag: String, message: String) {
            log(Log.WARN, tag, message)
        }

        @JvmStatic
        fun w(tag: String, throwable: Throwable) {
            w(tag, "", throwable)
        }

        @JvmStatic
        fun w(tag: String, message: String, throwable: Throwable) {
            log(Log.WARN, tag, message, throwable)
        }

        @JvmStatic
        fun e(tag: String, message: String) {
            log(Log.ERROR, tag, message)
        }

        @JvmStatic
        fun e(tag: String, throwable: Throwable) {
            e(tag, "", throwable)
        }

        @JvmStatic
        fun e(tag: String, message: String, throwable: Throwable) {
            log(Log.ERROR, tag, message, throwable)
        }

        @JvmStatic
        fun log(priority: Int, tag: String, message: String) {
            if (isEnabled || isDebugLoggable()) {
                // Any priority other than these five, such as Log.ASSERT, logs nothing.
                when (priority) {
                    Log.VERBOSE -> Log.v("BZ $tag", message)
                    Log.DEBUG -> Log.d("BZ $tag", message)
                    Log.INFO -> Log.i("BZ $tag", message)
                    Log.WARN -> Log.w("BZ $tag", message)
                    Log.ERROR -> {
                        Log.e("BZ $tag", message)
                        // The toast appears only when enableErrorToast has set a context.
                        postErrorToast(tag, message)
                    }
                }
            }
        }

        @JvmStatic
        fun log(priority: Int, tag: String, message: String, tr: Throwable) {
            if (isEnabled || isDebugLoggable()) {
                when (priority) {
                    Log.VERBOSE -> Log.v("BZ $tag", message, tr)
                    Log.DEBUG -> Log.d("BZ $tag", message, tr)
                    Log.INFO -> Log.i("BZ $tag", message, tr)
                    Log.WARN -> Log.w("BZ $tag", message, tr)
                    Log.ERROR -> {
                        Log.e("BZ $tag", message, tr)
                        postErrorToast(tag, message, tr)
                    }
                }
            }
        }

        @JvmStatic
        fun disableErrorToast() {
            errorToastContext = null
        }

        @JvmStatic
        fun enableErrorToast(applicationContext: Context) {
            // An Activity is refused so that the static field never holds one beyond its life. The
            // refusal is logged as an error, which can itself toast through a context stored
            // earlier.
            if (applicationContext is Activity) {
                log(Log.ERROR, "BuzzBoosterLog", "You need to pass ApplicationContext")
            } else {
                errorToastContext = applicationContext
            }
        }

        private fun postErrorToast(tag: String, message: String) {
            postToast("$tag[E][$message]")
        }

        private fun postErrorToast(tag: String, message: String, tr: Throwable) {
            // The throwable is shown through its toString, which gives the class name and message.
            postToast("$tag[E][$message]:${tr}")
        }

        private fun postToast(message: String) {
            // Posting to the main looper lets error logs raised on background threads still show a
            // toast, since Toast needs a Looper thread.
            errorToastContext?.apply {
                Handler(Looper.getMainLooper()).post {
                    // this@apply is the stored context, captured when the toast was posted.
                    Toast.makeText(this@apply, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
