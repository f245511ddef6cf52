/*
 * Stores and reads the current external sign-in provider as a JSON string under one DataStore key.
 */
package com.zenvitec.selberen.benefit.extauth.data.source.local

import com.zenvitec.selberen.benefit.core.io.DataStore

/** Keeps the external sign-in's current provider on the device. */
internal class ExternalAuthProviderLocalDatasource(private val dataStore: DataStore) {
    fun load(): String? = dataStore.get(KEY, String::class.java)

    /**
     * Null removes the stored provider.
     */
    fun save(value: String?) {
        dataStore.set(KEY, value)
    }

    private companion object {
        const val KEY = "extauth_current_provider"
    }
}
