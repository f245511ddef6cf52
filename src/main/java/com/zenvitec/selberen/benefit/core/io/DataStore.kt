package com.zenvitec.selberen.benefit.core.io

import android.content.Context
import com.google.gson.Gson

/** Values kept on the device by key, as JSON in the SharedPreferences file [name]. */
class DataStore(context: Context, name: String) {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val gson = Gson()

    /** The value stored under [key], or null when none is stored. */
    fun <T> get(key: String, type: Class<T>): T? =
        preferences.getString(key, null)?.let { gson.fromJson(it, type) }

    /** Stores [value] under [key] (null removes it); true when it was written. */
    fun set(key: String, value: Any?): Boolean =
        preferences.edit().apply {
            if (value == null) remove(key) else putString(key, gson.toJson(value))
        }.commit()
}
