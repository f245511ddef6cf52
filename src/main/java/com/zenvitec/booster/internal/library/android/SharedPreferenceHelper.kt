/*
 * Wraps SharedPreferences behind typed get and set operators that choose the typed read or write
 * from the runtime type of a default or a value. getPrefs opens a private preferences file, and
 * the two static forms let Java callers reach the extension operators.
 */
package com.zenvitec.booster.internal.library.android

import android.content.Context
import android.content.SharedPreferences

internal object SharedPreferenceHelper {
    /**
     * Typed fallbacks a caller can pass as defaultValue so that the getter's dispatch picks the
     * matching read.
     */
    val defaultBoolean = false
    val defaultString = ""
    val defaultInteger = -1
    val defaultFloat = -1f
    val defaultLong = -1L

    fun getPrefs(context: Context, name: String): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /** The static form the data sources call: a stored string, or "" when none is stored. */
    @JvmName("getStatic")
    fun get(prefs: SharedPreferences, key: String): String = prefs.get(key, defaultString)

    /**
     * Renamed on the JVM because the extension operator set below compiles to the same parameter
     * list.
     */
    @JvmName("setStatic")
    fun set(prefs: SharedPreferences, key: String, value: Any?) = prefs.set(key, value)

    /**
     * Dispatch follows the runtime type of defaultValue, not T. For example, prefs["count", 0]
     * reads with getInt and casts the result to T.
     */
    inline operator fun <reified T> SharedPreferences.get(key: String, defaultValue: T? = null): T {
        when (defaultValue) {
            is Int -> {
                return getInt(key, defaultValue) as T
            }
            is String -> {
                return getString(key, defaultValue) as T
            }
            is Boolean -> {
                return getBoolean(key, defaultValue) as T
            }
            is Float -> {
                return getFloat(key, defaultValue) as T
            }
            is Long -> {
                return getLong(key, defaultValue) as T
            }
            is Set<*> -> {
                // Returns the stored string set, or the default set when the key is absent.
                return getStringSet(key, defaultValue as? Set<String>) as T
            }
            else -> {
                TODO()
            }
        }
    }

    /**
     * Checks value in order. Because String? comes first, a null value goes to putString, which
     * removes the key. Each supported type gets its own editor, and a Set or any other type
     * throws.
     */
    operator fun SharedPreferences.set(key: String, value: Any?) {
        when (value) {
            is String? -> {
                val editor = edit()
                editor.putString(key, value)
                editor.apply()
                editor.commit()
            }
            is Int -> {
                val editor = edit()
                editor.putInt(key, value)
                editor.apply()
                editor.commit()
            }
            is Boolean -> {
                val editor = edit()
                editor.putBoolean(key, value)
                editor.apply()
                editor.commit()
            }
            is Float -> {
                val editor = edit()
                editor.putFloat(key, value)
                editor.apply()
                editor.commit()
            }
            is Long -> {
                val editor = edit()
                editor.putLong(key, value)
                editor.apply()
                editor.commit()
            }
            else -> {
                throw UnsupportedOperationException("Not yet implemented")
            }
        }
    }
}
