package com.zenvitec.selberen.benefit.core.network

import android.content.Context

/** The query parameters a reward API request sends about the SDK; compact() drops the empty ones. */
class ParamsBuilder(private val context: Context) {
    enum class Key(val key: String) {
        SdkVersion("sdk_version"),
    }

    private val params = LinkedHashMap<String, String>()

    fun add(key: Key): ParamsBuilder = add(key, defaultValue(key))

    fun add(key: Key, value: String?): ParamsBuilder = apply { params[key.key] = value.orEmpty() }

    fun compact(): ParamsBuilder = apply { params.values.removeAll { it.isEmpty() } }

    fun build(): Map<String, String> = params.toMap()

    private fun defaultValue(key: Key): String = when (key) {
        Key.SdkVersion -> SDK_VERSION_CODE
    }

    private companion object {
        const val SDK_VERSION_CODE = "51006"
    }
}
