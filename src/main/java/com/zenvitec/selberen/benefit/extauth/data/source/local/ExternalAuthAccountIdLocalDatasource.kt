package com.zenvitec.selberen.benefit.extauth.data.source.local

import com.zenvitec.selberen.benefit.core.io.DataStore

/** Keeps the external sign-in's account id on the device. */
internal class ExternalAuthAccountIdLocalDatasource(private val dataStore: DataStore) {
    fun load(): String? = dataStore.get(KEY, String::class.java)

    fun save(value: String?) {
        dataStore.set(KEY, value)
    }

    private companion object {
        const val KEY = "extauth_account_id"
    }
}
