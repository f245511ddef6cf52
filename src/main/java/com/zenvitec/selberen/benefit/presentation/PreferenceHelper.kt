/*
 * Gives typed get and set helpers over private SharedPreferences files for String, Int, Boolean,
 * Float and Long values. Any other type throws UnsupportedOperationException. getValue picks a
 * getter from the reified type argument, while setValue picks a putter from the value's runtime
 * type.
 */
package com.zenvitec.selberen.benefit.presentation

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal object PreferenceHelper {
    @JvmStatic
    fun getPrefs(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    inline fun <reified T : Any> getValue(preferences: SharedPreferences, key: String, defaultValue: T): T =
        when (T::class) {
            String::class -> preferences.getString(key, defaultValue as String) as T
            Int::class -> preferences.getInt(key, defaultValue as Int) as T
            Boolean::class -> preferences.getBoolean(key, defaultValue as Boolean) as T
            Float::class -> preferences.getFloat(key, defaultValue as Float) as T
            Long::class -> preferences.getLong(key, defaultValue as Long) as T
            else -> throw UnsupportedOperationException("Not yet implemented")
        }

    @JvmStatic
    fun setValue(preferences: SharedPreferences, key: String, value: Any) {
        // A boxed Integer from Java matches Int, but a Double or Short falls to the else branch
        // and throws.
        when (value) {
            is String -> {
                // commit = true makes the edit block commit synchronously on the calling thread
                // when it ends.
                preferences.edit(commit = true) {
                    putString(key, value)
                    apply()
                }
            }

            is Int -> {
                preferences.edit(commit = true) {
                    putInt(key, value)
                    apply()
                }
            }

            is Boolean -> {
                preferences.edit(commit = true) {
                    putBoolean(key, value)
                    apply()
                }
            }

            is Float -> {
                preferences.edit(commit = true) {
                    putFloat(key, value)
                    apply()
                }
            }

            is Long -> {
                preferences.edit(commit = true) {
                    putLong(key, value)
                    apply()
                }
            }

            else -> {
                throw UnsupportedOperationException("Not yet implemented")
            }
        }
    }
}
