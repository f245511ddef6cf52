package com.zenrovel.cashblock.library.pixel

import android.util.Log

/**
 * The cashblock modules' logger: each package keeps one, named after the module, and logs with
 * the source class and a lazily built log name.
 */
class Pixelog(private val name: String) {
    fun info(source: String, logName: () -> String) {
        Log.i(name, "$source: ${logName()}")
    }

    fun error(e: Throwable?, source: String, logName: () -> String) {
        Log.e(name, "$source: ${logName()}", e)
    }
}
