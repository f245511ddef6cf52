package com.zenvitec.selberen.benefit.core.utils

import android.content.Context
import java.io.File

/** Small text values kept as files in the app's cache directory. */
object FileUtils {
    fun writeCache(context: Context, fileName: String, text: String) {
        File(context.cacheDir, fileName).writeText(text)
    }

    /** Throws when the file is missing. */
    fun readCache(context: Context, fileName: String): String = File(context.cacheDir, fileName).readText()
}
